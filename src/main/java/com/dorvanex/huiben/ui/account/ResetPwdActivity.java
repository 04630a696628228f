/*
 * Reuses the registration screen for password reset: init retitles it and hooks this view into the
 * presenter, and submit calls resetPwd. Success toasts and closes the screen, while failure only
 * toasts.
 */
package com.dorvanex.huiben.ui.account;

/**
 * @描述 : 重设密码页面，与注册页面同一布局
 */
public class ResetPwdActivity extends RegisterActivity implements IResetPwdView {

    @Override
    protected void init() {
        setTitle("重设密码");
        mPresenter.setResetPwdView(this);
    }

    @Override
    protected void submit(String phone, String pwd, String code) {
        mPresenter.resetPwd(phone, pwd, code);
    }

    @Override
    public void resetPwdSuccess() {
        showToast("密码重设成功");
        finish();
    }

    @Override
    public void resetPwdFailed() {
        showToast("密码重设失败");
    }
}
