/*
 * Static terms-of-service screen: onCreate only inflates the layout and sets the toolbar title,
 * with no bound views or logic.
 */
package com.dorvanex.huiben.ui.me;

import android.os.Bundle;

import com.dorvanex.huiben.R;
import com.dorvanex.huiben.ui.base.ToolBarActivity;

/**
 * @描述 : 服务条款页面
 */
public class UserTermsActivity extends ToolBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_terms);
        setTitle("服务条款");
    }
}
