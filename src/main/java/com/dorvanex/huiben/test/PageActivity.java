/*
 * Shows a three-page sample book in a PageWidget by parsing a fixed JSON list of image paths and
 * adapting it with the vertical page ratio.
 */
package com.dorvanex.huiben.test;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvanex.huiben.R;
import com.dorvanex.huiben.adapter.PageFlipAdapter;
import com.dorvanex.huiben.bean.HuiBenImgResp;
import com.dorvanex.huiben.ui.base.BaseActivity;
import com.dorvanex.huiben.view.pageflip.PageWidget;
import com.google.gson.Gson;

/**
 * 翻页测试：几页示例图
 */
public class PageActivity extends BaseActivity {

    @BindView(R.id.pageWidget)
    PageWidget pageWidget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page);
        ButterKnife.bind(this);
        // Gson's lenient reading accepts the unquoted keys and single quotes here. With three
        // rows, position 0 is the opening spread, 1 is a middle page and 2 is the closing spread.
        HuiBenImgResp.DataBean pages = new Gson().fromJson("{rows:[{url:'upload/book1_1.jpg'},{url:'upload/book1_2.jpg'},{url:'upload/book1_3.jpg'}]}",
                HuiBenImgResp.DataBean.class);
        pageWidget.setAdapter(new PageFlipAdapter(pages.getRows(), this, 1));
    }
}
