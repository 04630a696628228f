/*
 * Presenter for the order-placement screen. It loads the default order info, submits a new order
 * with or without a coupon, and updates an order's state. Each call creates its service from
 * getRetrofitInstance and runs asynchronously through enqueue. A non-null body whose ret equals
 * CODE_SUCCESS goes to the view's success method, and everything else goes to showMsg. Placing an
 * order and updating a state both show a progress indicator before the request and hide it in both
 * callbacks.
 */
package com.dorvanex.huiben.presenter.huiben;

import android.text.TextUtils;
import android.util.Log;

import com.dorvanex.huiben.api.HuiBenApiService;
import com.dorvanex.huiben.api.OrderApiService;
import com.dorvanex.huiben.bean.CommonResp;
import com.dorvanex.huiben.bean.DefaultOrderInfoResp;
import com.dorvanex.huiben.bean.GenerateOrderResp;
import com.dorvanex.huiben.presenter.BasePresenterImpl;
import com.dorvanex.huiben.ui.huiben.IHuiBenGenerateOrderView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HuiBenGenerateOrderImpl extends BasePresenterImpl implements IHuiBenGenerateOrderPresenter {

    /**
     * Receives every result. It is set once in the constructor and kept for the presenter's
     * lifetime.
     */
    private IHuiBenGenerateOrderView mView;

    public HuiBenGenerateOrderImpl(IHuiBenGenerateOrderView mView) {
        this.mView = mView;
    }

    /**
     * 获取默认地址
     */
    @Override
    public void loadDefaultOrderInfo() {
        HuiBenApiService huiBenApiService = getRetrofitInstance().create(HuiBenApiService.class);
        Call<DefaultOrderInfoResp> call = huiBenApiService.getDefaultOrderInfo();
        call.enqueue(new Callback<DefaultOrderInfoResp>() {
            @Override
            public void onResponse(Call<DefaultOrderInfoResp> call, Response<DefaultOrderInfoResp> response) {
                // A body with a non-success ret shows its data as text. A null body, as Retrofit
                // gives for non-2xx replies, falls back to the HTTP status message.
                if (response.body() != null && response.body().getRet() == CODE_SUCCESS) {
                    DefaultOrderInfoResp resp = response.body();
                    mView.showDefaultAddress(resp);
                } else {
                    mView.showMsg(response.body() != null ? response.body().getData().toString() : response.message());
                }
            }

            @Override
            public void onFailure(Call<DefaultOrderInfoResp> call, Throwable t) {
                // Network or conversion failures show the throwable's text.
                mView.showMsg(t.toString());
            }
        });
    }

    /**
     * 下单
     *
     * @param addId        地址id
     * @param costPrice    原价格
     * @param num          数量
     * @param picBookId    绘本id
     * @param picList      文件列表
     * @param presentPrice 当前价格
     */
    @Override
    public void generateOrder(int addId, String costPrice, int num, int picBookId, String picList, String presentPrice,
                              String remark, String couponNo) {
        mView.showProgress();
        OrderApiService orderApiService = getRetrofitInstance().create(OrderApiService.class);

        try {
            Call<GenerateOrderResp> call;
            // A null or empty couponNo selects the plain createOrder endpoint; any other value is
            // sent to createOrderWithCoupon. For example, couponNo "" uses createOrder.
            if (TextUtils.isEmpty(couponNo))
                call = orderApiService.createOrder(addId, costPrice, num, picBookId, picList, presentPrice, remark);
            else
                call = orderApiService.createOrderWithCoupon(addId, costPrice, num, picBookId, picList, presentPrice
                        , remark, couponNo);

            call.enqueue(new Callback<GenerateOrderResp>() {
                @Override
                public void onResponse(Call<GenerateOrderResp> call, Response<GenerateOrderResp> response) {
                    mView.hideProgress();
                    if (response.body() != null && response.body().getRet() == CODE_SUCCESS) {
                        GenerateOrderResp resp = response.body();
                        mView.generateOrderSuccess(resp);
                    } else {
                        // Unlike loadDefaultOrderInfo, this error branch shows the body's msg
                        // field, not its data.
                        mView.showMsg(response.body() != null ? response.body().getMsg() : response.message());
                    }
                }

                @Override
                public void onFailure(Call<GenerateOrderResp> call, Throwable t) {
                    mView.hideProgress();
                    mView.showMsg(t.toString());
                }
            });
        } catch (Exception e) {
            // Exceptions raised while building or enqueueing the call are only logged under the
            // tag generateOrder; the view gets no further callback.
            Log.e("generateOrder", "generateOrder: " + e.toString());
        }

    }

    /**
     * 修改订单状态
     */
    @Override
    public void updateOrder(String id, int state) {
        mView.showProgress();
        OrderApiService service = getRetrofitInstance().create(OrderApiService.class);
        Call<CommonResp> call = service.updateOrderState(id, state);
        call.enqueue(new Callback<CommonResp>() {
            @Override
            public void onResponse(Call<CommonResp> call, Response<CommonResp> response) {
                mView.hideProgress();
                // Success calls paySuccess. Any other outcome shows a fixed "cancel order failed"
                // message, whatever state was requested.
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
