/*
 * Login screen that hands phone and password to an AccountPresenterImpl and shows the view
 * callbacks as toasts or a progress dialog; the register and reset links each open their own
 * activity. onCreate must inflate and bind the views and register this activity as the presenter's
 * login view before any click can reach the presenter.
 */
package com.dorvanex.huiben.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvanex.huiben.R;
import com.dorvanex.huiben.presenter.impl.AccountPresenterImpl;
import com.dorvanex.huiben.ui.base.ToolBarActivity;

/**
 * @描述 : 登录页面
 */
public class LoginActivity extends ToolBarActivity implements ILoginView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;

    private AccountPresenterImpl mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Bind after setContentView, so that etPhone and etPwd are found in the inflated layout.
        ButterKnife.bind(this);
        setTitle("登录");
        mPresenter = new AccountPresenterImpl();
        mPresenter.setLoginView(this);
    }

    @OnClick({R.id.btn_login, R.id.tv_register, R.id.tv_reset_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Passes the raw, untrimmed text; the activity itself does no checking of phone or
                // password.
                mPresenter.login(etPhone.getText().toString(), etPwd.getText().toString());
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_reset_pwd:
                startActivity(new Intent(this, ResetPwdActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void invalidPhone() {
        // The message comes from a string resource, unlike the literal texts used for success and
        // failure.
        showToast(R.string.account_invalid_phone);
    }

    @Override
    public void invalidPwd() {
        showToast(R.string.account_invalid_pwd);
    }

    /**
     * 用户信息在此回调之后才写入 UserInfo，这里只关闭页面
     */
    @Override
    public void loginSuccess() {
        showToast("登录成功");
        // finish() closes the login screen and returns to the one beneath it.
        finish();
    }

    @Override
    public void loginFailed() {
        showToast("登录失败");
    }
}
