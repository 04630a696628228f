/*
 * Base activity giving screens short toasts and one tracked progress dialog, plus a helper that
 * turns a picked image Uri into a file path.
 */
package com.dorvanex.huiben.ui.base;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.dorvanex.huiben.view.HBProgressDialog;

/**
 * Activity 基类：提示与进度对话框
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * The dialog currently shown, or null; hideProgressDialog dismisses it and clears this
     * reference.
     */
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

    /**
     * 图库返回 content:// 时查出文件路径，file:// 直接取路径
     */
    protected String getImagePath(Uri uri) {
        String path = uri.getPath();
        Cursor cursor = "content".equals(uri.getScheme())
                ? getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null) : null;
        if (cursor != null) {
            if (cursor.moveToFirst()) path = cursor.getString(0);
            cursor.close();
        }
        return path;
    }
}
