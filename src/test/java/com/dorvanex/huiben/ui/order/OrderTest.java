/*
 * Runs the orders tab and the order details screen end to end against BackendServer. Each order is
 * built through OrderFixture: log in, add an address, open the order screen for book 1, and
 * submit. After changes, the tab is reopened from a fresh HomeActivity. show switches the state
 * filter and waits for an exact row count, so a wrong count shows up as a wait that does not end
 * rather than as a failed assertEquals. PayTask's result status is set per case to steer the
 * payment outcome.
 */
package com.dorvanex.huiben.ui.order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.dorvanex.huiben.R;
import com.dorvanex.huiben.TestSupport;
import com.dorvanex.huiben.ui.account.LoginActivity;
import com.dorvanex.huiben.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static com.dorvanex.huiben.ui.order.OrderFixture.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The orders tab's five lists and the order's details (cancel, pay, confirm receipt).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @After
    public void tearDown() {
        // The payment outcome is held statically by PayTask, so it is put back after each test;
        // otherwise a "9000" set by one test would carry into the next.
        PayTask.setResultStatus("6001");
        TestSupport.reset();
    }

    private static HomeActivity ordersTab() {
        // Each call builds a new HomeActivity, so its lists are loaded fresh from the server.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tab_order).performClick();
        return home;
    }

    /** Switches the list and waits until it holds count rows. */
    private static RecyclerView show(HomeActivity home, int tab, int count) {
        home.findViewById(tab).performClick();
        RecyclerView rv = home.findViewById(R.id.rv_order_list);
        // Waits on the adapter's item count rather than on laid-out children, so no layout pass is
        // needed.
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == count);
        return rv;
    }

    @Test
    public void ordersTabListsByStateAndOpensTheOrder() throws Exception {
        TestSupport.login();
        OrderFixture.addAddress("张三");
        String id = OrderFixture.submit(OrderFixture.orderScreen());
        HomeActivity home = ordersTab();
        // A submitted but unpaid order is expected in the all and pending-pay lists, and not in
        // the designing list.
        show(home, R.id.btn_all, 1);
        show(home, R.id.btn_designing, 0);
        RecyclerView rv = show(home, R.id.btn_pending_pay, 1);

        assertEquals("待付款", ((TextView) TestSupport.row(rv, 0).findViewById(R.id.tv_order_state)).getText().toString());
        TestSupport.tap(rv, 0);
        // Tapping the row must open OrderInfoActivity with the same id that submit returned.
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(OrderInfoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(id, open.getStringExtra("order_info"));
    }

    @Test
    public void detailsCancelPayAndConfirmReceipt() throws Exception {
        TestSupport.login();
        OrderFixture.addAddress("张三");
        String first = OrderFixture.submit(OrderFixture.orderScreen());
        // The first order gets cancelled; the second is taken through payment and then receipt.
        String second = OrderFixture.submit(OrderFixture.orderScreen());

        OrderInfoActivity a = OrderFixture.info(first);
        a.btnCancel.performClick();
        TestSupport.waitUntil(() -> "已取消".equals(text(a, R.id.tv_order_state)));
        // After cancelling, the pay button is expected to be hidden.
        assertEquals(View.GONE, a.btnPay.getVisibility());

        OrderInfoActivity b = OrderFixture.info(second);
        // Clears earlier toasts, so the wait below matches only a toast raised by this click.
        ShadowToast.reset();
        b.btnPay.performClick();
        TestSupport.waitUntil(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        // A cancelled payment leaves the state at 待付款.
        assertEquals("待付款", text(b, R.id.tv_order_state));
        // With result status "9000", the next pay click is expected to move the order to 设计中.
        PayTask.setResultStatus("9000");
        b.btnPay.performClick();
        TestSupport.waitUntil(() -> "设计中".equals(text(b, R.id.tv_order_state)));
        // The test moves the order to state 3 through the presenter itself; the screen is then
        // expected to show btnConfirm.
        b.mPresenter.updateOrder(second, 3); // 店家开始制作
        TestSupport.waitUntil(() -> b.btnConfirm.getVisibility() == View.VISIBLE);
        b.btnConfirm.performClick();
        TestSupport.waitUntil(() -> "已完成".equals(text(b, R.id.tv_order_state)));

        HomeActivity home = ordersTab();
        // Two orders in all, none pending payment (one cancelled, one finished), and one in the
        // finished list.
        show(home, R.id.btn_all, 2);
        show(home, R.id.btn_pending_pay, 0);
        show(home, R.id.btn_finished, 1);
    }

    @Test
    public void serverErrorsAreShownNotCrashed() throws Exception {
        TestSupport.login();
        OrderFixture.addAddress("张三");
        String id = OrderFixture.submit(OrderFixture.orderScreen());
        // The details screen is opened and loaded before the server starts failing, so its buttons
        // act on an order that is already on screen.
        OrderInfoActivity a = OrderFixture.info(id);
        HomeActivity home = ordersTab();
        show(home, R.id.btn_all, 1);
        BackendServer.answerStatus(500);
        // Each state filter, ending on all, must show TestSupport.SERVER_ERROR as a toast rather
        // than crash.
        for (int tab : new int[]{R.id.btn_pending_pay, R.id.btn_designing, R.id.btn_making, R.id.btn_finished, R.id.btn_all}) {
            home.findViewById(tab).performClick();
            TestSupport.waitForToast(TestSupport.SERVER_ERROR);
        }
        a.btnCancel.performClick();
        TestSupport.waitForToast("取消订单失败");
        PayTask.setResultStatus("9000");
        // Even with a successful PayTask status, paying is expected to end in the same "取消订单失败"
        // toast as the cancel path.
        a.btnPay.performClick();
        TestSupport.waitForToast("取消订单失败");
        a.btnConfirm.performClick();
        TestSupport.waitForToast(TestSupport.SERVER_ERROR);
        a.mPresenter.loadOrderInfo(id);
        // Reloading expects the literal "server error" toast rather than SERVER_ERROR, and the
        // state shown before the failures stays on screen.
        TestSupport.waitForToast("server error");
        assertEquals("待付款", text(a, R.id.tv_order_state));
    }

    @Test
    public void unknownOrderAndLoggedOut() {
        TestSupport.login();
        // The id "0" belongs to no order, so loading it is expected to fail with 订单不存在.
        OrderInfoActivity a = Robolectric.buildActivity(OrderInfoActivity.class,
                new Intent().putExtra("order_info", "0")).setup().get();
        TestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        // After that failure the state text stays empty and the pay button stays hidden.
        assertEquals("", text(a, R.id.tv_order_state));
        assertEquals(View.GONE, a.btnPay.getVisibility());

        // After reset, choosing the pending-pay list is expected to start LoginActivity instead of
        // loading orders.
        TestSupport.reset();
        HomeActivity home = ordersTab();
        home.findViewById(R.id.btn_pending_pay).performClick();
        TestSupport.waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
