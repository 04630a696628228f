/*
 * Home screen pairing a four-page ViewPager with a RadioGroup of tabs. TABS maps page index to tab
 * id, and two listeners keep the pager and the checked tab in step in both directions.
 */
package com.dorvanex.huiben.ui.home;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvanex.huiben.R;
import com.dorvanex.huiben.adapter.HomeAdapter;
import com.dorvanex.huiben.ui.base.BaseActivity;

/**
 * 首页：绘本、作品、消息、订单 四个页面
 */
public class HomeActivity extends BaseActivity {

    /**
     * Index i is the tab for page i, so page 2 checks tab_msg; a page position of 4 or more would
     * overflow this array.
     */
    private static final int[] TABS = {R.id.tab_huiben, R.id.tab_works, R.id.tab_msg, R.id.tab_order};

    @BindView(R.id.vp_home)
    ViewPager vpHome;
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        vpHome.setAdapter(new HomeAdapter(getSupportFragmentManager()));
        vpHome.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Checking the tab fires the listener below, which asks for the page already
                // shown. RadioGroup ignores a re-check of the same id and ViewPager does not
                // reselect its current page, so the round trip stops there.
                rgTab.check(TABS[position]);
            }
        });
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < TABS.length; i++) {
                    if (TABS[i] == checkedId) vpHome.setCurrentItem(i);
                }
            }
        });
    }
}
