package com.dorvanex.huiben.presenter.order;

/**
 * 订单详情 Presenter
 */

public interface IOrderInfoPresenter {

    /**
     * 获取订单详情
     * @param orderNo 订单ID
     */
    void loadOrderInfo(String orderNo);

    /**
     * 取消订单
     * @param orderNo 订单ID
     * @param orderState 订单状态
     */
    void cancelOrder(String orderNo, int orderState);

    /**
     * 确认收货
     */
    void confirmReceive();

    /**
     * 更新订单
     */
    void updateOrder(String orderNo, int orderState);
}
