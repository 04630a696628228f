/*
 * Exercises the picture-book flow from HomeActivity against BackendServer: the list with its
 * latest and recommended tabs, type popup and pull-to-refresh, then collecting, details with
 * sharing, reading with page turns, and making. In making, a photo is picked and uploaded for each
 * page before the order screen opens. The helpers home and info chain activities the way the app
 * does: they take each started intent from Robolectric's shadow and set up the next activity with
 * it. Asynchronous loads are awaited with TestSupport.waitUntil. Failure tests check that an
 * unknown book id and a 500 answer each produce one toast per screen. A last test checks the crop
 * arithmetic of CutProcess on its own.
 */
package com.dorvanex.huiben.ui.huiben;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorvanex.huiben.R;
import com.dorvanex.huiben.TestSupport;
import com.dorvanex.huiben.adapter.HuiBenListAdapter;
import com.dorvanex.huiben.adapter.HuiBenMakeAdapter;
import com.dorvanex.huiben.bean.HuiBenInfoResp;
import com.dorvanex.huiben.bean.HuiBenListResp.DataBean.RowsBean;
import com.dorvanex.huiben.bean.extend.HuiBenMakeItem;
import com.dorvanex.huiben.ui.home.HomeActivity;
import com.dorvanex.huiben.util.image.CutProcess;
import com.dorvanex.huiben.view.pageflip.PageWidget;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Browse, collect, details, read and make, from HomeActivity against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HuiBenTest {

    @After
    public void tearDown() {
        // Clears the backend and app state between tests.
        TestSupport.reset();
    }

    @Test
    public void browseSwitchesLatestRecommendedTypeAndRefreshes() {
        HomeActivity home = home();
        ViewPager pager = home.findViewById(R.id.vp_huiben);
        // all is the unfiltered count on the latest tab. Each filter below must be strictly
        // smaller, and each return to the full list must restore this count.
        int all = rows(home).size();

        // The recommend button moves the pager to page 1 and limits the list to rows whose tuijian
        // is 1.
        home.findViewById(R.id.btn_recommend).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(rows(home).size() > 0 && rows(home).size() < all);
        for (RowsBean row : rows(home)) assertEquals(1, row.getTuijian());
        // Swiping back to page 0 must also check the latest button, so tabs and buttons stay in
        // step in both directions.
        pager.setCurrentItem(0);
        assertTrue(((RadioButton) home.findViewById(R.id.btn_latest)).isChecked());
        assertEquals(all, rows(home).size());

        // Row 0 of the popup is the all-types entry. Tapping row 2 filters the list to one type
        // and dismisses the popup.
        RecyclerView types = typePopup(home);
        assertEquals("全部", ((TextView) types.getChildAt(0)).getText().toString());
        TestSupport.tap(types, 2);
        // The expected type id is read from the first filtered row, and then every row must share
        // it.
        int typeId = rows(home).get(0).getTypeId();
        assertTrue(rows(home).size() < all);
        for (RowsBean row : rows(home)) assertEquals(typeId, row.getTypeId());
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // typePopup reopens the popup because choosing a type closed it. Row 0 brings back the
        // full list.
        TestSupport.tap(typePopup(home), 0);
        assertEquals(all, rows(home).size());

        SwipeRefreshLayout srl = home.findViewById(R.id.srl_huiben);
        Object before = ((RecyclerView) home.findViewById(R.id.rv_huiben_list)).getAdapter();
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(srl, "mListener")).onRefresh();
        // The spinner must be on right after the call and off once the reload ends. The reload
        // installs a new adapter with the same row count.
        assertTrue(srl.isRefreshing());
        TestSupport.waitUntil(() -> !srl.isRefreshing());
        assertNotSame(before, ((RecyclerView) home.findViewById(R.id.rv_huiben_list)).getAdapter());
        assertEquals(all, rows(home).size());
    }

    @Test
    public void collectFromTheList() {
        // The same row's button is clicked twice. The first click collects the book, and the
        // second is answered as already collected.
        View collect = ((RecyclerView) home().findViewById(R.id.rv_huiben_list)).getChildAt(0).findViewById(R.id.btn_collect);
        collect.performClick();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        collect.performClick();
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailsOfTwoBooksCollectAndShare() {
        // Rows 0 and 1 each go through a fresh HomeActivity, so the details screen is checked for
        // two different books.
        for (int i = 0; i < 2; i++) {
            HuiBenInfoActivity info = info(i);
            // The row passed in huiben_info is what the loaded title and subtitle must match.
            RowsBean row = (RowsBean) info.getIntent().getSerializableExtra("huiben_info");
            assertEquals(row.getTitle(), text(info, R.id.tv_title));
            assertEquals(row.getSubTitle(), text(info, R.id.tv_sub_title));
            assertTrue(text(info, R.id.tv_price).startsWith("¥") && !text(info, R.id.tv_desc).isEmpty());
            click(info, R.id.btn_collect);
            assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
            click(info, R.id.btn_collect);
            assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
            // Share starts a chooser whose wrapped intent carries the book title as its subject.
            click(info, R.id.btn_share);
            Intent chooser = shadowOf(info).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals(row.getTitle(), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_SUBJECT));
        }
    }

    @Test
    public void readingTwoBooksTurnsPagesForwardAndBack() {
        for (int i = 0; i < 2; i++) {
            HuiBenInfoActivity info = info(i);
            click(info, R.id.btn_read);
            // The reading screen is built from the intent started by the read button, so it
            // receives the same extras.
            HuiBenReadingActivity reading = Robolectric.buildActivity(HuiBenReadingActivity.class,
                    shadowOf(info).getNextStartedActivity()).setup().get();
            PageWidget page = reading.findViewById(R.id.page_widget);
            // Pages are added only after the book loads, so the turn buttons are pressed once a
            // child exists.
            TestSupport.waitUntil(() -> page.getChildCount() > 0);
            click(reading, R.id.btn_next);
            // next moves the PageWidget from 0 to 1, and previous brings it back to 0.
            assertEquals(1, page.getCurrentPosition());
            click(reading, R.id.btn_previous);
            assertEquals(0, page.getCurrentPosition());
        }
    }

    @Test
    public void makeUploadsAPhotoPerPageThenGoesToTheOrder() throws Exception {
        HuiBenInfoActivity info = info(1);
        click(info, R.id.btn_make);
        HuiBenMakeActivity make = Robolectric.buildActivity(HuiBenMakeActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        RecyclerView rv = make.findViewById(R.id.rv_make);
        TestSupport.waitUntil(() -> rv.getAdapter() != null);
        List<HuiBenMakeItem> items = ((HuiBenMakeAdapter) rv.getAdapter()).getData();
        assertTrue(items.size() > 1);
        // With no photos chosen yet, next is refused with a reminder to pick a photo for each
        // page.
        click(make, R.id.btn_next);
        assertEquals("请为每一页选择照片", ShadowToast.getTextOfLatestToast());

        // Three bytes are enough because only the stored path and the upload answer are checked.
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        for (int i = 0; i < items.size(); i++) {
            // Layout is run again on each pass so the view holder at position i exists before its
            // select button is clicked.
            TestSupport.layout(make.getWindow().getDecorView());
            rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_select_pic).performClick();
            Intent pick = shadowOf(make).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            // Answering the pick with a file URI stores the file path as the local url at once.
            // The cloud url is set only when the upload returns, so each page is awaited before
            // the next one.
            shadowOf(make).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            HuiBenMakeItem item = items.get(i);
            assertEquals(photo.getPath(), item.getImgLocalUrl());
            TestSupport.waitUntil(() -> item.getImgCloudUrl() != null);
        }
        // With every page uploaded, next opens the order screen. It passes one url per page,
        // joined by commas, in huiben_img and the loaded book in huiben_info.
        click(make, R.id.btn_next);
        Intent order = shadowOf(make).getNextStartedActivity();
        assertEquals(HuiBenGenerateOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(items.size(), order.getStringExtra("huiben_img").split(",").length);
        assertEquals(text(info, R.id.tv_title), ((HuiBenInfoResp) order.getSerializableExtra("huiben_info")).getData().getTitle());
    }

    @Test
    public void unknownBookShowsTheFailureOnEachScreen() {
        // home() is not used here, so the backend is started explicitly.
        TestSupport.startBackend();
        Gson gson = new Gson();
        // Id 999 is unknown to the backend. It is passed in the shape each screen reads: a
        // RowsBean for details and a HuiBenInfoResp for reading and making.
        Intent intent = new Intent().putExtra("huiben_info", gson.fromJson("{\"id\":999}", RowsBean.class));
        HuiBenInfoActivity info = Robolectric.buildActivity(HuiBenInfoActivity.class, intent).setup().get();
        // The toast count grows across screens, so each wait expects one more than before. Each
        // screen shows the not-found message and leaves its content empty.
        TestSupport.waitUntil(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("绘本不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(info, R.id.tv_title));

        intent = new Intent().putExtra("huiben_info", gson.fromJson("{\"data\":{\"id\":\"999\"}}", HuiBenInfoResp.class));
        PageWidget page = Robolectric.buildActivity(HuiBenReadingActivity.class, intent).setup().get().findViewById(R.id.page_widget);
        TestSupport.waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("绘本不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(0, page.getChildCount());
        RecyclerView rv = Robolectric.buildActivity(HuiBenMakeActivity.class, intent).setup().get().findViewById(R.id.rv_make);
        TestSupport.waitUntil(() -> ShadowToast.shownToastCount() == 3);
        assertEquals("绘本不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(null, rv.getAdapter());
    }

    @Test
    public void serverErrorIsShownOnEachScreen() {
        TestSupport.startBackend();
        BackendServer.answerStatus(500);
        // HomeActivity makes two requests on open, so two failure toasts come before the next
        // screen is built.
        Robolectric.buildActivity(HomeActivity.class).setup();
        TestSupport.waitUntil(() -> ShadowToast.shownToastCount() == 2); // types and list
        Gson gson = new Gson();
        Robolectric.buildActivity(HuiBenInfoActivity.class, new Intent().putExtra("huiben_info", gson.fromJson("{\"id\":1}", RowsBean.class))).setup();
        TestSupport.waitUntil(() -> ShadowToast.shownToastCount() == 3);
        Intent intent = new Intent().putExtra("huiben_info", gson.fromJson("{\"data\":{\"id\":\"1\"}}", HuiBenInfoResp.class));
        Robolectric.buildActivity(HuiBenReadingActivity.class, intent).setup();
        TestSupport.waitUntil(() -> ShadowToast.shownToastCount() == 4);
        Robolectric.buildActivity(HuiBenMakeActivity.class, intent).setup();
        TestSupport.waitUntil(() -> ShadowToast.shownToastCount() == 5);
        assertEquals(TestSupport.SERVER_ERROR, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cutProcessCropsTheGivenFraction() {
        int[] region = new int[4];
        // On a 100 by 50 bitmap, the fractions 0.5, 0, 0.5 and 1 must become x 50, y 0, width 50
        // and height 50. The first and third fractions scale by the width, and the second and
        // fourth by the height.
        new CutProcess(0.5f, 0, 0.5f, 1).process(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888), new PlatformBitmapFactory() {
            @Override
            public CloseableReference<Bitmap> createBitmap(Bitmap source, int x, int y, int width, int height) {
                region[0] = x;
                region[1] = y;
                region[2] = width;
                region[3] = height;
                return null;
            }

            @Override
            public CloseableReference<Bitmap> createBitmapInternal(int width, int height, Bitmap.Config config) {
                return null;
            }
        });
        assertArrayEquals(new int[]{50, 0, 50, 50}, region);
    }

    private static HomeActivity home() {
        // Waits until the list has more than one row and then lays out the window, so getChildAt
        // finds row views that can be clicked.
        TestSupport.startBackend();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.rv_huiben_list);
        TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        TestSupport.layout(home.getWindow().getDecorView());
        return home;
    }

    /** Opens the details of list row i from its cover, as the list does. */
    private static HuiBenInfoActivity info(int i) {
        HomeActivity home = home();
        ((RecyclerView) home.findViewById(R.id.rv_huiben_list)).getChildAt(i).findViewById(R.id.img_cover).performClick();
        HuiBenInfoActivity info = Robolectric.buildActivity(HuiBenInfoActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // A non-empty title shows that the details request has finished.
        TestSupport.waitUntil(() -> !text(info, R.id.tv_title).isEmpty());
        return info;
    }

    private static List<RowsBean> rows(HomeActivity home) {
        return ((HuiBenListAdapter) ((RecyclerView) home.findViewById(R.id.rv_huiben_list)).getAdapter()).getData();
    }

    private static RecyclerView typePopup(HomeActivity home) {
        // The click is repeated on each poll until the latest popup is showing. Its content is
        // then laid out so rows can be tapped.
        TestSupport.waitUntil(() -> {
            home.findViewById(R.id.tv_type).performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing();
        });
        RecyclerView types = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TestSupport.layout(types);
        return types;
    }

    private static void click(Activity activity, int id) {
        // Idling first runs pending main-looper work before the click.
        TestSupport.idle();
        activity.findViewById(id).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
