/*
 * Covers the Mine screen and the feedback and settings screens. Views are tapped through
 * Robolectric, and the intents they start are read back. The tap helper clicks, idles the main
 * looper and returns the next started intent, and opens also checks that intent's target class.
 * The returned intent is used to build the next activity, so extras carry over. The head-image
 * test runs upload, logout and login in that order to show that the server keeps the new path.
 * Another test builds the Retrofit service alone to check the request body type without any
 * network call.
 */
package com.dorvanex.huiben.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Switch;

import com.dorvanex.huiben.R;
import com.dorvanex.huiben.TestSupport;
import com.dorvanex.huiben.api.MineApiService;
import com.dorvanex.huiben.app.HBApplication;
import com.dorvanex.huiben.data.UserInfo;
import com.dorvanex.huiben.ui.account.AccountTest;
import com.dorvanex.huiben.ui.home.HomeActivity;
import com.dorvanex.huiben.ui.me.address.AddressActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import backend.BackendServer;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Mine screen, feedback and settings.
 */
@RunWith(RobolectricTestRunner.class)
public class MineActivityTest {

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    @Test
    public void mineUploadsHeadImageAndLogsOut() throws Exception {
        // login returns the phone number, which is used to log in again after logout.
        String phone = TestSupport.login();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Mine is opened from the home screen's icon, so it receives the intent the app itself
        // starts.
        MineActivity mine = Robolectric.buildActivity(MineActivity.class, opens(home, R.id.img_mine, MineActivity.class)).setup().get();

        Intent pick = tap(mine, R.id.img_head);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File file = File.createTempFile("head", ".jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        // Returning a file URI starts the upload. Its raw answer is read from the uploadImage log
        // tag, and ret 0 in that JSON marks success.
        shadowOf(mine).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        TestSupport.waitUntil(() -> !ShadowLog.getLogsForTag("uploadImage").isEmpty());
        String answer = ShadowLog.getLogsForTag("uploadImage").get(0).msg;
        assertTrue(answer, answer.contains("\"ret\":0"));

        // Logout finishes the screen and clears the shared user info, leaving user id 0 and an
        // empty log key.
        tap(mine, R.id.btn_logout);
        UserInfo user = HBApplication.getUserInfo();
        assertTrue(mine.isFinishing() && user.getUserId() == 0 && user.getLogKey().isEmpty());
        // Logging in again refills the same UserInfo object. The wait therefore sees the
        // head-image path from the server, which must start with upload/ and appear in the earlier
        // upload answer.
        AccountTest.logIn(phone, TestSupport.PASSWORD);
        TestSupport.waitUntil(() -> user.getHeadImg().startsWith("upload/"));
        assertTrue(answer.contains(user.getHeadImg()));
    }

    @Test
    public void headImageCallKeepsItsMultipartType() {
        // Retrofit builds the call without sending it, so only the request's body type is checked.
        MineApiService api = new Retrofit.Builder().baseUrl("http://app.picbook.example/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(MineApiService.class);
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", "head.jpg", RequestBody.create(null, new byte[]{1}));
        assertEquals("multipart", api.uploadHeadImg(part).request().body().contentType().type());
    }

    @Test
    public void mineEntriesOpenTheirScreens() {
        TestSupport.login();
        Activity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        opens(mine, R.id.tv_address, AddressActivity.class);
        opens(mine, R.id.tv_discount, DiscountActivity.class);
        opens(mine, R.id.tv_feedback, FeedBackActivity.class);
        opens(mine, R.id.tv_setting, SettingActivity.class);
    }

    @Test
    public void feedBackRefusesEmptyThenSendsAndCloses() {
        TestSupport.login();
        FeedBackActivity feedBack = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // An empty feedback is refused before any request is made.
        feedBack.findViewById(R.id.btn_submit).performClick();
        TestSupport.waitUntil(() -> "反馈内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) feedBack.findViewById(R.id.et_content)).setText("希望多些恐龙绘本");
        // A 500 answer shows the error and keeps the screen open. Only a send answered with 200
        // closes it.
        BackendServer.answerStatus(500);
        feedBack.findViewById(R.id.btn_submit).performClick();
        TestSupport.waitForToast(TestSupport.SERVER_ERROR);
        BackendServer.answerStatus(200);
        feedBack.findViewById(R.id.btn_submit).performClick();
        TestSupport.waitUntil(feedBack::isFinishing);
    }

    @Test
    public void settingRowsDoTheirJobs() {
        Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Robolectric.buildActivity(UserTermsActivity.class, opens(setting, R.id.tv_user_agreement, UserTermsActivity.class)).setup();
        Robolectric.buildActivity(AboutUsActivity.class, opens(setting, R.id.tv_about, AboutUsActivity.class)).setup();
        // The grade row opens the app's store page by package name.
        assertEquals("market://details?id=com.dorvanex.huiben", tap(setting, R.id.tv_grade).getDataString());

        Switch push = setting.findViewById(R.id.switch_push);
        // The push row turns the switch on with the enable message, and clicking the switch turns
        // it off with the disable message.
        tap(setting, R.id.tv_push_setting);
        assertTrue(push.isChecked() && "开启推送".equals(ShadowToast.getTextOfLatestToast()));
        push.performClick();
        assertEquals("关闭推送", ShadowToast.getTextOfLatestToast());

        tap(setting, R.id.tv_clear_cache);
        // The clear-cache toast is checked only after the main looper has run one second of posted
        // work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("清理完毕", ShadowToast.getTextOfLatestToast());
    }

    /** Taps the view; returns the activity intent it started, if any. */
    private static Intent tap(Activity from, int id) {
        // Idling after the click lets work posted by the click run before the started intent is
        // read.
        from.findViewById(id).performClick();
        TestSupport.idle();
        return shadowOf(from).getNextStartedActivity();
    }

    private static Intent opens(Activity from, int id, Class<? extends Activity> screen) {
        Intent intent = tap(from, id);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
