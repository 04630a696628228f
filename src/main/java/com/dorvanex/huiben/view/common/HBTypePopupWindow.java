/*
 * A dropdown popup that lists type rows. Tapping a row passes that row's id to the registered
 * OnTypeSelectedListener and then dismisses the popup. The constructor stores the context and
 * list, and init inflates and binds the layout, attaches the adapter and the click listener, and
 * sizes the window. setListener returns the window so it can be chained before showing.
 * setLatestView and setRecommendView only store references.
 */
package com.dorvanex.huiben.view.common;

import android.content.Context;
import android.support.v7.content.res.AppCompatResources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorvanex.huiben.R;
import com.dorvanex.huiben.bean.HuiBenTypeResp;
import com.dorvanex.huiben.ui.huiben.IHuiBenLatestView;
import com.dorvanex.huiben.ui.huiben.IHuiBenRecommendView;
import com.dorvanex.huiben.utils.ScreenUtils;

import java.util.List;

public class HBTypePopupWindow extends PopupWindow {
    private List<HuiBenTypeResp.DataBean.RowsBean> mHuiBenTypes;

    @BindView(R.id.rv_types)
    HBVerticalRecycleView rvTypes;

    private Context mContext;
    private IHuiBenLatestView mLatestView;
    private IHuiBenRecommendView mRecommendView;
    /**
     * Called with no null check when a row is tapped, so it has to be set through setListener
     * first.
     */
    public OnTypeSelectedListener listener;

    public HBTypePopupWindow(Context context,
                             List<HuiBenTypeResp.DataBean.RowsBean> huiBenTypes) {
        super(context);
        mContext = context;
        mHuiBenTypes = huiBenTypes;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_window_huiben_type, null);
        // Must run before rvTypes is used below.
        ButterKnife.bind(this, view);
        BaseQuickAdapter<HuiBenTypeResp.DataBean.RowsBean, BaseViewHolder> adapter =
                new BaseQuickAdapter<HuiBenTypeResp.DataBean.RowsBean, BaseViewHolder>(R.layout.item_home_huiben_types, mHuiBenTypes) {
                    @Override
                    protected void convert(BaseViewHolder helper, HuiBenTypeResp.DataBean.RowsBean item) {
                        helper.setText(R.id.tv_type_name, item.getText());
                    }
                };
        rvTypes.setAdapter(adapter);
        rvTypes.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions past the end of the list are ignored, so nothing is reported and the
                // popup stays open.
                if (position < mHuiBenTypes.size()) {
                    HuiBenTypeResp.DataBean.RowsBean type = mHuiBenTypes.get(position);
                    String typeId = type.getId();
                    listener.onTypeSelected(typeId);
                    // Dismissing comes after the listener has received the id.
                    dismiss();
                }
            }
        });

        int screenWidth = ScreenUtils.getScreenWidth();
        setContentView(view);
        // For example, a 1080 px wide screen gives 1080 * 2 / 5 = 432.
        setWidth(screenWidth * 2 / 5);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(AppCompatResources.getDrawable(mContext, R.color.color_primary_dark));
        setFocusable(true);
        // With focus and outside touch both enabled, a tap outside the popup closes it.
        setOutsideTouchable(true);
        update();
    }

    /**
     * Returns this so the call can be chained right after the constructor.
     */
    public HBTypePopupWindow setListener(OnTypeSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public void setLatestView(IHuiBenLatestView latestView) {
        mLatestView = latestView;
    }

    public void setRecommendView(IHuiBenRecommendView recommendView) {
        mRecommendView = recommendView;
    }

    public interface OnTypeSelectedListener {
        void onTypeSelected(String id);
    }
}
