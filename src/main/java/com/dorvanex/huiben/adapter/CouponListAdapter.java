/*
 * Shows a user's coupons as list rows, copying price, title, description and expiry text from each
 * coupon bean into item_discount_coupon_list and turning the state code into a used or unused
 * label.
 */
package com.dorvanex.huiben.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanex.huiben.R;
import com.dorvanex.huiben.bean.MyCouponResp;

import java.util.List;

public class CouponListAdapter extends BaseQuickAdapter<MyCouponResp.DataBean.RowsBean, BaseViewHolder> {
    private List<MyCouponResp.DataBean.RowsBean> mCouponList;

    public CouponListAdapter(List<MyCouponResp.DataBean.RowsBean> data) {
        super(R.layout.item_discount_coupon_list, data);
        mCouponList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCouponResp.DataBean.RowsBean item) {
        helper.setText(R.id.tv_count, item.getPrice());
        helper.setText(R.id.tv_origin, item.getTitle());
        helper.setText(R.id.tv_details, item.getDesc());
        helper.setText(R.id.tv_validate_date, item.getOverTime());
        // Only the exact string "1" reads as used; any other value, including null, which
        // TextUtils.equals tolerates, shows the unused label.
        helper.setText(R.id.tv_state, TextUtils.equals(item.getState(),"1")?"已使用":"未使用");
    }
}
