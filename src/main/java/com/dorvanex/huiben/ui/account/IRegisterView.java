/*
 * Callbacks for the sign-up screen: bad input, the result of sending a code, and the registration
 * result.
 */
package com.dorvanex.huiben.ui.account;

import com.dorvanex.huiben.ui.base.IBaseView;

/**
 * 注册页面
 */
public interface IRegisterView extends IBaseView {

    void invalidPhone();

    void invalidPwd();

    void sendCodeSuccess();

    void sendCodeFailed();

    void registerSuccess();

    void registerFailed();
}
