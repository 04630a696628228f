/*
 * Supplies the four pages of the home pager, creating a new fragment for each tab position from 0
 * to 3; FragmentPagerAdapter calls getItem only when the fragment for a position is not already
 * held by the FragmentManager.
 */
package com.dorvanex.huiben.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dorvanex.huiben.ui.huiben.HuiBenFragment;
import com.dorvanex.huiben.ui.msg.MsgFragment;
import com.dorvanex.huiben.ui.order.OrderFragment;
import com.dorvanex.huiben.ui.work.WorksFragment;

public class HomeAdapter extends FragmentPagerAdapter {

    private static final int HUI_BEN_INDEX = 0;
    private static final int WORKS_INDEX = 1;
    private static final int MSG_INDEX = 2;
    private static final int ORDER_INDEX = 3;

    public HomeAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Positions outside 0 to 3 match no case and return null; getCount returning 4 keeps the
        // pager from asking for them.
        switch (position) {
            case HUI_BEN_INDEX:
                fragment = new HuiBenFragment();
                break;
            case WORKS_INDEX:
                fragment = new WorksFragment();
                break;
            case MSG_INDEX:
                fragment = new MsgFragment();
                break;
            case ORDER_INDEX:
                fragment = new OrderFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 4;
    }

}
