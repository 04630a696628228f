/*
 * Settings screen whose rows open two other screens, open this app's store listing, toggle the
 * push switch or show a timed cache-clear feedback. Views are bound in onCreate before init
 * attaches the switch listener, so every handler can rely on switchPush being set.
 */
package com.dorvanex.huiben.ui.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvanex.huiben.R;
import com.dorvanex.huiben.ui.base.ToolBarActivity;

/**
 * @描述 : 设置页面
 */
public class SettingActivity extends ToolBarActivity {

    @BindView(R.id.switch_push)
    Switch switchPush;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        setTitle("设置");
        init();
    }

    private void init() {
        // Fires on each change of the checked state, whether from a tap on the switch or from the
        // programmatic toggle in onClick, and shows one of two toasts.
        switchPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showToast("开启推送");
                } else {
                    showToast("关闭推送");
                }
            }
        });
    }

    @OnClick({R.id.tv_user_agreement, R.id.tv_about, R.id.tv_grade, R.id.tv_push_setting, R.id.tv_clear_cache})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_user_agreement:
                startActivity(new Intent(this, UserTermsActivity.class));
                break;
            case R.id.tv_about:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.tv_grade:
                goMarket();
                break;
            case R.id.tv_push_setting:
                // Flips the switch instead of calling the listener directly, so the listener above
                // still produces the toast.
                switchPush.setChecked(!switchPush.isChecked());
                break;
            case R.id.tv_clear_cache:
                clearCache();
                break;
            default:
                break;
        }
    }

    private void clearCache() {
        showProgressDialog();
        // Created on the UI thread, so the delayed runnable also runs there and may touch the
        // dialog and toasts.
        Handler handler = new Handler();
        // After 1000 ms the completion toast is shown and the progress dialog hidden.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showToast("清理完毕");
                hideProgressDialog();
            }
        }, 1000);
    }

    private void goMarket() {
        try {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            showToast("您的手机没有安装Android应用市场");
            e.printStackTrace();
        }
    }
}
