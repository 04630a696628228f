/*
 * Backs the personal screens: avatar upload, works list, coupons, shipping addresses and feedback.
 * Each constructor except the no-argument one stores one view, and each method uses only the view
 * field it needs. Calling a method whose view was not given to the constructor therefore reaches a
 * null field. Most methods show progress, enqueue one Retrofit call through MineApiService and
 * hide progress in both callbacks. They then pass the parsed body or a message to the view: the
 * server's msg when a body came back, otherwise the HTTP status text, or the Throwable's text on
 * network failure. The avatar upload goes through OkHttpUtils instead and reports only through the
 * log and a toast.
 */
package com.dorvanex.huiben.presenter.impl;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.dorvanex.huiben.api.MineApiService;
import com.dorvanex.huiben.app.HBApplication;
import com.dorvanex.huiben.bean.CommonResp;
import com.dorvanex.huiben.bean.MyCouponResp;
import com.dorvanex.huiben.bean.MyShippingAddressResp;
import com.dorvanex.huiben.bean.MyTongHuaResp;
import com.dorvanex.huiben.presenter.BasePresenterImpl;
import com.dorvanex.huiben.presenter.IMinePresenter;
import com.dorvanex.huiben.ui.me.IDiscountView;
import com.dorvanex.huiben.ui.me.IFeedBackView;
import com.dorvanex.huiben.ui.me.address.IAddressDetailView;
import com.dorvanex.huiben.ui.me.address.IAddressEditView;
import com.dorvanex.huiben.ui.me.address.IAddressSelectView;
import com.dorvanex.huiben.ui.me.address.IAddressView;
import com.dorvanex.huiben.ui.work.IWorksView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

import retrofit2.Callback;
import retrofit2.Response;

public class MinePresenterImpl extends BasePresenterImpl implements IMinePresenter {

    private IDiscountView mDiscountView;
    private IFeedBackView mFeedBackView;
    private IAddressDetailView mAddressDetailView;
    private IAddressEditView mAddressEditView;
    private IAddressSelectView mAddressSelectView;
    private IAddressView mAddressView;
    private IWorksView mWorksView;

    /**
     * getClass is evaluated at run time, so a subclass would log under its own class name rather
     * than this one.
     */
    private String TAG = getClass().getName();

    /**
     * Attaches no view. On such an instance only uploadHeadImg runs without reaching a null view
     * field, since it touches no view.
     */
    public MinePresenterImpl() {
    }

    /**
     * These constructors overload on the view interface type. A bare null argument would be
     * ambiguous, and a class implementing two of these interfaces needs a cast to choose which one
     * is stored.
     */
    public MinePresenterImpl(IDiscountView discountView) {
        this.mDiscountView = discountView;
    }

    public MinePresenterImpl(IFeedBackView mFeedBackView) {
        this.mFeedBackView = mFeedBackView;
    }

    public MinePresenterImpl(IAddressDetailView addressDetailView) {
        mAddressDetailView = addressDetailView;
    }

    public MinePresenterImpl(IAddressEditView mAddressEditView) {
        this.mAddressEditView = mAddressEditView;
    }

    public MinePresenterImpl(IAddressSelectView addressSelectView) {
        mAddressSelectView = addressSelectView;
    }

    public MinePresenterImpl(IAddressView addressView) {
        mAddressView = addressView;
    }

    public MinePresenterImpl(IWorksView worksView) {
        mWorksView = worksView;
    }

