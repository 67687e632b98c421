/*
 * Checks how the stored login token behaves across app starts and when the server reports it
 * expired. Each test begins logged in through LoginCodeActivity, so KvUserInfo holds a token the
 * backend accepts. startApp reruns LaunchActivity, which finishes only after refreshing that
 * token, and the tests then compare the stored token with what Backend.user accepts. The 401 test
 * goes through a profile edit instead, so the logout comes from a failing server call rather than
 * from the launch.
 */
package com.video.edit.skt.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import com.pritedex.base.util.UIHelper;
import com.video.edit.skt.AppTestBase;
import com.video.edit.skt.R;
import com.video.edit.skt.launch.LaunchActivity;
import com.video.edit.skt.ui.activity.MainActivity;
import com.video.edit.skt.ui.mine.LoginCodeActivity;
import com.video.edit.skt.ui.mine.MineInfoActivity;
import com.video.edit.skt.ui.mine.UserChangeNameDialog;
import com.video.edit.skt.util.KvUserInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Session rules: the token kept after login, replaced at the next start, and a 401 logging out. */
public class SessionTest extends AppTestBase {

    @Before
    public void logIn() {
        agreementAccepted();
        KvUserInfo.INSTANCE.setShowGuide(false);
        // Dropping any earlier session first means the token checked later comes from this login
        // alone.
        KvUserInfo.INSTANCE.outLogin();
        loginAs(start(LoginCodeActivity.class), USER_MOBILE);
    }

    /**
     * Starts the app again; the launch screen closes once the token is refreshed, opening the main
     * screen unless an earlier test of this process left one open.
     */
    private static void startApp() {
        LaunchActivity launch = start(LaunchActivity.class);
        waitUntil("launch done", launch::isFinishing);
        // Either MainActivity is already in the task or the launch screen started the next one;
        // both mean the launch moved on.
        assertTrue(UIHelper.isActivityExistInTask(launch, MainActivity.class)
                || shadowOf(launch).getNextStartedActivity() != null);
    }

    @Test
    public void theNextStartReplacesTheStoredToken() {
        String first = KvUserInfo.INSTANCE.getToken();
        // The first token is accepted by the server and belongs to the test's mobile number.
        assertEquals(USER_MOBILE, Backend.user(server.baseUrl(), first).get("mobile").getAsString());

        startApp();
        String second = KvUserInfo.INSTANCE.getToken();
        assertNotEquals(first, second);
        assertTrue(loggedIn());
        assertNotNull(Backend.user(server.baseUrl(), second));
        // Backend.user answers null for the old token, so the refresh also revokes it on the
        // server.
        assertNull(Backend.user(server.baseUrl(), first));
    }

    @Test
    public void anExpiredTokenAtStartIsDroppedAndTheAppStillOpens() {
        // A token the server does not know; the launch must clear it and still open the app.
        KvUserInfo.INSTANCE.setToken("expired");
        startApp();
        assertFalse(loggedIn());
        assertEquals("", KvUserInfo.INSTANCE.getToken());
    }

    @Test
    public void status401LogsOutWithItsToast() {
        // MineInfoActivity is started directly with an unknown token, so the name save is the
        // first server call and its 401 answer triggers the logout and its toast.
        KvUserInfo.INSTANCE.setToken("expired");
        MineInfoActivity info = start(MineInfoActivity.class);
        click(info.findViewById(R.id.name));
        Dialog edit = LoginTest.shown(UserChangeNameDialog.class);
        ((EditText) edit.findViewById(R.id.et_username)).setText("新名字");
        click(edit.findViewById(R.id.submit));
        waitUntil("logout", () -> !loggedIn());
        assertEquals("长时间未登录,请重新登录!", ShadowToast.getTextOfLatestToast());
        assertEquals("", KvUserInfo.INSTANCE.getToken());
    }
}
