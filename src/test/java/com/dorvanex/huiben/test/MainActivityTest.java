/*
 * Drives the test screen's buttons under Robolectric, each test on a MainActivity taken through
 * full start-up. Picking a region must fill the location text. The pay button must run without
 * error before the auth button starts a chooser. The page-flip button must open PageActivity,
 * whose widget turns forward and back.
 */
package com.dorvanex.huiben.test;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.dorvanex.huiben.R;
import com.dorvanex.huiben.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The test screen's buttons. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit creates a new instance for each test, so every test gets its own activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    @Test
    public void selectWritesTheRegionPickedInThePicker() {
        activity.findViewById(R.id.btn_select).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the positive button posted to the paused main looper before the text is
        // read.
        TestSupport.idle();
        assertTrue(((TextView) activity.findViewById(R.id.tv_location)).getText().length() > 0);
    }

    @Test
    public void payRunsAndAuthSharesThroughTheChooser() {
        activity.findViewById(R.id.btn_pay).performClick();
        TestSupport.idle();
        activity.findViewById(R.id.btn_auth).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void pageFlipOpensPageActivityThatTurnsPages() {
        activity.findViewById(R.id.btn_page_flip).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PageActivity.class.getName(), intent.getComponent().getClassName());
        // Building it from the captured intent gives the page screen exactly what the button put
        // into that intent.
        PageActivity page = Robolectric.buildActivity(PageActivity.class, intent).setup().get();
        page.pageWidget.nextPage();
        // Going from 0 to 1 and back needs at least two pages, because turnTo refuses any
        // out-of-range position.
        assertEquals(1, page.pageWidget.getCurrentPosition());
        page.pageWidget.previousPage();
        assertEquals(0, page.pageWidget.getCurrentPosition());
    }
}
