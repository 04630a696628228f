/*
 * Callbacks the order screen receives: the default address to prefill, the created order and
 * payment success, plus the shared progress and message calls.
 */
package com.dorvanex.huiben.ui.huiben;

import com.dorvanex.huiben.bean.DefaultOrderInfoResp;
import com.dorvanex.huiben.bean.GenerateOrderResp;
import com.dorvanex.huiben.ui.base.IBaseView;

/**
 * 提交订单页面
 */
public interface IHuiBenGenerateOrderView extends IBaseView {

    void showDefaultAddress(DefaultOrderInfoResp resp);

    void generateOrderSuccess(GenerateOrderResp resp);

    void paySuccess();
}
