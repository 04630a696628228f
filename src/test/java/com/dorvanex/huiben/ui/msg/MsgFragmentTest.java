/*
 * Checks the messages tab of HomeActivity against the news rows that BackendServer answers. setUp
 * starts the backend, reaches the news list held in BackendServer's static seed by reflection, and
 * keeps a snapshot of it. Each test edits that live list before opening the tab. tearDown puts the
 * snapshot back, so no test's edits reach the next one. openMsgTab clicks the tab, waits for the
 * list's adapter, and forces a layout so that child views can be counted.
 */
package com.dorvanex.huiben.ui.msg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorvanex.huiben.R;
import com.dorvanex.huiben.TestSupport;
import com.dorvanex.huiben.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;

/** The messages tab of HomeActivity. */
@RunWith(RobolectricTestRunner.class)
public class MsgFragmentTest {

    /**
     * news is the very list object the seed holds, not a copy, so edits made through it change
     * what the server answers. seeded is the snapshot taken before each test.
     */
    private List<Object> news, seeded;

    /** The stand-in keeps its news in its seed. */
    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        Field f = BackendServer.class.getDeclaredField("seed");
        f.setAccessible(true);
        // seed is a static field, so get(null) reads it without an instance. Its news field is
        // then read from whatever object it holds.
        Object seed = f.get(null);
        f = seed.getClass().getDeclaredField("news");
        f.setAccessible(true);
        news = (List<Object>) f.get(seed);
        seeded = new ArrayList<>(news);
    }

    @After
    public void tearDown() {
        // The list is refilled in place rather than replaced, because news refers to the list
        // object the seed keeps.
        news.clear();
        news.addAll(seeded);
        TestSupport.reset();
    }

    private static RecyclerView openMsgTab() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.findViewById(R.id.tab_msg).performClick();
        RecyclerView list = activity.findViewById(R.id.rv_msg_list);
        // Layout is forced only once an adapter is attached; the child views the tests count exist
        // only after a layout pass with an adapter.
        TestSupport.waitUntil(() -> list.getAdapter() != null);
        TestSupport.layout(list);
        return list;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void listsTheNews() {
        RecyclerView list = openMsgTab();
        // This counts laid-out children, so it holds only while all seeded rows fit in the list's
        // visible area.
        assertEquals(news.size(), list.getChildCount());
        assertEquals(((Map<?, ?>) news.get(0)).get("title"), text(list.getChildAt(0).findViewById(R.id.tv_msg_title)));
    }

    @Test
    public void noNewsShowsTheEmptyView() {
        news.clear();
        RecyclerView list = openMsgTab();
        // With no rows the list is expected to hold one child, the empty view, and that child is
        // itself a TextView.
        assertEquals(1, list.getChildCount());
        assertEquals("暂无消息", text(list.getChildAt(0)));
    }

    @Test
    public void serverErrorShowsLoadFailed() {
        // From here every oper answers status 500, so loading the tab fails.
        BackendServer.answerStatus(500);
        Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(R.id.tab_msg).performClick();
        TestSupport.waitForToast("加载失败");
    }

    @Test
    public void unreadableAnswerShowsLoadFailed() {
        // A bare string among the rows cannot be read as a news object, so the whole answer is
        // expected to end in the same toast as a server error.
        news.add("not a row");
        Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(R.id.tab_msg).performClick();
        TestSupport.waitUntil(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
