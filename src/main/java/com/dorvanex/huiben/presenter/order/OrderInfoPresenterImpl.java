/*
 * Runs the order-detail screen's server calls through Retrofit and reports each outcome to the
 * view passed to the constructor. Every public method shows progress, creates an OrderApiService
 * from getRetrofitInstance() and enqueues one call. In both callbacks it hides progress before
 * showing data, a success callback or a message. loadOrderInfo stores the order number that
 * confirmReceive later sends, so confirmReceive must follow a loadOrderInfo; before one, mOrderNo
 * is null. A body whose ret equals CODE_SUCCESS counts as success.
 */
package com.dorvanex.huiben.presenter.order;

import com.dorvanex.huiben.api.OrderApiService;
import com.dorvanex.huiben.bean.CommonResp;
import com.dorvanex.huiben.bean.OrderInfoResp;
import com.dorvanex.huiben.presenter.BasePresenterImpl;
import com.dorvanex.huiben.ui.order.IOrderInfoView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 订单详情 Presenter 实现
 */

public class OrderInfoPresenterImpl extends BasePresenterImpl implements IOrderInfoPresenter {

    /**
     * Receives all progress, data and message callbacks; set once by the constructor and never
     * replaced.
     */
    private IOrderInfoView mView;
    /** 最近加载的订单ID，确认收货用 */
    private String mOrderNo;

    public OrderInfoPresenterImpl(IOrderInfoView view) {
        this.mView = view;
    }

    @Override
    public void loadOrderInfo(String orderNo) {
        // Stored before the request is sent, so confirmReceive targets this order even when the
        // load fails.
        mOrderNo = orderNo;
        mView.showProgress();

        // A fresh service proxy is built for every call rather than kept in a field.
        OrderApiService apiService = getRetrofitInstance().create(OrderApiService.class);

        Call<OrderInfoResp> call = apiService.getOrderInfo(orderNo);

        call.enqueue(new Callback<OrderInfoResp>() {
            @Override
            public void onResponse(Call<OrderInfoResp> call, Response<OrderInfoResp> response) {
                mView.hideProgress();
                // A ret of 0 means success. Any other value shows the string form of the response
                // data, or a fixed message when the data or the whole body (an HTTP error) is null.
                if (response.body() != null && response.body().getRet() == CODE_SUCCESS) {
                    OrderInfoResp resp = response.body();
                    mView.showOrderInfo(resp);
                } else {
                    if (response.body() != null && response.body().getData() != null) {
                        mView.showMsg(response.body().getData().toString());
                    } else {
                        mView.showMsg("server error");
                    }
                }
            }

            @Override
            public void onFailure(Call<OrderInfoResp> call, Throwable t) {
                mView.hideProgress();
                // Transport or parsing failures show Throwable.toString(), which is the exception
                // class name followed by its message.
                mView.showMsg(t.toString());
            }
        });
    }

    @Override
    public void cancelOrder(String orderNo, int orderState) {
        mView.showProgress();

        OrderApiService apiService = getRetrofitInstance().create(OrderApiService.class);

        Call<CommonResp> call = apiService.cancelOrder(orderNo, orderState);

        call.enqueue(new Callback<CommonResp>() {
            @Override
            public void onResponse(Call<CommonResp> call, Response<CommonResp> response) {
                mView.hideProgress();
                // Any non-success, including an HTTP error with no body, shows one fixed failure
                // text; the server's own message is not used here.
                if (response.body() != null && response.body().getRet() == CODE_SUCCESS) {
                    mView.cancelOrderSuccess();
                } else {
                    mView.showMsg("取消订单失败");
                }
            }

            @Override
            public void onFailure(Call<CommonResp> call, Throwable t) {
                mView.hideProgress();
                mView.showMsg(t.toString());
            }
        });
    }

    @Override
    public void confirmReceive() {
        // Uses the stored mOrderNo instead of a parameter, which is why it depends on the last
        // loadOrderInfo.
        mView.showProgress();

        OrderApiService apiService = getRetrofitInstance().create(OrderApiService.class);

        // 确认收货后订单为已完成（4）
        Call<CommonResp> call = apiService.updateOrderState(mOrderNo, 4);

        call.enqueue(new Callback<CommonResp>() {
            @Override
            public void onResponse(Call<CommonResp> call, Response<CommonResp> response) {
                mView.hideProgress();
                if (response.body() != null && response.body().getRet() == CODE_SUCCESS) {
                    mView.confirmReceiveSuccess();
                } else {
                    // With a body the server's msg is shown; an HTTP error without a body falls
                    // back to the status message from Response.message().
                    mView.showMsg(response.body() != null ? response.body().getMsg() : response.message());
                }
            }

            @Override
            public void onFailure(Call<CommonResp> call, Throwable t) {
                mView.hideProgress();
                mView.showMsg(t.toString());
            }
        });
    }

    @Override
    public void updateOrder(String orderNo, int orderState) {
        mView.showProgress();

        OrderApiService apiService = getRetrofitInstance().create(OrderApiService.class);

        // Sends the caller's state unchanged. On success the view's paySuccess runs whatever state
        // was sent, and a failure shows the same text as a failed cancel.
        Call<CommonResp> call = apiService.updateOrderState(orderNo, orderState);

        call.enqueue(new Callback<CommonResp>() {
            @Override
            public void onResponse(Call<CommonResp> call, Response<CommonResp> response) {
                mView.hideProgress();
                if (response.body() != null && response.body().getRet() == CODE_SUCCESS) {
                    mView.paySuccess();
                } else {
                    mView.showMsg("取消订单失败");
                }
            }

            @Override
            public void onFailure(Call<CommonResp> call, Throwable t) {
                mView.hideProgress();
                mView.showMsg(t.toString());
            }
        });
    }
}
