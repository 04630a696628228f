/*
 * Account actions a presenter must provide: login, sending a phone verification code, registration
 * and password reset.
 */
package com.dorvanex.huiben.presenter;

public interface IAccountPresenter {

    /**
     * 登录
     */
    void login(String phone, String password);

    /**
     * 发送手机验证码
     */
    void sendCode(String phone);

    /**
     * 注册
     */
    void register(String phone, String password, String code);

    /**
     * 重置密码
     */
    void resetPwd(String phone, String password, String code);
}
