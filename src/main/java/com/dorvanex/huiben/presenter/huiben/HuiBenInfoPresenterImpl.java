/*
 * Presenter for the picture-book detail screen. It fetches a book's details and its image list,
 * stores a book locally as a Realm Collection record, and shares a book through ShareUtil. Network
 * results go to the IHuiBenInfoView given to the constructor; success means a non-null body whose
 * ret equals CODE_SUCCESS. collectHuiBen and shareHuiBen both work on a response already loaded by
 * loadHuiBenInfo, reading fields from its data.
 */
package com.dorvanex.huiben.presenter.huiben;

import android.content.Context;
import android.widget.Toast;

import com.umeng.socialize.media.UMImage;
import com.dorvanex.huiben.api.HuiBenApiService;
import com.dorvanex.huiben.app.HBApplication;
import com.dorvanex.huiben.bean.HuiBenImgResp;
import com.dorvanex.huiben.bean.HuiBenInfoResp;
import com.dorvanex.huiben.data.Collection;
import com.dorvanex.huiben.presenter.BasePresenterImpl;
import com.dorvanex.huiben.ui.huiben.IHuiBenInfoView;
import com.dorvanex.huiben.util.umeng.ShareUtil;

import io.realm.Realm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HuiBenInfoPresenterImpl extends BasePresenterImpl implements IHuiBenInfoPresenter {

    private IHuiBenInfoView mView;

    public HuiBenInfoPresenterImpl(IHuiBenInfoView mView) {
        this.mView = mView;
    }

    @Override
    public void loadHuiBenInfo(int picBookId) {
        HuiBenApiService huiBenApiService = getRetrofitInstance().create(HuiBenApiService.class);
        Call<HuiBenInfoResp> call = huiBenApiService.getHuiBenInfo(picBookId);
        call.enqueue(new Callback<HuiBenInfoResp>() {
            @Override
            public void onResponse(Call<HuiBenInfoResp> call, Response<HuiBenInfoResp> response) {
                if (response.body() != null && response.body().getRet() == CODE_SUCCESS) {
                    HuiBenInfoResp resp = response.body();
                    mView.showHuiBenDetails(resp);
                } else {
                    // A null body falls back to the HTTP status message, and a failed call shows
                    // the throwable's text.
                    mView.showMsg(response.body() != null ? response.body().getData().toString() : response.message());
                }
            }

            @Override
            public void onFailure(Call<HuiBenInfoResp> call, Throwable t) {
                mView.showMsg(t.toString());
            }
        });
    }

    /**
     * 加载绘本图片列表
     */
    @Override
    public void loadHuiBenImg(int picBookId) {
        // Uses the same endpoint as the reading presenter, but passes the whole response to
        // loadImgSuccess instead of only its rows.
        HuiBenApiService huiBenApiService = getRetrofitInstance().create(HuiBenApiService.class);
        Call<HuiBenImgResp> call = huiBenApiService.getHuiBenImg(picBookId);
        call.enqueue(new Callback<HuiBenImgResp>() {
            @Override
            public void onResponse(Call<HuiBenImgResp> call, Response<HuiBenImgResp> response) {
                if (response.body() != null && response.body().getRet() == CODE_SUCCESS) {
                    HuiBenImgResp resp = response.body();
                    mView.loadImgSuccess(resp);
                } else {
                    mView.showMsg(response.body() != null ? response.body().getData().toString() : response.message());
                }
            }

            @Override
            public void onFailure(Call<HuiBenImgResp> call, Throwable t) {
                mView.showMsg(t.toString());
            }
        });
    }

    /**
     * 收藏绘本
     */
    @Override
    public void collectHuiBen(HuiBenInfoResp resp) {
        // The data id is a string. It is parsed to int for the lookup below, so a non-numeric id
        // throws NumberFormatException before anything is written.
        final HuiBenInfoResp.DataBean data = resp.getData();
        // getDefaultInstance returns a reference-counted instance, so each branch closes it once
        // when it is done.
        Realm realm = Realm.getDefaultInstance();
        // A count above zero means the book is already stored; then only a message is shown and
        // nothing is written.
        if (realm.where(Collection.class).equalTo("id", Integer.parseInt(data.getId())).count() > 0) {
            // 有该记录
            mView.showMsg("已收藏");
            realm.close();
        } else {
            // executeTransaction runs the block synchronously on this thread and commits it, or
            // cancels it if the block throws.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Creating with a primary-key value gives a managed record, so the setters
                    // that follow write inside the same transaction.
                    Collection collection = realm.createObject(Collection.class, data.getId());
                    collection.setImageUrl(data.getImageUrl());
                    collection.setTitle(data.getTitle());
                    collection.setSubTitle(data.getSubTitle());
                    // The toast uses the application context because collectHuiBen receives no
                    // Context.
                    Toast.makeText(HBApplication.getInstance().getApplicationContext(), "收藏成功", Toast.LENGTH_SHORT).show();
                }
            });
            realm.close();
        }
    }

    /**
     * 分享绘本
     */
    @Override
    public void shareHuiBen(Context context, HuiBenInfoResp resp) {
        ShareUtil shareUtil = new ShareUtil(context);
        HuiBenInfoResp.DataBean data = resp.getData();
        // The share link is fixed; only the title, description and image change with the book.
        String url = "http://www.baidu.com";
        // The image URL is the book's relative image path prefixed with the same base address the
        // Retrofit clients use.
        shareUtil.share(data.getTitle(), data.getDesc(),
                url, new UMImage(context, "http://app.picbook.example/" + data.getImageUrl()));
    }
}
