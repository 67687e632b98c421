/*
 * Drives the login and registration screens against the test server, which records the SMS codes
 * it sends so tests can read them with lastSmsCode. Each test starts logged out, with the
 * agreement and guide already passed. It taps through the screens and idles the looper while
 * network replies arrive. When a screen closes, returnTo hands its result to the screen that
 * started it. That is how the gate in front of subscribe and ll5 learns the outcome and moves on
 * to the screen it guards.
 */
package com.video.edit.skt.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.bridatix.editvideo.VideoEditSelectorResActivity;
import com.video.edit.skt.AppTestBase;
import com.video.edit.skt.R;
import com.video.edit.skt.ui.activity.MainActivity;
import com.video.edit.skt.ui.mine.CategoryActivity;
import com.video.edit.skt.ui.mine.LoginCodeActivity;
import com.video.edit.skt.ui.mine.OneButtonDialog;
import com.video.edit.skt.ui.mine.RegisterCodeActivity;
import com.video.edit.skt.ui.subscribe.SubscribeActivity;
import com.video.edit.skt.util.KvUserInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Logging in by SMS code or password, registering an unknown number and choosing its industry
 * category, and the login gate in front of login-only screens.
 */
public class LoginTest extends AppTestBase {

    /** Hands the result of a closed screen back to the screen that started it for a result. */
    static void returnTo(Activity parent, Activity child) {
        // Only a finished child has a result to hand back; receiveResult delivers its code and
        // intent to the parent, and idle runs whatever the parent does next.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** The last shown dialog of this class that is still on screen, or null. */
    static <T extends Dialog> T shown(Class<T> cls) {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        // Walks back from the newest shown dialog and skips closed ones, so the latest open dialog
        // of the class wins.
        for (int i = all.size() - 1; i >= 0; i--) {
            if (cls.isInstance(all.get(i)) && all.get(i).isShowing()) return cls.cast(all.get(i));
        }
        return null;
    }

    /**
     * Sets the field's text at once, without key events.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Before
    public void loggedOut() {
        agreementAccepted();
        KvUserInfo.INSTANCE.setShowGuide(false);
        // outLogin clears the stored login, so a login made by an earlier test does not carry into
        // the next one.
        KvUserInfo.INSTANCE.outLogin();
    }

    @Test
    public void smsCodeLoginThroughTheGateThenHomeShowsServerMaterials() {
        MainActivity main = start(MainActivity.class);
        // subscribe is behind the login gate: while logged out, it opens LoginCodeActivity instead
        // of SubscribeActivity.
        click(main.findViewById(R.id.subscribe));
        LoginCodeActivity login = (LoginCodeActivity) follow(main, LoginCodeActivity.class);

        // The 验证码登录 tab switches the form to the SMS code field, which the next line checks is
        // shown.
        click(textView(login.findViewById(R.id.mMagicIndicator), "验证码登录"));
        assertTrue(login.findViewById(R.id.edt_code).isShown());
        type(login, R.id.edt_phone, USER_MOBILE);
        click(login.findViewById(R.id.tv_get_code));
        // The code is read from what the server recorded for this number after tv_get_code asked
        // for one.
        waitUntil("SMS code sent", () -> server.lastSmsCode(USER_MOBILE) != null);
        type(login, R.id.edt_code, server.lastSmsCode(USER_MOBILE));
        click(login.findViewById(R.id.cb_choose));
        click(login.findViewById(R.id.btn_Login));
        waitUntil("login", login::isFinishing);
        assertTrue(loggedIn());
        assertEquals(USER_MOBILE, KvUserInfo.INSTANCE.getUserInfo().getMobile());
        assertFalse(KvUserInfo.INSTANCE.getToken().isEmpty());
        returnTo(main, login);
        // the gate goes on to the screen it guarded
        follow(main, SubscribeActivity.class);

        // The home list is expected to show a material title from the server's starting data.
        TextView first = textView(main.findViewById(R.id.rvVideo), "冬日暖锅，今晚就来一顿");
        assertTrue(first.isShown());
    }

    @Test
    public void unregisteredNumberRegistersChoosesCategoryAndIsLoggedIn() {
        // The number is not among the server's starting users, so a login attempt is expected to
        // offer registration.
        String mobile = "13900000009";
        LoginCodeActivity login = start(LoginCodeActivity.class);
        type(login, R.id.edt_phone, mobile);
        type(login, R.id.edt_psw, "abc123");
        click(login.findViewById(R.id.cb_choose));
        click(login.findViewById(R.id.btn_Login));
        waitUntil("offer to register", () -> shown(OneButtonDialog.class) != null);
        Dialog offer = shown(OneButtonDialog.class);
        assertEquals("当前账户未注册", ((TextView) offer.findViewById(R.id.title)).getText().toString());
        click(offer.findViewById(R.id.submit));

        RegisterCodeActivity register = (RegisterCodeActivity) follow(login, RegisterCodeActivity.class);
        // The register screen arrives with the number from the failed login already filled in.
        assertEquals(mobile, ((EditText) register.findViewById(R.id.edt_phone)).getText().toString());
        click(register.findViewById(R.id.tv_get_code));
        waitUntil("SMS code sent", () -> server.lastSmsCode(mobile) != null);
        type(register, R.id.edt_code, server.lastSmsCode(mobile));
        type(register, R.id.edt_psw, "abc123");
        type(register, R.id.edt_psw_check, "abc123");
        click(register.findViewById(R.id.cb_choose));
        click(register.findViewById(R.id.btn_Login));

        // a new account has no industry yet: it picks one before it is logged in
        CategoryActivity category = (CategoryActivity) follow(register, CategoryActivity.class);
        assertFalse(loggedIn());
        // The category list comes from the server, so the test waits until rv exists and shows
        // 美容美发.
        waitUntil("categories", () -> category.findViewById(R.id.rv) != null
                && find(category.findViewById(R.id.rv), v -> v instanceof TextView && "美容美发".contentEquals(((TextView) v).getText())) != null);
        click(textView(category.findViewById(R.id.rv), "美容美发"));
        click(category.findViewById(R.id.submit));
        waitUntil("category chosen", category::isFinishing);
        assertTrue(loggedIn());
        // Choosing 美容美发 is expected to store category "2" on the user.
        assertEquals("2", KvUserInfo.INSTANCE.getUserInfo().getCategory());

        // Results go back one screen at a time, from category to register and then from register
        // to login, and login then ends with RESULT_OK.
        returnTo(register, category);
        returnTo(login, register);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void wrongPasswordStaysLoggedOutWithTheServersMessage() {
        LoginCodeActivity login = start(LoginCodeActivity.class);
        type(login, R.id.edt_phone, USER_MOBILE);
        type(login, R.id.edt_psw, "wrong!");
        click(login.findViewById(R.id.cb_choose));
        click(login.findViewById(R.id.btn_Login));
        // The toast text is the server's message; the test waits for it because the reply arrives
        // on a network thread.
        waitUntil("error", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loggedIn());
        assertFalse(login.isFinishing());
        // A failed login leaves the stored token empty as well as the login flag.
        assertTrue(KvUserInfo.INSTANCE.getToken().isEmpty());
    }

    @Test
    public void leavingTheLoginScreenOpensNothing() {
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.subscribe));
        LoginCodeActivity login = (LoginCodeActivity) follow(main, LoginCodeActivity.class);
        // Back closes the login screen without logging in; handing that result back must not let
        // main open the guarded screen.
        login.onBackPressed();
        idle();
        returnTo(main, login);
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    @Test
    public void editorEntryAsksALoggedOutUserToLogInByPasswordFirst() {
        // Storage permissions are granted first, so the editor entry does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = start(MainActivity.class);
        // ll5 is the editor entry; while logged out, it opens LoginCodeActivity first.
        click(main.findViewById(R.id.ll5));
        LoginCodeActivity login = (LoginCodeActivity) follow(main, LoginCodeActivity.class);
        type(login, R.id.edt_phone, VIP_MOBILE);
        type(login, R.id.edt_psw, PASSWORD);
        click(login.findViewById(R.id.cb_choose));
        click(login.findViewById(R.id.btn_Login));
        waitUntil("login", login::isFinishing);
        assertTrue(loggedIn());
        returnTo(main, login);
        // The editor is opened from main only after the login result comes back, so the test waits
        // for that start.
        waitUntil("editor opened", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(VideoEditSelectorResActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInUserPassesTheGateStraightThrough() {
        MainActivity main = start(MainActivity.class);
        // loginAs logs in through the app's HTTP call rather than through the login screen.
        loginAs(main, VIP_MOBILE);
        click(main.findViewById(R.id.subscribe));
        // No wait is needed here: for a logged-in user, the tap starts SubscribeActivity at once.
        assertEquals(SubscribeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(main.findViewById(R.id.ll5));
        assertEquals(VideoEditSelectorResActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
