/*
 * Builds a popup window that lists type rows in a vertical recycler view, showing each row's text.
 * The constructor stores the context and list, then initView inflates the layout, binds rvTypes
 * through ButterKnife, and sizes the window to nine tenths of the screen width with wrap-content
 * height. Last, init attaches an adapter over the given list.
 */
package com.dorvanex.huiben.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanex.huiben.R;
import com.dorvanex.huiben.bean.HuiBenTypeResp;
import com.dorvanex.huiben.utils.ScreenUtils;
import com.dorvanex.huiben.utils.Utils;
import com.dorvanex.huiben.view.common.HBVerticalRecycleView;

import java.util.List;

public class HBHuiBenTypePopupWindow extends PopupWindow {

    private Context mContext;
    /**
     * This same list reference is handed to the adapter in init.
     */
    private List<HuiBenTypeResp.DataBean.RowsBean> mHuiBenTypes;

    /**
     * Filled by the generated binding when ButterKnife.bind runs in initView, and null before
     * that.
     */
    @BindView(R.id.rv_types)
    HBVerticalRecycleView rvTypes;

    public HBHuiBenTypePopupWindow(Context mContext,
                                   List<HuiBenTypeResp.DataBean.RowsBean> huiBenTypes) {
        this.mContext = mContext;
        this.mHuiBenTypes = huiBenTypes;
        this.initView();
    }

    private void initView() {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.popup_window_huiben_type, null);
        // Binding has to happen before init, which dereferences rvTypes.
        ButterKnife.bind(this, mView);
        // 设置弹出窗体的View
        this.setContentView(mView);
        Utils.init(mContext);
        int width = ScreenUtils.getScreenWidth();
        // Integer math multiplies first, so a 1080 px wide screen gives 1080 * 9 / 10 = 972.
        this.setWidth(width * 9 / 10);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(false);
        this.init();
    }

    private void init() {
        BaseQuickAdapter<HuiBenTypeResp.DataBean.RowsBean, BaseViewHolder> adapter =
                new BaseQuickAdapter<HuiBenTypeResp.DataBean.RowsBean, BaseViewHolder>(R.layout.item_home_huiben_types, mHuiBenTypes) {
                    @Override
                    protected void convert(BaseViewHolder helper, HuiBenTypeResp.DataBean.RowsBean item) {
                        // Each row shows the item's text in tv_type_name.
                        helper.setText(R.id.tv_type_name, item.getText());
                    }
                };
        this.rvTypes.setAdapter(adapter);
    }

    // 设置添加屏幕的背景透明度
    private void backgroundAlpha(Activity context, float bgAlpha) {
        // The alpha is set on the activity's own window attributes, and the change takes effect
        // only once setAttributes writes them back below.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
}
