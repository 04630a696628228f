/*
 * Declares five argument-free loads of order lists that the implementing presenter starts.
 */
package com.dorvanex.huiben.presenter.order;

/**
 * 订单 Presenter
 */

public interface IOrderPresenter {

    void loadAll();

    void loadPendingPay();

    void loadDesigning();

    void loadMaking();

    void loadFinished();
}
