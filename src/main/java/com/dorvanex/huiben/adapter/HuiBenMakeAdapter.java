/*
 * Drives the picture-book making list: each row pairs the user's chosen photo with a template
 * cover and shows an upload progress bar. Tapping a row's pick button asks the IHuiBenMakeView to
 * choose a photo for that row. The chosen path must then come back through setImgPath, which
 * stores it, redraws the row and uploads the file. Upload callbacks write progress or the server
 * URL back into the same item and rebind it, so convert reflects the latest item state.
 */
package com.dorvanex.huiben.adapter;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.dorvanex.huiben.R;
import com.dorvanex.huiben.bean.UploadResp;
import com.dorvanex.huiben.bean.extend.HuiBenMakeItem;
import com.dorvanex.huiben.ui.huiben.IHuiBenMakeView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.List;

import okhttp3.Call;

public class HuiBenMakeAdapter extends BaseQuickAdapter<HuiBenMakeItem, BaseViewHolder> {

    private IHuiBenMakeView mView;

    public HuiBenMakeAdapter(IHuiBenMakeView view, List<HuiBenMakeItem> data) {
        super(R.layout.item_make_huiben, data);
        mView = view;
    }

    @Override
    protected void convert(BaseViewHolder helper, HuiBenMakeItem item) {
        ((SimpleDraweeView) helper.getView(R.id.img_photo)).setImageURI(Uri.parse("file://" + item.getImgLocalUrl()));
        ((SimpleDraweeView) helper.getView(R.id.img_cover)).setImageURI(Uri.parse("http://app.picbook.example/" + item.getUrl()));

        helper.getView(R.id.tv_select_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read at click time, not bind time, so the index matches
                // the row even after items move.
                mView.selectPhoto(helper.getAdapterPosition());
            }
        });

        ((ProgressBar) helper.getView(R.id.progress)).setProgress(item.getProgress());
        // The bar is hidden at 0 and at 100 and shown only in between; for example a progress
        // fraction of 0.42 becomes 42 and shows it.
        helper.getView(R.id.progress).setVisibility(item.getProgress() == 100 || item.getProgress() == 0 ? View.GONE : View.VISIBLE);
    }

    public void setImgPath(final int currentIndex, String path) {
        Log.e(TAG, "setImgPath: " + path);
        // currentIndex must be a valid position in getData(); the same index is reused by every
        // callback below.
        getData().get(currentIndex).setImgLocalUrl(path);
        notifyItemChanged(currentIndex);
        String url = "http://app.picbook.example/Ajax/AjaxPicBook.aspx?oper=uploadfile";
        OkHttpUtils.post()
                .url(url)
                .addFile("file", "image.jpg", new File(path))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "onError: " + e.toString());
                        Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                        // Resetting to 0 hides the bar again on the rebind that follows.
                        getData().get(currentIndex).setProgress(0);
                        notifyItemChanged(currentIndex);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(TAG, "onResponse: " + response);
                        UploadResp resp = new Gson().fromJson(response, UploadResp.class);
                        if (resp != null && resp.getRet() == 0) {
                            // A ret of 0 counts as success; only then does the row get its server
                            // URL.
                            getData().get(currentIndex).setImgCloudUrl(resp.getData().getUrl());
                        } else {
                            Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        getData().get(currentIndex).setProgress((int) (progress * 100));
                        notifyItemChanged(currentIndex);
                    }
                });
    }
}
