/*
 * Checks the coupon screen. Exchanging a code shows local and server refusals, a valid code adds
 * one coupon to the list, and tapping a coupon returns it only when the screen has a calling
 * activity. The exchange helper idles before typing so earlier asynchronous work has settled, and
 * each step then checks the newest toast or the list size.
 */
package com.dorvanex.huiben.ui.me;

import android.app.Activity;
import android.content.ComponentName;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvanex.huiben.R;
import com.dorvanex.huiben.TestSupport;
import com.dorvanex.huiben.bean.MyCouponResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static com.dorvanex.huiben.TestSupport.row;
import static com.dorvanex.huiben.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Exchange a code, see the coupon, pick it for a result.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscountActivityTest {

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    @Test
    public void exchangeAndPickCoupon() {
        TestSupport.login();
        DiscountActivity activity = Robolectric.buildActivity(DiscountActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_coupon_list);

        // An empty code is refused without a request, so its toast is checked at once. An unknown
        // code needs a server round trip, so it is awaited.
        exchange(activity, "");
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        exchange(activity, "NOPE");
        TestSupport.waitUntil(() -> "兑换码无效".equals(ShadowToast.getTextOfLatestToast()));
        // HB10 is accepted, and the list then holds exactly one coupon with the new-user title.
        exchange(activity, "HB10");
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("新人优惠券", ((TextView) row(rv, 0).findViewById(R.id.tv_origin)).getText().toString());

        // 非 startActivityForResult 打开时点选无效
        tap(rv, 0);
        assertFalse(activity.isFinishing());
        // Giving the screen a calling activity makes it answer as if opened for a result. The next
        // tap sets RESULT_OK with the coupon under coupon_info.
        shadowOf(activity).setCallingActivity(new ComponentName(activity, Activity.class));
        tap(rv, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        MyCouponResp.DataBean.RowsBean coupon = (MyCouponResp.DataBean.RowsBean)
                shadowOf(activity).getResultIntent().getSerializableExtra("coupon_info");
        assertEquals("新人优惠券", coupon.getTitle());
    }

    @Test
    public void serverErrorIsShown() {
        TestSupport.login();
        // With every answer at 500, the initial coupon load fails with the shared server error
        // text.
        BackendServer.answerStatus(500);
        Robolectric.buildActivity(DiscountActivity.class).setup();
        TestSupport.waitForToast(TestSupport.SERVER_ERROR);
    }

    private static void exchange(DiscountActivity activity, String code) {
        // Idling lets the previous exchange's work finish before the field is overwritten.
        TestSupport.idle();
        ((EditText) activity.findViewById(R.id.et_invite_code)).setText(code);
        activity.findViewById(R.id.btn_exchange).performClick();
    }
}
