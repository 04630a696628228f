/*
 * Feedback screen where the user types text and taps submit, which hands the text and the
 * logged-in user's phone to a presenter. The presenter reports back through the IFeedBackView
 * callbacks. Progress maps to the base dialog, and success shows a thanks toast and closes the
 * screen.
 */
package com.dorvanex.huiben.ui.me;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvanex.huiben.R;
import com.dorvanex.huiben.app.HBApplication;
import com.dorvanex.huiben.presenter.impl.MinePresenterImpl;
import com.dorvanex.huiben.ui.base.ToolBarActivity;

/**
 * @描述 : 意见反馈页面
 */
public class FeedBackActivity extends ToolBarActivity implements IFeedBackView {

    @BindView(R.id.et_content)
    EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        setTitle("意见反馈");
    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
        // A new presenter is built on every tap with this view, and the text is passed as entered
        // with no check here, so it may be empty.
        new MinePresenterImpl(this).feedBack(etContent.getText().toString(), HBApplication.getUserInfo().getPhone());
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
    public void feedBackSuccess() {
        showToast("提交成功，感谢您的反馈");
        finish();
    }
}
