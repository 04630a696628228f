package com.dorvanex.huiben;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.dorvanex.huiben.app.HBApplication;
import com.dorvanex.huiben.bean.LoginResp;
import com.dorvanex.huiben.data.UserInfo;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: the backend stand-in, waiting on the paused main looper, and a logged-in user.
 */
public final class TestSupport {

    public static final String PASSWORD = "123456";
    /** The status message of the stand-in's HTTP 500 answer, as the app reads it. */
    public static final String SERVER_ERROR = "Internal Server Error";
    private static final String MEMBER = "http://app.picbook.example/Ajax/AjaxMember.aspx?oper=";
    private static long nextPhone = 13800000000L + (System.nanoTime() % 1000000) * 10;

    private TestSupport() {
    }

    public static void startBackend() {
        BackendServer.start();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until cond holds; fails after 10 s. */
    public static void waitUntil(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Idles until a toast with this text has shown, then forgets the toasts shown so far. */
    public static void waitForToast(String text) {
        waitUntil(() -> ShadowToast.showedToast(text));
        ShadowToast.reset();
    }

    /** Measures and lays out a view tree on a 1080x1920 screen, so that lists make their rows. */
    public static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Lays out the list's screen and returns its row at pos. */
    public static View row(RecyclerView rv, int pos) {
        layout(rv.getRootView());
        return rv.getLayoutManager().findViewByPosition(pos);
    }

    /** A finger tap (down, up) on row pos, as the adapters' OnItemClickListener reads it. */
    public static void tap(RecyclerView rv, int pos) {
        View v = row(rv, pos);
        float x = v.getLeft() + v.getWidth() / 2f, y = v.getTop() + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Registers a fresh phone on the stand-in and logs it in as the app's login does; returns the phone. */
    public static String login() {
        startBackend();
        String phone = String.valueOf(nextPhone++);
        get(MEMBER + "sendnotecode&tell=" + phone);
        get(MEMBER + "addmember&tell=" + phone + "&pwd=" + PASSWORD + "&name=" + phone + "&yzkey=" + BackendServer.lastCode(phone));
        LoginResp.DataBean data = new Gson().fromJson(get(MEMBER + "login&tell=" + phone + "&pwd=" + PASSWORD), LoginResp.class).getData();
        UserInfo userInfo = HBApplication.getUserInfo();
        userInfo.setUserId(Long.parseLong(data.getUserId()));
        userInfo.setPhone(data.getPhone());
        userInfo.setHeadImg(data.getHeadImg());
        userInfo.setCode(data.getCode());
        userInfo.setLogKey(data.getLogKey());
        return phone;
    }

    /** For @After: lets ButterKnife's click guard reset and logs out. */
    public static void reset() {
        BackendServer.answerStatus(200);
        idle();
        HBApplication.getUserInfo().clearUserInfo();
    }

    private static String get(String url) {
        try {
            return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
