/*
 * Sign-up screen that sends a verification code and submits phone, password and code through an
 * AccountPresenterImpl, showing each callback as a toast. init and submit are protected hooks, so
 * a subclass can change the title, the view it registers and the call it makes while keeping this
 * layout and click handling.
 */
package com.dorvanex.huiben.ui.account;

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
 * @描述 : 注册页面
 */
public class RegisterActivity extends ToolBarActivity implements IRegisterView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;

    /**
     * Protected so that a subclass's init and submit can use the same presenter.
     */
    protected AccountPresenterImpl mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // Created before init, which uses it, so this order must stay.
        mPresenter = new AccountPresenterImpl();
        init();
    }

    protected void init() {
        setTitle("注册");
        mPresenter.setRegisterView(this);
    }

    @OnClick({R.id.btn_send_code, R.id.btn_submit})
    public void onClick(View view) {
        // The phone is read for both buttons; the code and password fields are read only on
        // submit.
        String phone = etPhone.getText().toString();
        // Only two ids are bound, so any other click here is the submit button.
        if (view.getId() == R.id.btn_send_code) {
            mPresenter.sendCode(phone);
        } else {
            // 实现类的参数顺序为 (phone, pwd, code)
            submit(phone, etPwd.getText().toString(), etCode.getText().toString());
        }
    }

    protected void submit(String phone, String pwd, String code) {
        mPresenter.register(phone, pwd, code);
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
        showToast(R.string.account_invalid_phone);
    }

    @Override
    public void invalidPwd() {
        showToast(R.string.account_invalid_pwd);
    }

    @Override
    public void sendCodeSuccess() {
        showToast(R.string.account_code_sent);
    }

    @Override
    public void sendCodeFailed() {
        showToast(R.string.account_code_failed);
    }

    @Override
    public void registerSuccess() {
        showToast("注册成功");
        // finish() ends the screen and returns to whatever started it, such as LoginActivity.
        finish();
    }

    @Override
    public void registerFailed() {
        showToast("注册失败");
    }
}
