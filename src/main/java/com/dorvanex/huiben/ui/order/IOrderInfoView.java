/*
 * Callbacks for the order detail screen: show the loaded order data, and confirm cancel, payment
 * and receipt.
 */
package com.dorvanex.huiben.ui.order;

import com.dorvanex.huiben.bean.OrderInfoResp;
import com.dorvanex.huiben.ui.base.IBaseView;

/**
 * 订单详情页面
 */
public interface IOrderInfoView extends IBaseView {

    void showOrderInfo(OrderInfoResp resp);

    void cancelOrderSuccess();

    void paySuccess();

    void confirmReceiveSuccess();
}
