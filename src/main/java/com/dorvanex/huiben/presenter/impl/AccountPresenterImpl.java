/*
 * Drives the phone-number account screens: sending a verification code, registering, logging in
 * and resetting a password, each as one asynchronous Retrofit call through AccountApiService.
 * Screens attach themselves through the three setters, and results go to whichever of the login,
 * register and reset views are non-null. sendCode and the validators cope with any mix of attached
 * views, while register, login and resetPwd call their own view directly, so it must be set first.
 * Input is checked locally by isInvalidPhone and isInvalidPwd before any request. A successful
 * login also fills the shared UserInfo held by HBApplication.
 */
package com.dorvanex.huiben.presenter.impl;

import android.text.TextUtils;

import com.dorvanex.huiben.api.AccountApiService;
import com.dorvanex.huiben.app.HBApplication;
import com.dorvanex.huiben.bean.LoginResp;
import com.dorvanex.huiben.bean.RegisterResp;
import com.dorvanex.huiben.bean.ResetPwdResp;
import com.dorvanex.huiben.bean.SendCodeResp;
import com.dorvanex.huiben.data.UserInfo;
import com.dorvanex.huiben.presenter.BasePresenterImpl;
import com.dorvanex.huiben.presenter.IAccountPresenter;
import com.dorvanex.huiben.ui.account.ILoginView;
import com.dorvanex.huiben.ui.account.IRegisterView;
import com.dorvanex.huiben.ui.account.IResetPwdView;
import com.dorvanex.huiben.utils.RegexUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountPresenterImpl extends BasePresenterImpl implements IAccountPresenter {

    /**
     * Plain references set only through the setters below. Nothing here clears them, so a view
     * stays attached until a setter replaces it, for example with null.
     */
    private ILoginView mLoginView;
    private IRegisterView mRegisterView;
    private IResetPwdView mResetPwdView;

    //==== 登录、注册、重设密码 View获取 ====
    public void setLoginView(ILoginView loginView) {
        this.mLoginView = loginView;
    }
    public void setRegisterView(IRegisterView registerView) {
        this.mRegisterView = registerView;
    }
    public void setResetPwdView(IResetPwdView resetPwdView) {
        this.mResetPwdView = resetPwdView;
    }

    /**
     * 发送验证码接口实现类
     */
    @Override
    public void sendCode(String phone) {
        // 数据校验 电话错误则不往下走
        if (isInvalidPhone(phone)) return;

        //当前注册View 或 重设密码View
        if (mRegisterView != null) {
            // sendCode serves both the register and the reset screen, so every attached view of
            // the two gets the progress indicator.
            mRegisterView.showProgress();
        }
        if (mResetPwdView != null) {
            mResetPwdView.showProgress();
        }

        // A new service proxy is built on each request from the Retrofit instance supplied by
        // BasePresenterImpl.
        AccountApiService service = getRetrofitInstance().create(AccountApiService.class
        );
        Call<SendCodeResp> call = service.sendCode(phone);
        // enqueue returns at once. The outcome arrives later in onResponse or onFailure, and the
        // views are updated only there.
        call.enqueue(new Callback<SendCodeResp>() {
            @Override
            public void onResponse(Call<SendCodeResp> call, Response<SendCodeResp> response) {
                SendCodeResp sendCodeResp = response.body();
                // A ret of 0 is success; any other value, or an HTTP error with no body, goes to sendCodeFailed.
                if (sendCodeResp != null && sendCodeResp.getRet() == CODE_SUCCESS) {
                    //当前处于注册页面
                    if (mRegisterView != null) {
                        mRegisterView.sendCodeSuccess();
                    }
                    //当前处于重设密码页面
                    if (mResetPwdView != null) {
                        mResetPwdView.sendCodeSuccess();
                    }
                } else {
                    //当前处于注册页面
                    if (mRegisterView != null) {
                        mRegisterView.sendCodeFailed();
                    }
                    //当前处于重设密码页面
                    if (mResetPwdView != null) {
                        mResetPwdView.sendCodeFailed();
                    }
                }
                // Progress is hidden after the success or failure call, so the view learns the
                // result while the indicator is still showing.
                if (mRegisterView != null) {
                    mRegisterView.hideProgress();
                }
                if (mResetPwdView != null) {
                    mResetPwdView.hideProgress();
                }
            }

            // A network failure hides progress and is reported as sendCodeFailed as well.
            @Override
            public void onFailure(Call<SendCodeResp> call, Throwable t) {
                if (mRegisterView != null) {
                    mRegisterView.hideProgress();
                    mRegisterView.sendCodeFailed();
                }
                if (mResetPwdView != null) {
                    mResetPwdView.hideProgress();
                    mResetPwdView.sendCodeFailed();
                }
            }
        });


    }

    /**
     * 注册接口实现类
     */
    @Override
    public void register(String phone, String pwd, String code) {
        //进行数据校验
        if (isInvalidPhone(phone)) return;
        if (isInvalidPwd(pwd)) return;
        // Unlike sendCode, register calls mRegisterView with no null check, so setRegisterView
        // must have been called with a view beforehand.
        mRegisterView.showProgress();

        AccountApiService service = getRetrofitInstance().create(AccountApiService.class
        );
        // The third argument is always sent as an empty string. The verification code goes last
        // and is sent as typed, with no local check.
        Call<RegisterResp> call = service.register(phone, pwd, "", code);
        call.enqueue(new Callback<RegisterResp>() {
            @Override
            public void onResponse(Call<RegisterResp> call, Response<RegisterResp> response) {
                RegisterResp registerResp = response.body();
                if (registerResp != null && registerResp.getRet() == CODE_SUCCESS) {
                    mRegisterView.registerSuccess();
                } else {
                    mRegisterView.registerFailed();
                }
                mRegisterView.hideProgress();
            }

            @Override
            public void onFailure(Call<RegisterResp> call, Throwable t) {
                mRegisterView.hideProgress();
                mRegisterView.registerFailed();

            }
        });
    }

    /**
     * 登录接口实现类
     */
    @Override
    public void login(String phone, String pwd) {
        //进行数据校验
        if (isInvalidPhone(phone)) return;
        if (isInvalidPwd(pwd)) return;
        mLoginView.showProgress();
        AccountApiService service = getRetrofitInstance().create(AccountApiService.class);
        Call<LoginResp> call = service.login(phone, pwd);
        call.enqueue(new Callback<LoginResp>() {
            @Override
            public void onResponse(Call<LoginResp> call, Response<LoginResp> response) {
                //收到服务器返回的信息后，隐藏进度条（进度条环绕显示的条件已经被破坏了）
                mLoginView.hideProgress();
                LoginResp loginResp = response.body();
                // Progress is already hidden here, before the result is reported. This is the
                // opposite order from sendCode and register.
                if (loginResp != null && loginResp.getRet() == CODE_SUCCESS) {
                    //更新视图
                    mLoginView.loginSuccess();

                    //更新单例对象
                    UserInfo userInfo = HBApplication.getUserInfo();
                    // loginSuccess has already run at this point, so the view's success handler
                    // runs before UserInfo holds the new user's fields.
                    LoginResp.DataBean dataBean = loginResp.getData();
                    // The server sends the user id as a string, which is parsed to long. For
                    // example "42" becomes 42L, while a non-numeric value makes parseLong throw
                    // NumberFormatException inside this callback.
                    userInfo.setUserId(Long.parseLong(dataBean.getUserId()));
                    userInfo.setPhone(dataBean.getPhone());
                    userInfo.setHeadImg(dataBean.getHeadImg());
                    userInfo.setCode(dataBean.getCode());
                    userInfo.setLogKey(dataBean.getLogKey());
                } else {
                    mLoginView.loginFailed();
                }
            }

            @Override
            public void onFailure(Call<LoginResp> call, Throwable t) {
                mLoginView.hideProgress();
                mLoginView.loginFailed();
            }
        });
    }
    /**
     * 重设密码接口实现类
     */
    @Override
    public void resetPwd(String phone, String pwd, String code) {
        // resetPwd shows no progress indicator. It only reports success or failure to
        // mResetPwdView, which must be set, and the code is sent unchecked.
        if (isInvalidPhone(phone)) return;
        if (isInvalidPwd(pwd)) return;

        AccountApiService service = getRetrofitInstance().create(AccountApiService.class);
        Call<ResetPwdResp> call = service.resetPwd(phone, pwd, code);
        call.enqueue(new Callback<ResetPwdResp>() {
            @Override
            public void onResponse(Call<ResetPwdResp> call, Response<ResetPwdResp> response) {
                ResetPwdResp resetPwdResp = response.body();
                if (resetPwdResp != null && resetPwdResp.getRet() == CODE_SUCCESS) {
                    mResetPwdView.resetPwdSuccess();
                } else {
                    mResetPwdView.resetPwdFailed();
                }
            }

            @Override
            public void onFailure(Call<ResetPwdResp> call, Throwable t) {
                mResetPwdView.resetPwdFailed();
            }
        });

    }

    /**
     * 验证电话号码是否有效（仅在有View可提示时判为无效）
     */
    private boolean isInvalidPhone(String phone) {
        // Views are tried in a fixed order: register, then reset, then login, and only the first
        // attached one is told. If the phone fails the check but no view is attached, the method
        // returns false and the caller goes on.
        if (!RegexUtils.isMobileSimple(phone)) {
            if (mRegisterView != null) {
                mRegisterView.invalidPhone();
                return true;
            } else if (mResetPwdView != null) {
                mResetPwdView.invalidPhone();
                return true;
            } else if (mLoginView != null) {
                mLoginView.invalidPhone();
                return true;
            }
        }

        return false;

    }

    /**
     * 验证密码是否有效
     */
    private boolean isInvalidPwd(String pwd) {
        // Null, empty or shorter than six characters is rejected. For example "12345" fails and
        // "123456" passes. Unlike isInvalidPhone, it returns true even when no view is attached to
        // be told.
        if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
            if (mRegisterView != null) {
                mRegisterView.invalidPwd();
            } else if (mResetPwdView != null) {
                mResetPwdView.invalidPwd();
            } else if (mLoginView != null) {
                mLoginView.invalidPwd();
            }
            return true;
        }
        return false;
    }

    /**
     * Same length rule as passwords: null, empty or under six characters counts as invalid. It
     * notifies no view.
     */
    private boolean isInvalidCode(String code) {
        if (TextUtils.isEmpty(code) || code.length() < 6) {
            return true;
        }
        return false;
    }
}
