/*
 * Checks the works tab of HomeActivity. A hint shows while no one is logged in; after login and an
 * order, the tab lists that order's work. member calls AjaxMember opers straight over HTTP with
 * the current login key, so the address and the order are created without going through any
 * screen. Pausing and resuming the same activity is what the test relies on to make the tab load
 * again with the new state.
 */
package com.dorvanex.huiben.ui.work;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorvanex.huiben.R;
import com.dorvanex.huiben.TestSupport;
import com.dorvanex.huiben.app.HBApplication;
import com.dorvanex.huiben.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;

/** The works tab of HomeActivity. */
@RunWith(RobolectricTestRunner.class)
public class WorksFragmentTest {

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    private static String member(String oper) throws IOException {
        // oper may carry further parameters after its name, as the address and order calls do, and
        // the key is appended last. Call this only after TestSupport.login, since it reads the
        // logged-in user's key.
        String url = "http://app.picbook.example/Ajax/AjaxMember.aspx?oper=" + oper + "&key=" + HBApplication.getUserInfo().getLogKey();
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
    }

    @Test
    public void hintUntilLoggedInThenTheOrderedWork() throws IOException {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        View hint = home.get().findViewById(R.id.tv_works_hint);
        assertEquals(View.VISIBLE, hint.getVisibility());

        TestSupport.login();
        member("addaddress&username=a&usertel=1&pro=p&city=c&dis=d");
        // Takes the first "id":<digits> from the address list JSON; with a single address, that is
        // the one just added.
        Matcher id = Pattern.compile("\"id\":(\\d+)").matcher(member("getaddress"));
        // group(1) is valid only after a successful find, so a list with no id makes the next line
        // throw IllegalStateException.
        id.find();
        member("addorder&picbookid=1&piclist=upload/w1.jpg&addid=" + id.group(1));
        // The reload happens on the same activity, so the hint view read earlier is the one
        // checked below.
        home.pause().resume();
        RecyclerView list = home.get().findViewById(R.id.rv_works);
        TestSupport.waitUntil(() -> list.getAdapter() != null);
        TestSupport.layout(list);
        assertEquals(View.GONE, hint.getVisibility());
        assertEquals(1, list.getChildCount());
        // The row shows the ordered book's title, in a view that reuses the message row's id
        // tv_msg_title.
        assertEquals("小王子的星球", ((TextView) list.getChildAt(0).findViewById(R.id.tv_msg_title)).getText().toString());
    }

    @Test
    public void wrongKeyShowsTheServerMessage() {
        TestSupport.login();
        // A key the server does not know is answered as if no one were logged in, and the tab is
        // expected to show the server's message 请先登录.
        HBApplication.getUserInfo().setLogKey("wrong");
        Robolectric.buildActivity(HomeActivity.class).setup();
        TestSupport.waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }
}
