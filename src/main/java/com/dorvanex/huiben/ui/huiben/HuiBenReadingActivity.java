/*
 * Page-flip reader: onCreate takes the detail response passed as "huiben_info", titles the page
 * and asks the presenter for its images. showHuiBenImg hands them to the PageWidget through a
 * PageFlipAdapter, and the previous and next buttons turn pages.
 */
package com.dorvanex.huiben.ui.huiben;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvanex.huiben.R;
import com.dorvanex.huiben.adapter.PageFlipAdapter;
import com.dorvanex.huiben.bean.HuiBenImgResp;
import com.dorvanex.huiben.bean.HuiBenInfoResp;
import com.dorvanex.huiben.presenter.huiben.HuiBenReadingPresenterImpl;
import com.dorvanex.huiben.ui.base.ToolBarActivity;
import com.dorvanex.huiben.view.pageflip.PageWidget;

import java.util.List;

/**
 * 阅读绘本：翻页浏览风格图
 */
public class HuiBenReadingActivity extends ToolBarActivity implements IHuiBenReadingView {

    @BindView(R.id.page_widget)
    PageWidget pageWidget;
    /**
     * Only the data part of the passed response is kept; its orientation flag is read when the
     * adapter is built.
     */
    private HuiBenInfoResp.DataBean mInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hui_ben_reading);
        ButterKnife.bind(this);
        mInfo = ((HuiBenInfoResp) getIntent().getSerializableExtra("huiben_info")).getData();
        setTitle(mInfo.getTitle());
        // The id is a string in the response and is parsed here; a non-numeric id throws.
        new HuiBenReadingPresenterImpl(this).loadHuiBenImg(Integer.parseInt(mInfo.getId()));
    }

    @Override
    public void showHuiBenImg(List<HuiBenImgResp.DataBean.RowsBean> imgList) {
        pageWidget.setAdapter(new PageFlipAdapter(imgList, this, mInfo.getIsVertical()));
    }

    @OnClick({R.id.btn_previous, R.id.btn_next})
    public void onClick(View view) {
        // Any other bound view, which here is only the previous button, turns back.
        if (view.getId() == R.id.btn_next) {
            pageWidget.nextPage();
        } else {
            pageWidget.previousPage();
        }
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }
}
