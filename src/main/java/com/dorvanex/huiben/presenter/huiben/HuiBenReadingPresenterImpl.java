/*
 * Presenter for the reading screen. It fetches a book's images by id through getRetrofitInstance
 * and passes only the rows of a successful response, in the order received, to the
 * IHuiBenReadingView given to the constructor. Any other outcome is reported through showMsg.
 */
package com.dorvanex.huiben.presenter.huiben;

import com.dorvanex.huiben.api.HuiBenApiService;
import com.dorvanex.huiben.bean.HuiBenImgResp;
import com.dorvanex.huiben.presenter.BasePresenterImpl;
import com.dorvanex.huiben.ui.huiben.IHuiBenReadingView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HuiBenReadingPresenterImpl extends BasePresenterImpl implements IHuiBenReadingPresenter {

    private IHuiBenReadingView mView;

    public HuiBenReadingPresenterImpl(IHuiBenReadingView mView) {
        this.mView = mView;
    }

    @Override
    public void loadHuiBenImg(int picBookId) {
        HuiBenApiService huiBenApiService = getRetrofitInstance().create(HuiBenApiService.class);
        Call<HuiBenImgResp> call = huiBenApiService.getHuiBenImg(picBookId);
        call.enqueue(new Callback<HuiBenImgResp>() {
            @Override
            public void onResponse(Call<HuiBenImgResp> call, Response<HuiBenImgResp> response) {
                if (response.body() != null && response.body().getRet() == CODE_SUCCESS) {
                    List<HuiBenImgResp.DataBean.RowsBean> imgList = response.body().getData().getRows();
                    mView.showHuiBenImg(imgList);
                } else {
                    // A null body falls back to the HTTP status message, and a failed call shows
                    // the throwable's text.
                    mView.showMsg(response.body() != null ? response.body().getData().toString() : response.message());
                }
            }

            @Override
            public void onFailure(Call<HuiBenImgResp> call, Throwable t) {
                mView.showMsg(t.toString());
            }
        });
    }
}
