/*
 * Runs registration, login and password reset through the real screens against the test backend,
 * reading outcomes from the stored user info and from toasts. Screens are either reached by
 * clicking through from HomeActivity, with open checking each launched intent, or built directly.
 * fill types into the phone, password and optional code fields, clicks a button and idles the main
 * looper. A failure counts when the expected toast shows while the screen stays open. tearDown
 * logs out and restores normal backend answers.
 */
package com.dorvanex.huiben.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dorvanex.huiben.R;
import com.dorvanex.huiben.TestSupport;
import com.dorvanex.huiben.api.AccountApiService;
import com.dorvanex.huiben.app.HBApplication;
import com.dorvanex.huiben.data.UserInfo;
import com.dorvanex.huiben.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.BackendServer;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Register, log in and reset the password against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    @Test
    public void registerLogInAndResetPassword() {
        TestSupport.startBackend();
        // The last eight digits of nanoTime give a fresh eleven-digit number per run, so a value
        // ending in 12345678 gives 13912345678. This keeps registration from meeting an existing
        // account.
        String phone = "139" + String.format("%08d", System.nanoTime() % 100000000);
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // With no user stored, the mine tab must launch LoginActivity.
        LoginActivity login = open(home, R.id.img_mine, LoginActivity.class);

        sendCodeAndSubmit(open(login, R.id.tv_register, RegisterActivity.class), phone, "123456");
        UserInfo user = HBApplication.getUserInfo();
        LoginActivity done = logIn(phone, "123456");
        // Login finishes asynchronously, so the test waits for the log key before reading the
        // stored user.
        TestSupport.waitUntil(() -> !user.getLogKey().isEmpty());
        assertEquals(phone, user.getPhone());
        // The stored user id must be positive, and a successful login must close its screen.
        assertTrue(user.getUserId() > 0 && done.isFinishing());

        // Clearing the stored user first means the later wait on a positive user id can only pass
        // through a login with the new password.
        user.clearUserInfo();
        sendCodeAndSubmit(open(login, R.id.tv_reset_pwd, ResetPwdActivity.class), phone, "654321");
        logIn(phone, "654321");
        TestSupport.waitUntil(() -> user.getUserId() > 0);
    }

    @Test
    public void badInputAndRefusalsShowTheirMessages() {
        // A registered account makes the wrong-password case a backend refusal rather than an
        // unknown phone. The user is then cleared so each login starts signed out.
        String phone = TestSupport.login();
        HBApplication.getUserInfo().clearUserInfo();
        // 12345 fails the phone check, and a 5-character password fails the length check. A wrong
        // 7-character password gets 登录失败 from the backend.
        assertFailure(logIn("12345", "123456"), "手机号码格式不正确");
        assertFailure(logIn(phone, "12345"), "密码不能少于6位");
        assertFailure(logIn(phone, "1234567"), "登录失败");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Registering a phone that is already taken, with a code the backend never sent, must be
        // refused with 注册失败.
        fill(register, phone, "123456", "000000", R.id.btn_submit);
        assertFailure(register, "注册失败");
    }

    @Test
    public void serverErrorsAreReportedAsFailures() {
        TestSupport.startBackend();
        // Every backend answer is HTTP 500 until tearDown sets 200 again, so each screen must show
        // its own failure toast.
        BackendServer.answerStatus(500);
        assertFailure(logIn("13900000000", "123456"), "登录失败");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        fill(register, "13900000000", "123456", null, R.id.btn_send_code);
        assertFailure(register, "验证码发送失败");
        fill(register, "13900000000", "123456", "000000", R.id.btn_submit);
        assertFailure(register, "注册失败");
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class).setup().get();
        fill(reset, "13900000000", "123456", "000000", R.id.btn_submit);
        assertFailure(reset, "密码重设失败");
    }

    @Test
    public void passwordTravelsInTheBodyNotTheUrl() {
        // The calls are only built, never executed, and request() exposes their method and URL for
        // checking.
        AccountApiService api = new Retrofit.Builder().baseUrl("http://app.picbook.example/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(AccountApiService.class);
        for (Call<?> call : Arrays.asList(api.login("13900000000", "123456"),
                api.register("13900000000", "123456", "", "000000"), api.resetPwd("13900000000", "123456", "000000"))) {
            assertEquals("POST", call.request().method());
            // A pwd query parameter would mean the password travels in the URL.
            assertNull(call.request().url().queryParameter("pwd"));
        }
    }

    /** Opens the login screen, fills it and taps 登录. */
    public static LoginActivity logIn(String phone, String pwd) {
        // Built directly rather than from an intent, so no launching screen is needed.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fill(login, phone, pwd, null, R.id.btn_login);
        return login;
    }

    private static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        from.findViewById(id).performClick();
        TestSupport.idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Confirms the click launched the expected screen, then builds that screen from the same
        // intent.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void sendCodeAndSubmit(Activity screen, String phone, String pwd) {
        fill(screen, phone, pwd, null, R.id.btn_send_code);
        // The code can be submitted only after the backend has issued it, which this toast
        // confirms; lastCode then returns that code.
        TestSupport.waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        fill(screen, phone, pwd, BackendServer.lastCode(phone), R.id.btn_submit);
        // Submitting is asynchronous, and the screen finishing marks success.
        TestSupport.waitUntil(screen::isFinishing);
    }

    private static void fill(Activity screen, String phone, String pwd, String code, int button) {
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.et_pwd)).setText(pwd);
        // A null code leaves the code field untouched.
        if (code != null) ((EditText) screen.findViewById(R.id.et_code)).setText(code);
        screen.findViewById(button).performClick();
        // Idling runs whatever the click posted to the main looper.
        TestSupport.idle();
    }

    private static void assertFailure(Activity screen, String msg) {
        TestSupport.waitUntil(() -> msg.equals(ShadowToast.getTextOfLatestToast()));
        // The screen must still be open after the failure. waitUntil fails the test if the toast
        // does not appear within 10 s.
        assertFalse(screen.isFinishing());
    }
}
