/*
 * Order contract: create, list, fetch, update or cancel orders. Every method except createOrder
 * takes order number, order time and express number strings.
 */
package com.dorvanex.huiben.presenter;

public interface IOrderPresenter {

    void createOrder();

    void getOrderList(String orderNo, String orderTime, String express_number, int orderStatus);

    void getOrderInfo(int id, String orderNo, String orderTime, String express_number);

    void updateOrderState(int id, String orderNo, String orderTime, String express_number, int orderStatus);

    void cancelOrder(int id, String orderNo, String orderTime, String express_number, int orderStatus);
}
