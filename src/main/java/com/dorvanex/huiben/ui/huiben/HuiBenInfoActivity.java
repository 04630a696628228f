/*
 * Detail screen for one picture book: onCreate reads the list row passed as "huiben_info", titles
 * the page and asks the presenter for full details by id. showHuiBenDetails keeps the response in
 * mInfo and fills the views. The four buttons act on mInfo, either through the presenter (collect,
 * share) or by passing it to the reading or making screens under the same extra key. The progress
 * and message callbacks map to the base activity's dialog and toast.
 */
package com.dorvanex.huiben.ui.huiben;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorvanex.huiben.R;
import com.dorvanex.huiben.bean.HuiBenImgResp;
import com.dorvanex.huiben.bean.HuiBenInfoResp;
import com.dorvanex.huiben.bean.HuiBenListResp;
import com.dorvanex.huiben.presenter.huiben.HuiBenInfoPresenterImpl;
import com.dorvanex.huiben.ui.base.ToolBarActivity;

/**
 * 绘本详情：收藏、分享、阅读、制作
 */
public class HuiBenInfoActivity extends ToolBarActivity implements IHuiBenInfoView {

    @BindView(R.id.img_cover)
    SimpleDraweeView imgCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    private HuiBenInfoPresenterImpl mPresenter;
    /**
     * Null until showHuiBenDetails runs; onClick ignores every tap while it is.
     */
    private HuiBenInfoResp mInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hui_ben_info);
        ButterKnife.bind(this);
        // The intent must carry this extra; without it row is null and the next line throws.
        HuiBenListResp.DataBean.RowsBean row = (HuiBenListResp.DataBean.RowsBean) getIntent().getSerializableExtra("huiben_info");
        setTitle(row.getTitle());
        mPresenter = new HuiBenInfoPresenterImpl(this);
        mPresenter.loadHuiBenInfo(row.getId());
    }

    @Override
    public void showHuiBenDetails(HuiBenInfoResp resp) {
        mInfo = resp;
        HuiBenInfoResp.DataBean data = resp.getData();
        // The cover address is a fixed host followed by the relative image path from the response.
        imgCover.setImageURI(Uri.parse("http://app.picbook.example/" + data.getImageUrl()));
        tvTitle.setText(data.getTitle());
        tvSubTitle.setText(data.getSubTitle());
        tvDesc.setText(data.getDesc());
        // Formats the price through the rmb_symbol string resource, which receives it as its
        // format argument.
        tvPrice.setText(getString(R.string.rmb_symbol, data.getPrice()));
    }

    @Override
    public void loadImgSuccess(HuiBenImgResp resp) {
        // 详情页不加载图片列表
    }

    @OnClick({R.id.btn_collect, R.id.btn_share, R.id.btn_read, R.id.btn_make})
    public void onClick(View view) {
        // 详情加载完成前不响应
        if (mInfo == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_collect:
                mPresenter.collectHuiBen(mInfo);
                break;
            case R.id.btn_share:
                mPresenter.shareHuiBen(this, mInfo);
                break;
            case R.id.btn_read:
                // Passes the whole detail response rather than the list row, so the next screen
                // reads the extra as HuiBenInfoResp.
                startActivity(new Intent(this, HuiBenReadingActivity.class).putExtra("huiben_info", mInfo));
                break;
            case R.id.btn_make:
                startActivity(new Intent(this, HuiBenMakeActivity.class).putExtra("huiben_info", mInfo));
                break;
            default:
                break;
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
