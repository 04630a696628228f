/*
 * Callbacks for the password-reset screen, shaped like IRegisterView but ending in a reset result.
 */
package com.dorvanex.huiben.ui.account;

import com.dorvanex.huiben.ui.base.IBaseView;

/**
 * 重设密码页面
 */
public interface IResetPwdView extends IBaseView {

    void invalidPhone();

    void invalidPwd();

    void sendCodeSuccess();

    void sendCodeFailed();

    void resetPwdSuccess();

    void resetPwdFailed();
}
