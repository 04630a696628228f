/*
 * Base activity that shows the action bar's up arrow and treats a tap on it as closing the screen.
 */
package com.dorvanex.huiben.ui.base;

import android.os.Bundle;
import android.view.MenuItem;

/**
 * 带返回箭头的标题栏页面
 */
public class ToolBarActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when the theme provides no action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        // Every other menu item goes to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
