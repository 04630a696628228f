package com.dorvanex.huiben.ui.me;

import com.dorvanex.huiben.bean.MyCouponResp;
import com.dorvanex.huiben.ui.base.IBaseView;

/**
 * @描述 : 我的优惠券页面View
 */
public interface IDiscountView extends IBaseView {

    /**
     * 显示优惠券列表
     * @param resp
     */
    void showMyCouponList(MyCouponResp resp);
}
