/*
 * Starts HomeActivity, waits until the book list has loaded from the test backend and lays the
 * screen out. It then prints every visible text and checks the pager's page count, the tab labels
 * and the list rows. collectTexts walks the view tree depth first and marks each list by its
 * resource entry name.
 */
package com.dorvanex.huiben.ui.home;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvanex.huiben.R;
import com.dorvanex.huiben.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The README's start: the app starts as Android starts it and prints what its home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    @Test
    public void startShowsFourTabsAndTheBookList() {
        TestSupport.startBackend();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView books = activity.findViewById(R.id.rv_huiben_list);
        // The list fills asynchronously, so a non-empty adapter shows that the response has
        // arrived.
        TestSupport.waitUntil(() -> books.getAdapter() != null && books.getAdapter().getItemCount() > 0);
        // Without measure and layout the list creates no rows, and getChildCount would stay 0.
        TestSupport.layout(activity.getWindow().getDecorView());

        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("== HomeActivity ==\n" + String.join("\n", texts));

        assertEquals(4, ((ViewPager) activity.findViewById(R.id.vp_home)).getAdapter().getCount());
        assertTrue(texts.containsAll(java.util.Arrays.asList("绘本", "作品", "消息", "订单")));
        assertTrue(books.getChildCount() > 0);
    }

    private static void collectTexts(View view, List<String> out) {
        // A hidden or gone view is skipped along with its whole subtree, so only on-screen texts
        // are printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof RecyclerView) out.add("-- list " + view.getResources().getResourceEntryName(view.getId()) + " --");
        // Empty texts are left out. Buttons are TextViews, so their labels are collected too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
