/*
 * Callbacks through which login logic reports bad input and the login outcome.
 */
package com.dorvanex.huiben.ui.account;

import com.dorvanex.huiben.ui.base.IBaseView;

/**
 * 登录页面
 */
public interface ILoginView extends IBaseView {

    void invalidPhone();

    void invalidPwd();

    void loginSuccess();

    void loginFailed();
}
