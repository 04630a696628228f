package com.dorvanex.huiben.presenter.impl;

import com.dorvanex.huiben.api.MsgApiService;
import com.dorvanex.huiben.bean.MsgListResp;
import com.dorvanex.huiben.presenter.BasePresenterImpl;
import com.dorvanex.huiben.presenter.IMsgPresenter;
import com.dorvanex.huiben.ui.msg.IMsgView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * setMsgView must be called before getMsgList, because the view is used without a null check.
 */
public class MsgPresenterImpl extends BasePresenterImpl implements IMsgPresenter {

    private IMsgView mMsgView;

    public void setMsgView(IMsgView msgView) {
        mMsgView = msgView;
    }

    @Override
    public void getMsgList() {
        mMsgView.showProgress();
        MsgApiService msgApiService = getRetrofitInstance().create(MsgApiService.class);
        Call<MsgListResp> call = msgApiService.getMsgList();
        call.enqueue(new Callback<MsgListResp>() {
            @Override
            public void onResponse(Call<MsgListResp> call, Response<MsgListResp> response) {
                // A ret of 0 passes the rows straight to the view. Any other value, an HTTP error
                // with no body, or a network failure, goes to loadFailed, and progress is hidden in every case.
                if (response.body() != null && response.body().getRet() == CODE_SUCCESS) {
                    List<MsgListResp.DataBean.RowsBean> msgList = response.body().getData().getRows();
                    mMsgView.showMsgList(msgList);
                } else {
                    mMsgView.loadFailed();
                }
                mMsgView.hideProgress();
            }

            @Override
            public void onFailure(Call<MsgListResp> call, Throwable t) {
                mMsgView.loadFailed();
                mMsgView.hideProgress();
            }
        });
    }
}
