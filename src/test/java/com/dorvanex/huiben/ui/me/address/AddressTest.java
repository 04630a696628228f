/*
 * Works through the address screens as a user would. It adds two addresses with the edit screen
 * and its region wheel, renames the second and makes it default, and deletes the first after
 * confirmation. It then picks the one left from the select screen for a result. Each hop goes
 * through start, which takes the next started intent, checks its target class and sets up that
 * activity from it. The list is kept in an ActivityController so pause and resume can make it
 * reload after each child screen closes. Other tests check the order of the save form's checks and
 * the failure toast each screen shows when the backend answers 500.
 */
package com.dorvanex.huiben.ui.me.address;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvanex.huiben.R;
import com.dorvanex.huiben.TestSupport;
import com.dorvanex.huiben.bean.MyShippingAddressResp;
import com.dorvanex.huiben.ui.order.OrderFixture;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static com.dorvanex.huiben.TestSupport.row;
import static com.dorvanex.huiben.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Manage, add/edit with the region wheel, set default, delete, select for a result.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    @Test
    public void manageAndSelectAddresses() {
        TestSupport.login();
        // The controller is kept, rather than only the activity, because list.pause().resume()
        // later forces a reload.
        ActivityController<AddressActivity> list = Robolectric.buildActivity(AddressActivity.class).setup();
        RecyclerView rv = list.get().findViewById(R.id.rv_address_list);
        for (String name : new String[]{"张三", "李四"}) {
            // Idling first lets the previous pass's reload settle before add is clicked.
            TestSupport.idle();
            list.get().findViewById(R.id.btn_add_address).performClick();
            AddressEditActivity edit = start(list.get(), AddressEditActivity.class);
            ((TextView) edit.findViewById(R.id.tv_receiver_name)).setText(name);
            ((TextView) edit.findViewById(R.id.tv_receiver_phone)).setText("13900000000");
            // pickRegion fills the province, city and district, plus the street detail that
            // appears in the list rows.
            pickRegion(edit);
            save(edit);
            // Pausing and resuming makes the list fetch again, so the saved address appears.
            list.pause().resume();
        }
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        // The first address saved becomes the default, so its row shows the default prefix before
        // the street detail.
        assertEquals("[默认]路1号", text(row(rv, 0), R.id.tv_address));

        // 李四：编辑后设为默认
        tap(rv, 1);
        AddressDetailActivity detail = start(list.get(), AddressDetailActivity.class);
        // The edit menu opens the edit screen already filled from the detail, so only the name is
        // changed before saving.
        shadowOf(detail).clickMenuItem(R.id.action_edit);
        AddressEditActivity edit = start(detail, AddressEditActivity.class);
        ((TextView) edit.findViewById(R.id.tv_receiver_name)).setText("李四四");
        save(edit);
        // Making it default closes the detail. After the reload, row 1 carries the renamed name
        // and the prefix, and row 0 has lost the prefix.
        detail.findViewById(R.id.btn_update_to_default).performClick();
        TestSupport.waitUntil(detail::isFinishing);
        list.pause().resume();
        TestSupport.waitUntil(() -> "李四四".equals(text(row(rv, 1), R.id.tv_name)));
        assertEquals("[默认]路1号", text(row(rv, 1), R.id.tv_address));
        assertEquals("路1号", text(row(rv, 0), R.id.tv_address));

        // 张三：确认后删除
        TestSupport.idle();
        tap(rv, 0);
        detail = start(list.get(), AddressDetailActivity.class);
        detail.findViewById(R.id.tv_delete_address).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        TestSupport.waitUntil(detail::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        list.pause().resume();
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 1);

        AddressSelectActivity select = Robolectric.buildActivity(AddressSelectActivity.class).setup().get();
        RecyclerView rows = select.findViewById(R.id.rv_address_list);
        TestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        // The manage menu entry opens the full address list.
        shadowOf(select).clickMenuItem(R.id.action_manage);
        assertEquals(AddressActivity.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());
        // Tapping the row returns it under address_info with RESULT_OK. Its region is the one
        // chosen at index 1 of each picker.
        tap(rows, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        MyShippingAddressResp.DataBean.RowsBean chosen = (MyShippingAddressResp.DataBean.RowsBean)
                shadowOf(select).getResultIntent().getSerializableExtra("address_info");
        assertEquals("李四四广东省深圳市福田区", chosen.getName() + chosen.getProvince() + chosen.getCity() + chosen.getDistrict());
    }

    @Test
    public void saveChecksFieldsAndReportsFailure() {
        // The backend runs, but no one is logged in.
        TestSupport.startBackend();
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class).setup().get();
        // Save checks name, phone and region in that order. Each pass clicks save, expects the
        // next message and then fills the field just reported. The third pass therefore fails on
        // the region, which has no text field to fill.
        String[] messages = {"用户名不能为空", "电话号码不能为空", "省市区不能为空"};
        int[] fields = {R.id.tv_receiver_name, R.id.tv_receiver_phone};
        for (int i = 0; i < messages.length; i++) {
            shadowOf(edit).clickMenuItem(R.id.action_save);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            if (i < fields.length) ((TextView) edit.findViewById(fields[i])).setText("1");
        }
        // 未登录：服务端拒绝
        pickRegion(edit);
        shadowOf(edit).clickMenuItem(R.id.action_save);
        TestSupport.waitUntil(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void serverErrorsAreShownOnEachScreen() {
        TestSupport.login();
        OrderFixture.addAddress("张三");
        // The seeded address goes in under ADDRESS_INFO, so the edit and detail screens open
        // already filled and can reach the server without typing.
        Intent withAddress = new Intent().putExtra(AddressActivity.ADDRESS_INFO, OrderFixture.address(0));
        // Every request from here on answers 500.
        BackendServer.answerStatus(500);
        Robolectric.buildActivity(AddressActivity.class).setup();
        TestSupport.waitForToast(TestSupport.SERVER_ERROR);
        Robolectric.buildActivity(AddressSelectActivity.class).setup();
        TestSupport.waitForToast(TestSupport.SERVER_ERROR);
        // An edit screen opened with the seeded address and a blank one filled by hand both end in
        // the save failure text.
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class, withAddress).setup().get();
        shadowOf(edit).clickMenuItem(R.id.action_save);
        TestSupport.waitForToast("保存失败");
        edit = Robolectric.buildActivity(AddressEditActivity.class).setup().get();
        ((TextView) edit.findViewById(R.id.tv_receiver_name)).setText("王五");
        ((TextView) edit.findViewById(R.id.tv_receiver_phone)).setText("13900000000");
        pickRegion(edit);
        shadowOf(edit).clickMenuItem(R.id.action_save);
        TestSupport.waitForToast("保存失败");
        AddressDetailActivity detail = Robolectric.buildActivity(AddressDetailActivity.class, withAddress).setup().get();
        // In the detail screen, making it default shows the shared server error, delete shows its
        // own failure text, and the screen stays open.
        detail.findViewById(R.id.btn_update_to_default).performClick();
        TestSupport.waitForToast(TestSupport.SERVER_ERROR);
        detail.findViewById(R.id.tv_delete_address).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        TestSupport.waitForToast("删除失败");
        assertFalse(detail.isFinishing());
    }

    /** 打开地区滚轮，选第二个省、市、区，确定。 */
    private static void pickRegion(AddressEditActivity edit) {
        // Idling first lets earlier work finish before the region dialog is opened.
        TestSupport.idle();
        edit.findViewById(R.id.tv_pcd).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> pickers = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), pickers);
        for (NumberPicker p : pickers) p.setValue(1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        ((TextView) edit.findViewById(R.id.tv_address_detail)).setText("路1号");
    }

    /**
     * Walks the tree depth first and appends pickers in view order. A picker's own children are
     * not searched.
     */
    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    private static void save(AddressEditActivity edit) {
        shadowOf(edit).clickMenuItem(R.id.action_save);
        // The edit screen finishes only after the save succeeds, so waiting for that also waits
        // for the server.
        TestSupport.waitUntil(edit::isFinishing);
    }

    private static <T extends Activity> T start(Activity from, Class<T> cls) {
        // The next started intent must target cls. The activity is then built from that intent so
        // it receives the same extras.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
