/*
 * Shows one adapter page as its only child and turns pages either by swipe or through nextPage and
 * previousPage. setAdapter starts at page 0 and listens for data changes. turnTo range-checks the
 * target, and showPage swaps the child, offering the old child to the adapter for reuse.
 * onTouchEvent tracks the horizontal drag, which dispatchDraw paints as a shadow strip, and it
 * turns a page when the finger lifts past the threshold.
 */
package com.dorvanex.huiben.view.pageflip;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

/**
 * 翻页控件：显示 adapter 的当前页；向左划翻到下一页，向右划回到上一页，拖动时翻起的一边带阴影。
 */
public class PageWidget extends FrameLayout {
    private BaseAdapter mAdapter;
    private int mCurrent;
    private float mDownX;
    private float mDragX;
    private final float mThreshold;
    private final Paint mShadow = new Paint();

    public PageWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is 48 dp converted to pixels, so at density 2.0 a swipe must travel more than 96
        // px.
        mThreshold = 48 * getResources().getDisplayMetrics().density;
        mShadow.setColor(0x40000000);
        setWillNotDraw(false);
    }

    public void setAdapter(BaseAdapter adapter) {
        mAdapter = adapter;
        mCurrent = 0;
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                // Keeps the position inside the new count. If the count drops to 0, the position
                // becomes 0 and showPage adds no child.
                mCurrent = Math.max(0, Math.min(mCurrent, mAdapter.getCount() - 1));
                showPage();
            }
        });
        showPage();
    }

    public int getCurrentPosition() {
        return mCurrent;
    }

    /**
     * @return 已是最后一页时返回 false
     */
    public boolean nextPage() {
        return turnTo(mCurrent + 1);
    }

    /**
     * @return 已是第一页时返回 false
     */
    public boolean previousPage() {
        return turnTo(mCurrent - 1);
    }

    private boolean turnTo(int position) {
        if (mAdapter == null || position < 0 || position >= mAdapter.getCount()) {
            return false;
        }
        mCurrent = position;
        showPage();
        return true;
    }

    private void showPage() {
        View old = getChildCount() > 0 ? getChildAt(0) : null;
        // The old child must be detached before the adapter can hand it back, because a view that
        // already has a parent cannot be added again.
        removeAllViews();
        if (mCurrent < mAdapter.getCount()) {
            addView(mAdapter.getView(mCurrent, old, this));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                mDragX = event.getX() - mDownX;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - mDownX;
                if (dx < -mThreshold) {
                    nextPage();
                } else if (dx > mThreshold) {
                    previousPage();
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // Both UP and CANCEL reach this point, so the shadow clears however the gesture
                // ends.
                mDragX = 0;
                invalidate();
                break;
        }
        // Consuming every event, DOWN included, keeps MOVE and UP coming to this view.
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // 翻起的部分：向左拖时在右边，向右拖时在左边
        if (mDragX < 0) {
            // A drag of -100 px on a 1080 px wide view shades x 980 to 1080. The shadow is drawn
            // after the children, so it lies over the page.
            canvas.drawRect(getWidth() + mDragX, 0, getWidth(), getHeight(), mShadow);
        } else if (mDragX > 0) {
            canvas.drawRect(0, 0, mDragX, getHeight(), mShadow);
        }
    }
}
