/*
 * Drives the account screens end to end against the BackEnd test server: registering with an SMS
 * code, logging in, recovering and changing the password, and logging out. Each test starts a
 * fresh back end in setUp and then clicks real views. Toasts and started intents are read back
 * through Robolectric shadows. Outcomes are checked twice: on screen, and by calling the server's
 * API directly through the small helpers at the end, such as login and info. Tests that need a
 * logged-out user call loggedOut first, because BackEnd.newAccount leaves the new account's token
 * stored.
 */
package com.example.ninerecovery.home4;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.ninerecovery.BackEnd;
import com.example.ninerecovery.MainActivity;
import com.example.ninerecovery.MyApplication;
import com.example.ninerecovery.R;
import com.example.ninerecovery.Screens;
import com.example.ninerecovery.utils.Prefer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import static com.example.ninerecovery.Screens.api;
import static com.example.ninerecovery.Screens.idle;
import static com.example.ninerecovery.Screens.next;
import static com.example.ninerecovery.Screens.tap;
import static com.example.ninerecovery.Screens.text;
import static com.example.ninerecovery.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Register, log in, recover and change the password, log out; the forms' checks and the back end's
 * refusals.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() throws Exception {
        // A fresh back end per test, so accounts and SMS codes made by one test never reach
        // another.
        BackEnd.start();
    }

    @Test
    public void registerWithTheSmsCodeWhileTheSendButtonCountsDown() throws Exception {
        loggedOut();
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        String mobile = newMobile();
        type(regist, R.id.et_phone, mobile);
        TextView send = regist.findViewById(R.id.tv_send);
        // Clicking send both asks the server for a code and starts the button's 60-second
        // countdown, seen in the next asserts.
        assertEquals("验证码已发送", reply(send));
        assertEquals("重新获取(60)", send.getText().toString());
        assertFalse(send.isClickable());
        // Advancing the main looper's clock runs the countdown: 60 − 25 = 35 seconds left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        assertEquals("重新获取(35)", send.getText().toString());
        // Another 35 seconds makes 60 in all, so the countdown ends and the button can be pressed
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(35));
        assertEquals("获取验证码", send.getText().toString());
        assertTrue(send.isClickable());

        // The SMS code is read from the back end, so the form is filled with the code the server
        // expects.
        type(regist, R.id.et_code, BackEnd.smsCode(mobile, 1));
        type(regist, R.id.et_pass1, "abc123");
        type(regist, R.id.et_pass2, "abc123");
        regist.findViewById(R.id.tv_next).performClick();
        // Registration replies asynchronously, so the test waits until the screen finishes itself.
        BackEnd.idleUntil(regist::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(regist).getNextStartedActivity().getComponent().getClassName());
        // The token is kept in two places, the application object and the preferences, and both
        // must agree after registering.
        assertEquals(MyApplication.getInstance().getToken(), Prefer.getInstance().getToken());
        assertEquals(mobile, info("api/culpuser/userinfo?token=" + Prefer.getInstance().getToken()).getString("mobile"));
        // The new password works against the server directly, which shows the account was really
        // created with it.
        assertEquals("1", login(mobile, "abc123"));
    }

    @Test
    public void logInAndTheHomeLabelAndMyTabFollow() throws Exception {
        String mobile = BackEnd.newAccount("abc123");
        loggedOut();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // With no token, the home search label offers to register or log in, and clicking it opens
        // LoginActivity.
        assertEquals("注册/登陆", text(main, R.id.tv_search));
        tab(main, R.id.rb_home4);
        assertEquals(View.VISIBLE, main.findViewById(R.id.cl_not_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.cl_login).getVisibility());
        tab(main, R.id.rb_home1);
        main.findViewById(R.id.tv_search).performClick();
        LoginActivity login = open(main, LoginActivity.class);
        type(login, R.id.et_phone, mobile);
        type(login, R.id.et_pass1, "abc123");
        login.findViewById(R.id.tv_login).performClick();
        BackEnd.idleUntil(login::isFinishing);
        Intent back = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(mobile, info("api/culpuser/userinfo?token=" + Prefer.getInstance().getToken()).getString("mobile"));

        // The intent LoginActivity started is handed to the existing main screen as a new intent,
        // as the system would deliver it, so the label and My tab must refresh without a new
        // activity.
        controller.newIntent(back);
        idle();
        assertEquals("搜索", text(main, R.id.tv_search));
        tab(main, R.id.rb_home4);
        // The logged-in block appears only after the user info arrives from the server, hence the
        // wait.
        BackEnd.idleUntil(() -> main.findViewById(R.id.cl_login).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.cl_not_login).getVisibility());
        assertEquals(mobile, text(main, R.id.tv_user_name));
    }

    /** A turn of the phone makes the main screen again: the restored pages are used, one shows. */
    @Test
    public void theMainScreenMadeAgainShowsOnlyTheChosenTab() {
        // setup() shows the first tab, and the click then opens the My tab, so two pages exist
        // before the recreate.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        tab(controller.get(), R.id.rb_home4);
        // recreate() destroys the activity and builds it again from saved state, like a rotation.
        MainActivity main = controller.recreate().get();
        idle();
        ViewGroup pages = main.findViewById(R.id.fl_container);
        List<View> shown = new ArrayList<>();
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getVisibility() == View.VISIBLE) {
                shown.add(pages.getChildAt(i));
            }
        }
        // Exactly two children show the restored pages were reused; adding fresh ones would raise
        // the count.
        assertEquals(2, pages.getChildCount());
        assertEquals(Collections.singletonList(Screens.fragment(main, "HomeFragment4")), shown);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_home4)).isChecked());
    }

    @Test
    public void recoverTheForgottenPasswordWithAnSmsCode() throws Exception {
        String mobile = BackEnd.newAccount("abc123");
        loggedOut();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_find_psd).performClick();
        // The link on the login screen must start FindPasswordActivity; open asserts the target
        // and builds it.
        FindPasswordActivity find = open(login, FindPasswordActivity.class);
        type(find, R.id.et_phone, mobile);
        assertEquals("验证码已发送", reply(find.findViewById(R.id.tv_send)));
        assertFalse(find.findViewById(R.id.tv_send).isClickable());
        type(find, R.id.et_code, BackEnd.smsCode(mobile, 2));
        type(find, R.id.et_pass1, "xyz789");
        type(find, R.id.et_pass2, "xyz789");
        // The reset replies synchronously enough that the screen is already finishing once the
        // toast is seen.
        assertEquals("密码重置成功", reply(find.findViewById(R.id.tv_next)));
        assertTrue(find.isFinishing());
        assertEquals("1", login(mobile, "xyz789"));
        // After the reset the old password is refused, not merely the new one accepted.
        assertEquals("0", login(mobile, "abc123"));
    }

    @Test
    public void changeThePasswordFromMyTabAndFromPersonInfo() throws Exception {
        // No loggedOut here: newAccount leaves the account logged in, so the My tab shows the
        // logged-in block.
        String mobile = BackEnd.newAccount("abc123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(main, R.id.rb_home4);
        BackEnd.idleUntil(() -> main.findViewById(R.id.cl_login).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.tv_my_pwd).performClick();
        EditPasswordActivity edit = open(main, EditPasswordActivity.class);
        type(edit, R.id.et_pass1, "new456");
        type(edit, R.id.et_pass2, "new456");
        assertEquals("修改成功", reply(edit.findViewById(R.id.tv_next)));
        assertTrue(edit.isFinishing());
        assertEquals("1", login(mobile, "new456"));
        assertEquals("0", login(mobile, "abc123"));

        // PersonInfoActivity opens the same password editor while a token is set.
        PersonInfoActivity info = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        info.findViewById(R.id.ll_password).performClick();
        open(info, EditPasswordActivity.class);
        // Once the token is cleared, the same row only shows a toast and starts nothing.
        loggedOut();
        assertEquals("请登陆", tap(info.findViewById(R.id.ll_password)));
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void logOutClearsTheStoredDataAndTellsTheOpenScreens() throws Exception {
        BackEnd.newAccount("abc123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("搜索", text(main, R.id.tv_search));
        tab(main, R.id.rb_home4);
        BackEnd.idleUntil(() -> main.findViewById(R.id.cl_login).getVisibility() == View.VISIBLE);
        // The points value is stored in the preferences when the My tab loads the user info; log
        // out must clear it.
        assertEquals("100", Prefer.getInstance().getJifen());
        main.findViewById(R.id.tv_log_out).performClick();
        assertEquals("", Prefer.getInstance().getToken());
        assertEquals("", MyApplication.getInstance().getToken());
        assertEquals("", Prefer.getInstance().getJifen());
        // Logging out sends the user to LoginActivity, and the main screen must then show its
        // logged-out state.
        open(main, LoginActivity.class);
        // The main screen learns of the log out asynchronously, so the looper is drained before
        // its views are checked.
        idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.cl_not_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.cl_login).getVisibility());
        assertEquals("注册/登陆", text(main, R.id.tv_search));
    }

    /** Each form reports the first fault only; every step mends the fault before. */
    @Test
    public void theFormsCheckTheirFieldsInOrder() throws Exception {
        // Both SMS forms share one set of field checks, which smsForm runs in order.
        loggedOut();
        smsForm(Robolectric.buildActivity(RegistActivity.class).setup().get());
        smsForm(Robolectric.buildActivity(FindPasswordActivity.class).setup().get());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View go = login.findViewById(R.id.tv_login);
        assertEquals("请输入手机号", tap(go));
        // Ten digits is one short of a mobile number, so the format check fails after the empty
        // check passes.
        type(login, R.id.et_phone, "1380013800");
        assertEquals("请输入正确手机号", tap(go));
        type(login, R.id.et_phone, "13800138000");
        assertEquals("请输入密码", tap(go));
        assertFalse(login.isFinishing());

        EditPasswordActivity edit = Robolectric.buildActivity(EditPasswordActivity.class).setup().get();
        go = edit.findViewById(R.id.tv_next);
        // Only the confirmation is filled, so the first password field fails its length check
        // first.
        type(edit, R.id.et_pass2, "abc123");
        assertEquals("请输入至少6位密码", tap(go));
        type(edit, R.id.et_pass1, "abc123");
        // Five characters is one short of six for the confirmation.
        type(edit, R.id.et_pass2, "abc12");
        assertEquals("请输入至少6位确认密码", tap(go));
        // Both now have six characters but differ in the last one, leaving only the mismatch.
        type(edit, R.id.et_pass2, "abc124");
        assertEquals("俩次密码不一致", tap(go));
        assertFalse(edit.isFinishing());
    }

    @Test
    public void theBackEndRefusesAWrongCodeATakenMobileAndAWrongPassword() throws Exception {
        String taken = BackEnd.newAccount("abc123");
        loggedOut();
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        String mobile = newMobile();
        type(regist, R.id.et_phone, mobile);
        // A code must be sent first so the server has one to compare the wrong one against.
        reply(regist.findViewById(R.id.tv_send));
        // wrong() returns a six-digit code unequal to the real one, so only the server can refuse
        // it.
        type(regist, R.id.et_code, wrong(BackEnd.smsCode(mobile, 1)));
        type(regist, R.id.et_pass1, "abc123");
        type(regist, R.id.et_pass2, "abc123");
        assertEquals("验证码错误", reply(regist.findViewById(R.id.tv_next)));
        // The code is still wrong, yet the reply for a registered mobile is the already-registered
        // message.
        type(regist, R.id.et_phone, taken);
        assertEquals("该手机号已注册", reply(regist.findViewById(R.id.tv_next)));
        assertFalse(regist.isFinishing());
        // The refused registration created no account for the fresh mobile.
        assertEquals("0", login(mobile, "abc123"));

        FindPasswordActivity find = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        type(find, R.id.et_phone, taken);
        reply(find.findViewById(R.id.tv_send));
        type(find, R.id.et_code, wrong(BackEnd.smsCode(taken, 2)));
        type(find, R.id.et_pass1, "xyz789");
        type(find, R.id.et_pass2, "xyz789");
        assertEquals("验证码错误", reply(find.findViewById(R.id.tv_next)));
        assertFalse(find.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, taken);
        type(login, R.id.et_pass1, "xyz789");
        assertEquals("账号或密码错误", reply(login.findViewById(R.id.tv_login)));
        assertFalse(login.isFinishing());
        // A refused login stores no token, and the account's real password still works.
        assertEquals("", Prefer.getInstance().getToken());
        assertEquals("1", login(taken, "abc123"));
    }

    /**
     * Fills one field per step, each step fixing the fault the step before reported, so every
     * toast shows the next check in order. The send button checks only the mobile; next checks the
     * code, then both passwords. The code must have six digits, so 12345 fails and 123456 passes.
     * The form must still be open at the end.
     */
    private static void smsForm(Activity form) {
        View send = form.findViewById(R.id.tv_send);
        View next = form.findViewById(R.id.tv_next);
        assertEquals("请输入手机号", tap(send));
        assertEquals("请输入手机号", tap(next));
        type(form, R.id.et_phone, "1380013800");
        assertEquals("请输入正确手机号", tap(send));
        assertEquals("请输入正确手机号", tap(next));
        type(form, R.id.et_phone, "13800138000");
        type(form, R.id.et_code, "12345");
        assertEquals("请输入正确验证码", tap(next));
        type(form, R.id.et_code, "123456");
        type(form, R.id.et_pass1, "abc12");
        assertEquals("请输入至少6位密码", tap(next));
        type(form, R.id.et_pass1, "abc123");
        assertEquals("请输入至少6位确认密码", tap(next));
        type(form, R.id.et_pass2, "abc124");
        assertEquals("俩次密码不一致", tap(next));
        assertFalse(form.isFinishing());
    }

    /**
     * Clears the token in both places it is kept, so no screen sees the user as logged in.
     */
    private static void loggedOut() {
        Prefer.getInstance().setToken("");
        MyApplication.getInstance().setToken("");
    }

    private static String newMobile() {
        // "137" plus eight digits from 10000000 to 99999999 gives an eleven-digit number, e.g.
        // nextInt returning 0 gives 13710000000.
        return "137" + (10000000 + new Random().nextInt(90000000));
    }

    private static String wrong(String code) {
        // Either way the result is six digits and differs from code: "000000" gives "111111",
        // anything else gives "000000".
        return code.equals("000000") ? "111111" : "000000";
    }

    private static String login(String mobile, String password) throws Exception {
        // Asks the server directly, bypassing the login screen; the tests expect "1" for a working
        // password and "0" otherwise.
        return api("api/pubindex/login?mobile=" + mobile + "&password=" + password).getString("result");
    }

    /** The info object of a successful reply, or an empty one. */
    private static JSONObject info(String request) throws Exception {
        JSONObject reply = api(request);
        // A failed reply yields an empty object, so the caller's getString fails instead of
        // reading stale data.
        return "1".equals(reply.getString("result")) ? reply.optJSONObject("info") : new JSONObject();
    }

    private static <T extends Activity> T open(Activity from, Class<T> cls) {
        // next() takes the intent the activity started; the class check makes a wrong target fail
        // here rather than later.
        Intent intent = next(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Screens.open(cls, intent);
    }

    private static void tab(MainActivity main, int id) {
        main.findViewById(id).performClick();
        // Tab switches run through the main looper, so it is drained before the page is checked.
        idle();
    }

    private static String reply(View view) throws Exception {
        // Cleared first so the wait below cannot stop at a toast from an earlier step.
        ShadowToast.reset();
        view.performClick();
        // Waits through the server's asynchronous reply until this click's toast appears, then
        // returns its text.
        BackEnd.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }
}
