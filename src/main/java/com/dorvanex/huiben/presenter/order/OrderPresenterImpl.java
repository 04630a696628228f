/*
 * Fetches order lists filtered by a string code and hands their rows to the view given to the
 * constructor. Each of the five load methods shows progress, creates an OrderApiService from
 * getRetrofitWithParams() and calls getOrderList with its own code: "0" for the whole list and "1"
 * to "4" for the others. The rows then go to a matching show method. All five callbacks branch the
 * same way: no body shows the HTTP message, success shows the rows, any other ret calls needLogin,
 * and a transport failure shows the throwable's text.
 */
package com.dorvanex.huiben.presenter.order;

import com.dorvanex.huiben.api.OrderApiService;
import com.dorvanex.huiben.bean.OrderListResp;
import com.dorvanex.huiben.presenter.BasePresenterImpl;
import com.dorvanex.huiben.ui.order.IOrderView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 订单 Presenter 实现
 */

public class OrderPresenterImpl extends BasePresenterImpl implements IOrderPresenter {

    /**
     * The only state. Each load writes its result to a different view method, so the loads do not
     * depend on each other's order.
     */
    private IOrderView mView;

    public OrderPresenterImpl(IOrderView view) {
        this.mView = view;
    }

    @Override
    public void loadAll() {
        mView.showProgress();

        // Unlike the detail presenter, list requests build their Retrofit through
        // getRetrofitWithParams().
        OrderApiService apiService = getRetrofitWithParams().create(OrderApiService.class);
        // 全部
        Call<OrderListResp> call =apiService.getOrderList("0");

        call.enqueue(new Callback<OrderListResp>() {
            @Override
            public void onResponse(Call<OrderListResp> call, Response<OrderListResp> response) {
                // Hiding progress before the checks keeps the spinner from staying up whichever
                // branch runs.
                mView.hideProgress();
                // An HTTP error with no body shows its status message. Any nonzero ret is handled as
                // needing login. The view is asked to log in rather than shown the server's message.
                if (response.body() == null) {
                    mView.showMsg(response.message());
                } else if (response.body().getRet() == CODE_SUCCESS) {
                    OrderListResp resp = response.body();
                    // getData() is read without a null check, so a success body must carry a data
                    // object; getRows() is handed to the view as returned.
                    mView.showAllOrder(resp.getData().getRows());
                } else {
                    mView.needLogin();
                }
            }

            @Override
            public void onFailure(Call<OrderListResp> call, Throwable t) {
                mView.hideProgress();
                // An exception during the request, such as no network or a body that cannot be
                // converted, lands here instead of onResponse.
                mView.showMsg(t.toString());
            }
        });
    }

    @Override
    public void loadPendingPay() {
        mView.showProgress();

        OrderApiService apiService = getRetrofitWithParams().create(OrderApiService.class);
        // Code "1" routes to showPendingPay; only the code and the view method differ from
        // loadAll.
        Call<OrderListResp> call =apiService.getOrderList("1");

        call.enqueue(new Callback<OrderListResp>() {
            @Override
            public void onResponse(Call<OrderListResp> call, Response<OrderListResp> response) {
                mView.hideProgress();
                if (response.body() == null) {
                    mView.showMsg(response.message());
                } else if (response.body().getRet() == CODE_SUCCESS) {
                    OrderListResp resp = response.body();
                    mView.showPendingPay(resp.getData().getRows());
                } else {
                    mView.needLogin();
                }
            }

            @Override
            public void onFailure(Call<OrderListResp> call, Throwable t) {
                mView.hideProgress();
                mView.showMsg(t.toString());
            }
        });
    }

    @Override
    public void loadDesigning() {
        mView.showProgress();

        OrderApiService apiService = getRetrofitWithParams().create(OrderApiService.class);
        // Code "2", with rows going to showDesigning. The branching repeats loadAll's, including
        // needLogin on any other ret.
        Call<OrderListResp> call =apiService.getOrderList("2");

        call.enqueue(new Callback<OrderListResp>() {
            @Override
            public void onResponse(Call<OrderListResp> call, Response<OrderListResp> response) {
                mView.hideProgress();
                if (response.body() == null) {
                    mView.showMsg(response.message());
                } else if (response.body().getRet() == CODE_SUCCESS) {
                    OrderListResp resp = response.body();
                    mView.showDesigning(resp.getData().getRows());
                } else {
                    mView.needLogin();
                }
            }

            @Override
            public void onFailure(Call<OrderListResp> call, Throwable t) {
                mView.hideProgress();
                mView.showMsg(t.toString());
            }
        });
    }

    @Override
    public void loadMaking() {
        mView.showProgress();

        OrderApiService apiService = getRetrofitWithParams().create(OrderApiService.class);
        // Code "3", with rows going to showMaking.
        Call<OrderListResp> call =apiService.getOrderList("3");

        call.enqueue(new Callback<OrderListResp>() {
            @Override
            public void onResponse(Call<OrderListResp> call, Response<OrderListResp> response) {
                mView.hideProgress();
                if (response.body() == null) {
                    mView.showMsg(response.message());
                } else if (response.body().getRet() == CODE_SUCCESS) {
                    OrderListResp resp = response.body();
                    mView.showMaking(resp.getData().getRows());
                } else {
                    mView.needLogin();
                }
            }

            @Override
            public void onFailure(Call<OrderListResp> call, Throwable t) {
                mView.hideProgress();
                mView.showMsg(t.toString());
            }
        });
    }

    @Override
    public void loadFinished() {
        mView.showProgress();

        OrderApiService apiService = getRetrofitWithParams().create(OrderApiService.class);
        // Code "4", with rows going to showFinished. The detail presenter's confirmReceive sets an
        // order to this same value 4.
        Call<OrderListResp> call =apiService.getOrderList("4");

        call.enqueue(new Callback<OrderListResp>() {
            @Override
            public void onResponse(Call<OrderListResp> call, Response<OrderListResp> response) {
                mView.hideProgress();
                if (response.body() == null) {
                    mView.showMsg(response.message());
                } else if (response.body().getRet() == CODE_SUCCESS) {
                    OrderListResp resp = response.body();
                    mView.showFinished(resp.getData().getRows());
                } else {
                    // As in each other load, a failed ret here asks the view to log in rather than
                    // showing a message.
                    mView.needLogin();
                }
            }

            @Override
            public void onFailure(Call<OrderListResp> call, Throwable t) {
                mView.hideProgress();
                mView.showMsg(t.toString());
            }
        });
    }
}
