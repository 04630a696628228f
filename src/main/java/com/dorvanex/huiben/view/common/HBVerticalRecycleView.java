/*
 * A RecyclerView that sets a vertical, non-reversed LinearLayoutManager when a layout inflates it,
 * so layouts need no layout manager of their own.
 */
package com.dorvanex.huiben.view.common;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 纵向排列的 RecyclerView
 */
public class HBVerticalRecycleView extends RecyclerView {

    public HBVerticalRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }
}
