package com.dorvanex.huiben.ui.base;

import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.dorvanex.huiben.view.HBProgressDialog;

/**
 * Activity 基类：提示与进度对话框
 */
public class BaseActivity extends AppCompatActivity {

    private HBProgressDialog mProgressDialog;

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void showProgressDialog() {
        mProgressDialog = new HBProgressDialog().show(getSupportFragmentManager());
    }

    public void hideProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }
}
