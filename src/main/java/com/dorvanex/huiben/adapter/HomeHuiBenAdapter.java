/*
 * Tells a view pager there are always two pages, and builds a new bare Fragment each time the
 * pager asks for either position.
 */
package com.dorvanex.huiben.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 绘本页的两页：最新、推荐（列表本身在 HuiBenFragment 中切换）
 */
public class HomeHuiBenAdapter extends FragmentPagerAdapter {

    public HomeHuiBenAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return new Fragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