    /**
     * 上传头像
     */
    @Override
    public void uploadHeadImg(File file) {
        // The session key is read from HBApplication's UserInfo when the upload starts, so login
        // must already have stored it.
        String url = "http://app.picbook.example/Ajax/AjaxMember.aspx?oper=updateheadimg&key=" + HBApplication.getUserInfo().getLogKey();
        // Sends the file as multipart part "image" with file name head.jpg. A failed request is
        // toasted; otherwise both outcomes are only logged: no view is told and UserInfo is not changed.
        OkHttpUtils.post()
                .addFile("image", "head.jpg", file)
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("uploadImage", e.toString());
                        // No view is held for uploads, so the toast uses the application context.
                        Toast.makeText(HBApplication.getInstance().getApplicationContext(), "上传失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("uploadImage", response);
                    }
                });
    }

    @Override
    public void getMyTongHua(long userId, String key, String phone) {
        // mWorksView must have been passed to the constructor, or this line dereferences null.
        mWorksView.showProgress();
        MineApiService service = getRetrofitInstance().create(MineApiService.class);
        // userId is narrowed to int. Values above Integer.MAX_VALUE wrap, for example 2147483648L
        // becomes -2147483648.
        retrofit2.Call<MyTongHuaResp> call = service.getMyTongHua((int) userId, key, phone);
        call.enqueue(new Callback<MyTongHuaResp>() {
            @Override
            public void onResponse(retrofit2.Call<MyTongHuaResp> call, Response<MyTongHuaResp> response) {
                mWorksView.hideProgress();
                MyTongHuaResp resp = response.body();
                if (resp != null && resp.getRet() == CODE_SUCCESS) {
                    mWorksView.showMyTongHua(resp);
                } else {
                    // With a body but a non-success ret, the server's msg is shown. With no body,
                    // as on an HTTP error, response.message() supplies the status text, for
                    // example "Not Found".
                    mWorksView.showMsg(resp != null ? resp.getMsg() : response.message());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<MyTongHuaResp> call, Throwable t) {
                mWorksView.hideProgress();
                // t.toString gives the exception's class name followed by its message, and that
                // text is shown to the user as is.
                mWorksView.showMsg(t.toString());
            }
        });
    }

    //兑换优惠券
    @Override
    public void exchangeCoupon(String inviteCode) {

        // A null or empty code is rejected locally with a prompt, and no progress or request
        // follows.
        if (TextUtils.isEmpty(inviteCode)) {
            mDiscountView.showMsg("请输入邀请码");
            return;
        }
        mDiscountView.showProgress();
        MineApiService service = getRetrofitInstance().create(MineApiService.class);
        retrofit2.Call<CommonResp> call = service.exchangeCoupons(inviteCode);
        call.enqueue(new Callback<CommonResp>() {
            @Override
            public void onResponse(retrofit2.Call<CommonResp> call, Response<CommonResp> response) {
                mDiscountView.hideProgress();
                // Any failure shows a message and stops. Only a success goes on to reload the
                // coupon list.
                if (response.body() == null || response.body().getRet() != CODE_SUCCESS) {
                    mDiscountView.showMsg(response.body() != null ? response.body().getMsg() : response.message());
                    return;
                }
                // Runs a second request that shows progress again and replaces the displayed
                // coupons with the updated list.
                getMyCoupon();
            }

            @Override
            public void onFailure(retrofit2.Call<CommonResp> call, Throwable t) {
                mDiscountView.hideProgress();
                mDiscountView.showMsg(t.toString());
            }
        });
    }

    //获取我的优惠券
    @Override
    public void getMyCoupon() {
        // Also serves as the refresh after exchangeCoupon succeeds, so it must keep using
        // mDiscountView.
        mDiscountView.showProgress();
        MineApiService service = getRetrofitInstance().create(MineApiService.class);
        retrofit2.Call<MyCouponResp> call = service.getMyCoupon();
        call.enqueue(new Callback<MyCouponResp>() {
            @Override
            public void onResponse(retrofit2.Call<MyCouponResp> call, Response<MyCouponResp> response) {
                mDiscountView.hideProgress();
                MyCouponResp resp = response.body();
                if (resp != null && resp.getRet() == CODE_SUCCESS) {
                    mDiscountView.showMyCouponList(resp);
                } else {
                    mDiscountView.showMsg(resp != null ? resp.getMsg() : response.message());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<MyCouponResp> call, Throwable t) {
                mDiscountView.hideProgress();
                mDiscountView.showMsg(t.toString());
            }
        });
    }

    //获取收货地址
    @Override
    public void getShippingAddress() {
        // Uses the same endpoint as getSelectAddress and differs only in reporting to
        // mAddressView.
        mAddressView.showProgress();
        MineApiService service = getRetrofitInstance().create(MineApiService.class);
        retrofit2.Call<MyShippingAddressResp> call = service.getShippingAddress();
        call.enqueue(new Callback<MyShippingAddressResp>() {
            @Override
            public void onResponse(retrofit2.Call<MyShippingAddressResp> call, Response<MyShippingAddressResp> response) {
                mAddressView.hideProgress();
                MyShippingAddressResp resp = response.body();
                if (resp != null && resp.getRet() == CODE_SUCCESS) {
                    mAddressView.showAddress(resp);
                } else {
                    mAddressView.showMsg(resp != null ? resp.getMsg() : response.message());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<MyShippingAddressResp> call, Throwable t) {
                mAddressView.hideProgress();
                mAddressView.showMsg(t.toString());
            }
        });
    }

    //选择至收货地址
    @Override
    public void getSelectAddress() {
        // Fetches the same address list as getShippingAddress but reports to the selection
        // screen's view.
        mAddressSelectView.showProgress();
        MineApiService service = getRetrofitInstance().create(MineApiService.class);
        retrofit2.Call<MyShippingAddressResp> call = service.getShippingAddress();
        call.enqueue(new Callback<MyShippingAddressResp>() {
            @Override
            public void onResponse(retrofit2.Call<MyShippingAddressResp> call, Response<MyShippingAddressResp> response) {
                mAddressSelectView.hideProgress();
                MyShippingAddressResp resp = response.body();
                if (resp != null && resp.getRet() == CODE_SUCCESS) {
                    mAddressSelectView.showAddress(resp);
                } else {
                    mAddressSelectView.showMsg(resp != null ? resp.getMsg() : response.message());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<MyShippingAddressResp> call, Throwable t) {
                mAddressSelectView.hideProgress();
                mAddressSelectView.showMsg(t.toString());
            }
        });
    }

    //添加收货地址
    @Override
    public void addShippingAddress(String userName, String receiverPhone, String postCode, String addressDetail, String province, String city, String district) {
        // Checks run in order name, phone, region and stop at the first failure with one message.
        // postCode and addressDetail are sent as given.
        if (TextUtils.isEmpty(userName)) {
            // The checks run in order, name then phone then region, and stop at the first failure
            // with one message. postCode and addressDetail are not checked.
            mAddressEditView.showMsg("用户名不能为空");
            return;
        }
        if (TextUtils.isEmpty(receiverPhone)) {
            mAddressEditView.showMsg("电话号码不能为空");
            return;
        }
        if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(district)) {
            mAddressEditView.showMsg("省市区不能为空");
            return;
        }
        // Progress is shown only after all three checks pass, so a rejected form never shows the
        // indicator.
        mAddressEditView.showProgress();
        MineApiService service = getRetrofitInstance().create(MineApiService.class);
        // The try covers building and enqueuing the call. An exception there is only logged under
        // TAG, and no message reaches the view.
        try {
            retrofit2.Call<CommonResp> call = service.addShippingAddress(userName, receiverPhone,
                    postCode, addressDetail, province, city, district);
            call.enqueue(new Callback<CommonResp>() {
                @Override
                public void onResponse(retrofit2.Call<CommonResp> call, Response<CommonResp> response) {
                    mAddressEditView.hideProgress();
                    CommonResp resp = response.body();
                    if (resp != null && resp.getRet() == CODE_SUCCESS) {
                        mAddressEditView.saveSuccess();
                    } else {
                        // A rejected save passes this fixed text to saveFailed rather than the
                        // server's msg, and a missing body lands here as well.
                        mAddressEditView.saveFailed("没有MSG啊");
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<CommonResp> call, Throwable t) {
                    mAddressEditView.hideProgress();
                    mAddressEditView.showMsg(t.toString());
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "addShippingAddress: " + e.toString());
        }
    }

    //编辑修改收货地址
    @Override
    public void updateShippingAddress(String addressId, String userName,
                                      String receiverPhone, String postCode, String addressDetail,
                                      String province, String city, String district) {
        // Same checks, order and messages as addShippingAddress. addressId is sent as given
        // without a check.
        if (TextUtils.isEmpty(userName)) {
            mAddressEditView.showMsg("用户名不能为空");
            return;
        }
        if (TextUtils.isEmpty(receiverPhone)) {
            mAddressEditView.showMsg("电话号码不能为空");
            return;
        }
        if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(district)) {
            mAddressEditView.showMsg("省市区不能为空");
            return;
        }
        mAddressEditView.showProgress();
        MineApiService service = getRetrofitInstance().create(MineApiService.class);
        // Both add and update report through saveSuccess and saveFailed, so the edit screen
        // handles both outcomes the same way.
        retrofit2.Call<CommonResp> call = service.updateShippingAddress(addressId, userName, receiverPhone,
                postCode, addressDetail, province, city, district);
        call.enqueue(new Callback<CommonResp>() {
            @Override
            public void onResponse(retrofit2.Call<CommonResp> call, Response<CommonResp> response) {
                mAddressEditView.hideProgress();
                CommonResp resp = response.body();
                if (resp != null && resp.getRet() == CODE_SUCCESS) {
                    mAddressEditView.saveSuccess();
                } else {
                    mAddressEditView.saveFailed("没有MSG啊");
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CommonResp> call, Throwable t) {
                mAddressEditView.hideProgress();
                mAddressEditView.showMsg(t.toString());
            }
        });
    }

    //设置为默认收货地址
    @Override
    public void updateToDefaultAddress(int addressId) {
        // mAddressDetailView is shared by this method and deleteShippingAddress, so both need an
        // instance built with the detail view.
        mAddressDetailView.showProgress();
        MineApiService service = getRetrofitInstance().create(MineApiService.class);
        retrofit2.Call<CommonResp> call = service.updateToDefaultAddress(addressId);
        call.enqueue(new Callback<CommonResp>() {
            @Override
            public void onResponse(retrofit2.Call<CommonResp> call, Response<CommonResp> response) {
                mAddressDetailView.hideProgress();
                CommonResp resp = response.body();
                if (resp != null && resp.getRet() == CODE_SUCCESS) {
                    mAddressDetailView.set2DefaultSuccess();
                } else {
                    // A rejected default change goes to the generic showMsg, while a rejected
                    // delete below goes to deleteFailed.
                    mAddressDetailView.showMsg(resp != null ? resp.getMsg() : response.message());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CommonResp> call, Throwable t) {
                mAddressDetailView.hideProgress();
                mAddressDetailView.showMsg(t.toString());
            }
        });
    }

    //删除收货地址
    @Override
    public void deleteShippingAddress(int addressId) {
        mAddressDetailView.showProgress();
        MineApiService service = getRetrofitInstance().create(MineApiService.class);
        retrofit2.Call<CommonResp> call = service.deleteShippingAddress(addressId);
        call.enqueue(new Callback<CommonResp>() {
            @Override
            public void onResponse(retrofit2.Call<CommonResp> call, Response<CommonResp> response) {
                mAddressDetailView.hideProgress();
                CommonResp resp = response.body();
                if (resp != null && resp.getRet() == CODE_SUCCESS) {
                    mAddressDetailView.deleteSuccess();
                } else {
                    // Carries the server's msg, or the HTTP status text when no body came back.
                    // Network failures still go through showMsg.
                    mAddressDetailView.deleteFailed(resp != null ? resp.getMsg() : response.message());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CommonResp> call, Throwable t) {
                mAddressDetailView.hideProgress();
                mAddressDetailView.showMsg(t.toString());
            }
        });
    }

    //意见反馈
    @Override
    public void feedBack(String desc, String userName) {
        // feedBack does no local check, so an empty desc or userName is sent to the server as
        // given.
        mFeedBackView.showProgress();
        MineApiService service = getRetrofitInstance().create(MineApiService.class);
        retrofit2.Call<CommonResp> call = service.feedBack(desc, userName);
        call.enqueue(new Callback<CommonResp>() {
            @Override
            public void onResponse(retrofit2.Call<CommonResp> call, Response<CommonResp> response) {
                mFeedBackView.hideProgress();
                CommonResp resp = response.body();
                if (resp != null && resp.getRet() == CODE_SUCCESS) {
                    mFeedBackView.feedBackSuccess();
                } else {
                    mFeedBackView.showMsg(resp != null ? resp.getMsg() : response.message());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CommonResp> call, Throwable t) {
                mFeedBackView.hideProgress();
                mFeedBackView.showMsg(t.toString());
            }
        });
    }
}
