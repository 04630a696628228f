/*
 * Screen for making a personal picture book. It loads the book's page images, shows one item per
 * page, and lets the user pick a gallery photo for a page. selectPhoto records the page in
 * mPosition before opening the picker, and onActivityResult uses that position to give the
 * resolved file path to the adapter. onNext requires a cloud URL on every item and passes them on,
 * joined by commas, with the book details.
 */
package com.dorvanex.huiben.ui.huiben;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvanex.huiben.R;
import com.dorvanex.huiben.adapter.HuiBenMakeAdapter;
import com.dorvanex.huiben.bean.HuiBenImgResp;
import com.dorvanex.huiben.bean.HuiBenInfoResp;
import com.dorvanex.huiben.bean.extend.HuiBenMakeItem;
import com.dorvanex.huiben.presenter.huiben.HuiBenInfoPresenterImpl;
import com.dorvanex.huiben.ui.base.ToolBarActivity;
import com.dorvanex.huiben.view.common.HBVerticalRecycleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 制作绘本：为每张风格图选一张照片并上传
 */
public class HuiBenMakeActivity extends ToolBarActivity implements IHuiBenMakeView, IHuiBenInfoView {

    /**
     * Request code that lets onActivityResult ignore results meant for other requests.
     */
    private static final int SELECT_PHOTO = 1001;

    @BindView(R.id.rv_make)
    HBVerticalRecycleView rvMake;
    private HuiBenMakeAdapter mAdapter;
    private HuiBenInfoResp mInfo;
    /**
     * Page the photo picker was opened for; selectPhoto sets it before the picker starts.
     */
    private int mPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hui_ben_make);
        ButterKnife.bind(this);
        mInfo = (HuiBenInfoResp) getIntent().getSerializableExtra("huiben_info");
        setTitle(mInfo.getData().getTitle());
        // The book id arrives as a string and is parsed here; a non-numeric id throws
        // NumberFormatException.
        new HuiBenInfoPresenterImpl(this).loadHuiBenImg(Integer.parseInt(mInfo.getData().getId()));
    }

    @Override
    public void loadImgSuccess(HuiBenImgResp resp) {
        // One item per returned image, in response order, starting with only the page image URL
        // set.
        List<HuiBenMakeItem> items = new ArrayList<>();
        for (HuiBenImgResp.DataBean.RowsBean row : resp.getData().getRows()) {
            HuiBenMakeItem item = new HuiBenMakeItem();
            item.setUrl(row.getUrl());
            items.add(item);
        }
        mAdapter = new HuiBenMakeAdapter(this, items);
        rvMake.setAdapter(mAdapter);
    }

    @Override
    public void showHuiBenDetails(HuiBenInfoResp resp) {
        // 详情已由上一页传入
    }

    @Override
    public void selectPhoto(int position) {
        mPosition = position;
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), SELECT_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and results without a Uri are ignored.
        if (requestCode != SELECT_PHOTO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String path = getImagePath(data.getData());
        // getImagePath can return null, in which case the adapter is not told about the pick.
        if (path != null) {
            mAdapter.setImgPath(mPosition, path);
        }
    }

    @OnClick(R.id.btn_next)
    public void onNext() {
        // Nothing to submit before the images have loaded and the adapter exists.
        if (mAdapter == null) {
            return;
        }
        List<String> urls = new ArrayList<>();
        for (HuiBenMakeItem item : mAdapter.getData()) {
            // A single page without an uploaded URL stops the whole submission; e.g. with three
            // pages and the second missing, it shows the toast and starts nothing.
            if (item.getImgCloudUrl() == null) {
                showToast("请为每一页选择照片");
                return;
            }
            urls.add(item.getImgCloudUrl());
        }
        Intent intent = new Intent(this, HuiBenGenerateOrderActivity.class);
        // URLs are joined in page order, e.g. a,b,c for three pages.
        intent.putExtra("huiben_img", TextUtils.join(",", urls));
        intent.putExtra("huiben_info", mInfo);
        startActivity(intent);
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
