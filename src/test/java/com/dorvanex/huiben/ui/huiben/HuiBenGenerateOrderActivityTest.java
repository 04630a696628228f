/*
 * Drives the order screen end to end with OrderFixture and TestSupport. Each test logs in, seeds
 * addresses on the backend, opens the screen and waits for the default address to load. It then
 * submits and inspects the OrderInfoActivity opened for the returned order id. The payment outcome
 * comes from the static PayTask.setResultStatus, which outlives a single test, so tearDown puts it
 * back after each one. The pick helper answers the request of the address or coupon screen
 * directly with a result intent, so the result path is tested without running those screens.
 */
package com.dorvanex.huiben.ui.huiben;

import android.app.Activity;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.dorvanex.huiben.R;
import com.dorvanex.huiben.TestSupport;
import com.dorvanex.huiben.bean.MyCouponResp;
import com.dorvanex.huiben.ui.me.DiscountActivity;
import com.dorvanex.huiben.ui.me.address.AddressSelectActivity;
import com.dorvanex.huiben.ui.order.OrderFixture;
import com.dorvanex.huiben.ui.order.OrderInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static com.dorvanex.huiben.ui.order.OrderFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Place an order (address, coupon, remark), pay through the Alipay stand-in, both outcomes.
 */
@RunWith(RobolectricTestRunner.class)
public class HuiBenGenerateOrderActivityTest {

    /**
     * PayTask's status is static, so a test that sets "9000" would otherwise leave a paid outcome
     * for the next one. The unpaid-order test relies on "6001" being in place without setting it.
     */
    @After
    public void tearDown() {
        PayTask.setResultStatus("6001");
        TestSupport.reset();
    }

    /** Picks a screen for a result and answers it with the given extra. */
    private static void pick(HuiBenGenerateOrderActivity a, int viewId, Class<?> screen, String key, java.io.Serializable row) {
        a.findViewById(viewId).performClick();
        // The click must start exactly the expected screen. That same intent is then answered with
        // RESULT_OK and the row under key.
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra(key, row));
        // Idling lets the screen's result handling update its views before the caller asserts on
        // them.
        TestSupport.idle();
    }

    @Test
    public void unpaidOrderWithCouponOpensItsDetails() throws Exception {
        TestSupport.login();
        OrderFixture.addAddress("张三");
        MyCouponResp.DataBean.RowsBean coupon = OrderFixture.coupon("HB10");
        HuiBenGenerateOrderActivity a = OrderFixture.orderScreen();
        // The default address arrives asynchronously. When two are seeded, the first one added is
        // the one shown here.
        TestSupport.waitUntil(() -> "张三".equals(text(a, R.id.tv_name)));
        // Picking the coupon writes its title into tv_coupon, and the order details later show the
        // reduced price.
        pick(a, R.id.tv_coupon, DiscountActivity.class, "coupon_info", coupon);
        assertEquals(coupon.getTitle(), text(a, R.id.tv_coupon));
        a.etBirthInfo.setText("生日快乐");

        // submit returns the new order id. With "6001" left by tearDown, the payment ends as
        // cancelled and the order stays unpaid.
        String id = OrderFixture.submit(a);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        OrderInfoActivity info = OrderFixture.info(id);
        assertEquals("待付款", text(info, R.id.tv_order_state));
        assertEquals("¥29.9", text(info, R.id.tv_price)); // 39.9 - 10
        assertEquals("生日快乐", text(info, R.id.tv_remark));
    }

    @Test
    public void paidOrderToAnotherAddressIsDesigning() throws Exception {
        TestSupport.login();
        OrderFixture.addAddress("张三");
        OrderFixture.addAddress("李四");
        PayTask.setResultStatus("9000");
        HuiBenGenerateOrderActivity a = OrderFixture.orderScreen();
        TestSupport.waitUntil(() -> "张三".equals(text(a, R.id.tv_name)));
        // address(1) is the second seeded address, so picking it replaces the default in tv_name
        // and becomes the shipping address on the order.
        pick(a, R.id.rl_address, AddressSelectActivity.class, "address_info", OrderFixture.address(1));
        assertEquals("李四", text(a, R.id.tv_name));

        String id = OrderFixture.submit(a);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        OrderInfoActivity info = OrderFixture.info(id);
        assertEquals("设计中", text(info, R.id.tv_order_state));
        // No coupon is picked here, so the full price is charged.
        assertEquals("¥39.9", text(info, R.id.tv_price));
        assertTrue(text(info, R.id.tv_address).startsWith("李四"));
    }

    @Test
    public void serverErrorsAreShown() throws Exception {
        TestSupport.login();
        OrderFixture.addAddress("张三");
        HuiBenGenerateOrderActivity a = OrderFixture.orderScreen();
        TestSupport.waitUntil(() -> "张三".equals(text(a, R.id.tv_name)));
        // From here every backend call answers 500, so submit, updateOrder and
        // loadDefaultOrderInfo each show their own failure toast.
        BackendServer.answerStatus(500);
        a.btnCommit.performClick();
        TestSupport.waitForToast(TestSupport.SERVER_ERROR);
        // updateOrder is called on the presenter directly, and its failure text differs from the
        // shared server error.
        a.mPresenter.updateOrder("1", 2);
        TestSupport.waitForToast("取消订单失败");
        a.mPresenter.loadDefaultOrderInfo();
        TestSupport.waitForToast(TestSupport.SERVER_ERROR);
        // None of these failures closes the screen.
        assertFalse(a.isFinishing());
    }

    @Test
    public void withoutAddressTheServerRefuses() throws Exception {
        TestSupport.login();
        HuiBenGenerateOrderActivity a = OrderFixture.orderScreen();
        // With no address seeded, loading the default address fails and a toast appears as soon as
        // the screen opens.
        TestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("没有默认地址", ShadowToast.getTextOfLatestToast());
        // Submitting without an address is refused with a toast, and no other screen is started.
        a.btnCommit.performClick();
        TestSupport.waitUntil(() -> "请选择收货地址".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
