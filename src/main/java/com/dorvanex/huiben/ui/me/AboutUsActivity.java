/*
 * Static about page that only sets its layout and title; the up arrow from ToolBarActivity closes
 * it.
 */
package com.dorvanex.huiben.ui.me;

import android.os.Bundle;

import com.dorvanex.huiben.R;
import com.dorvanex.huiben.ui.base.ToolBarActivity;

/**
 * @描述 : 关于我们页面
 */
public class AboutUsActivity extends ToolBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setTitle("关于我们");
    }
}
