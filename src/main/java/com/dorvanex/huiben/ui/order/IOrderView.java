/*
 * Callbacks for the order list screen. There is one result method per status tab, each taking that
 * tab's rows, plus a hook for when the request needs a signed-in user.
 */
package com.dorvanex.huiben.ui.order;

import com.dorvanex.huiben.bean.OrderListResp;
import com.dorvanex.huiben.ui.base.IBaseView;

import java.util.List;

/**
 * 订单列表页面
 */
public interface IOrderView extends IBaseView {

    void showAllOrder(List<OrderListResp.DataBean.RowsBean> rows);

    void showPendingPay(List<OrderListResp.DataBean.RowsBean> rows);

    void showDesigning(List<OrderListResp.DataBean.RowsBean> rows);

    void showMaking(List<OrderListResp.DataBean.RowsBean> rows);

    void showFinished(List<OrderListResp.DataBean.RowsBean> rows);

    void needLogin();
}
