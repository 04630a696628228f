/*
 * Prepares order tests by driving the app's own MinePresenterImpl and activities rather than
 * writing server state directly. An instance is handed to a presenter as its view. Each outcome
 * callback stores what the presenter reported in mResult, and await blocks until that field is
 * set. It fails on a String, which is an error message, and otherwise returns the stored response.
 * Every static helper builds a fresh instance, so a result never carries over between calls.
 * orderScreen, submit and info are used in that order: open the order screen, submit an order,
 * then open its details.
 */
package com.dorvanex.huiben.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dorvanex.huiben.R;
import com.dorvanex.huiben.TestSupport;
import com.dorvanex.huiben.bean.HuiBenInfoResp;
import com.dorvanex.huiben.bean.MyCouponResp;
import com.dorvanex.huiben.bean.MyShippingAddressResp;
import com.dorvanex.huiben.presenter.impl.MinePresenterImpl;
import com.dorvanex.huiben.ui.huiben.HuiBenGenerateOrderActivity;
import com.dorvanex.huiben.ui.me.IDiscountView;
import com.dorvanex.huiben.ui.me.address.IAddressEditView;
import com.dorvanex.huiben.ui.me.address.IAddressSelectView;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.robolectric.Shadows.shadowOf;

/** Order tests' setup through the app's own presenters and screens. */
public class OrderFixture implements IAddressEditView, IDiscountView, IAddressSelectView {

    /**
     * Null until a callback fires. A String means failure (from showMsg, invalidAddressInfo or
     * saveFailed), Boolean.TRUE means a save succeeded, and any other object is the response the
     * helper asked for.
     */
    private Object mResult;

    /** The first address added is the default. */
    public static void addAddress(String name) {
        OrderFixture f = new OrderFixture();
        // The cast selects which view interface the presenter is built for, since the fixture
        // implements three of them.
        new MinePresenterImpl((IAddressEditView) f).addShippingAddress(name, "13900000000", "518000", "幸福路1号", "广东省", "深圳市", "南山区");
        // Waits for saveSuccess; a validation or save failure throws an AssertionError carrying
        // the message.
        f.await();
    }

    public static MyShippingAddressResp.DataBean.RowsBean address(int index) {
        OrderFixture f = new OrderFixture();
        new MinePresenterImpl((IAddressSelectView) f).getSelectAddress();
        // index counts rows in the order the server lists them; an index past the end throws
        // IndexOutOfBoundsException.
        return ((MyShippingAddressResp) f.await()).getData().getRows().get(index);
    }

    public static MyCouponResp.DataBean.RowsBean coupon(String code) {
        OrderFixture f = new OrderFixture();
        new MinePresenterImpl((IDiscountView) f).exchangeCoupon(code);
        // Returns row 0 of the coupon list that the presenter reports through showMyCouponList. A
        // failed exchange arrives as a message and throws instead.
        return ((MyCouponResp) f.await()).getData().getRows().get(0);
    }

    /** The order screen for book 1, as HuiBenMakeActivity opens it. */
    public static HuiBenGenerateOrderActivity orderScreen() throws Exception {
        // Fetches book 1 over HTTP and parses it into HuiBenInfoResp, the type the order screen
        // reads from its huiben_info extra.
        String json = new OkHttpClient().newCall(new Request.Builder()
                .url("http://app.picbook.example/Ajax/AjaxPicBook.aspx?oper=getpicbookinfobyid&ID=1").build()).execute().body().string();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HuiBenGenerateOrderActivity.class)
                .putExtra("huiben_img", "upload/a.jpg,upload/b.jpg")
                .putExtra("huiben_info", new Gson().fromJson(json, HuiBenInfoResp.class));
        return Robolectric.buildActivity(HuiBenGenerateOrderActivity.class, intent).setup().get();
    }

    /** Submits once the address shows; returns the id of the order whose details open after paying. */
    public static String submit(HuiBenGenerateOrderActivity a) {
        // Commit is clicked only after tv_name has text, that is, once the address is on screen.
        TestSupport.waitUntil(() -> text(a, R.id.tv_name).length() > 0);
        a.findViewById(R.id.btn_commit).performClick();
        // The screen is waited on until it finishes; after that, the activities it started can be
        // inspected.
        TestSupport.waitUntil(a::isFinishing);
        Intent info = shadowOf(a).getNextStartedActivity(); // the last one, after HomeActivity
        // If the last started activity is anything other than OrderInfoActivity, the helper fails
        // with the Intent as the message.
        if (!OrderInfoActivity.class.getName().equals(info.getComponent().getClassName())) throw new AssertionError(info);
        // The order id travels as the String extra order_info, the same extra that info() passes
        // back in.
        return info.getStringExtra("order_info");
    }

    public static OrderInfoActivity info(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderInfoActivity.class).putExtra("order_info", id);
        OrderInfoActivity a = Robolectric.buildActivity(OrderInfoActivity.class, intent).setup().get();
        // Returns only once tv_order_state has text, so callers can read the loaded order straight
        // away.
        TestSupport.waitUntil(() -> text(a, R.id.tv_order_state).length() > 0);
        return a;
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private Object await() {
        TestSupport.waitUntil(() -> mResult != null);
        // A String result is a failure message, so it is raised as the assertion text rather than
        // handed to a caller that would cast it.
        if (mResult instanceof String) throw new AssertionError(mResult);
        return mResult;
    }

    /**
     * The progress callbacks do nothing; only the outcome callbacks below set mResult.
     */
    public void showProgress() {}

    public void hideProgress() {}

    /**
     * showMsg, invalidAddressInfo and saveFailed all store a String, which await turns into a
     * failure.
     */
    public void showMsg(String msg) {
        mResult = msg;
    }

    public void invalidAddressInfo(String msg) {
        mResult = msg;
    }

    public void saveSuccess() {
        mResult = true;
    }

    public void saveFailed(String msg) {
        mResult = msg;
    }

    public void showMyCouponList(MyCouponResp resp) {
        mResult = resp;
    }

    public void showAddress(MyShippingAddressResp resp) {
        mResult = resp;
    }
}
