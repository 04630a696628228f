/*
 * Renders each order as a row with its number, state text, cover, title, description and price,
 * using OrderUtil to turn the numeric state into a label.
 */
package com.dorvanex.huiben.adapter;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dorvanex.huiben.R;
import com.dorvanex.huiben.app.HBApplication;
import com.dorvanex.huiben.bean.OrderListResp;
import com.dorvanex.huiben.util.order.OrderUtil;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderListResp.DataBean.RowsBean, BaseViewHolder> {

    public OrderListAdapter(List<OrderListResp.DataBean.RowsBean> data) {
        super(R.layout.item_order_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListResp.DataBean.RowsBean item) {
        helper.setText(R.id.tv_order_num, "订单号 " + item.getOrderId());
        // orderState arrives as a string; Integer.parseInt throws NumberFormatException if it is
        // null or not a whole number.
        helper.setText(R.id.tv_order_state, OrderUtil.getOrderStateText(Integer.parseInt(item.getOrderState())));
        ((SimpleDraweeView) helper.getView(R.id.img_cover)).setImageURI(Uri.parse("http://app.picbook.example/" + item.getImageUrl()));
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getPicDesc());
        // The rmb_symbol string resource serves as the format pattern, and the present price fills
        // its placeholder.
        helper.setText(R.id.tv_price, String.format(HBApplication.getInstance().getString(R.string.rmb_symbol), item.getPresentPrice()));
    }
}
