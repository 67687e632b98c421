/*
 * Drives the account-binding screen end to end under Robolectric. A VIP user logs in, the Mine tab
 * loads the bound accounts, and the test goes through Settings into the permission manager. There
 * it checks the starting bound and unbound states, taps the Kwai entry, unbinds Douyin through a
 * confirm dialog and checks the server's record, then binds again by building the Douyin callback
 * activity with a reply intent. The second test sends a cancelled share reply to the same callback
 * activity and reads the app-wide share status it updates.
 */
package com.video.edit.skt.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.video.edit.skt.R;
import com.video.edit.skt.douyinapi.DouYinEntryActivity;
import com.video.edit.skt.douyinapi.DyShareStatusData;
import com.video.edit.skt.launch.InitUtil;
import com.video.edit.skt.ui.activity.MainActivity;
import com.video.edit.skt.ui.activity.PermissionManagerActivity;
import com.video.edit.skt.ui.mine.SettingActivity;
import com.video.edit.skt.util.KvUserInfo;
import com.video.edit.skt.util.ShareUtil;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The authorisation manager shows the Douyin/Kwai accounts the Mine tab loaded, unbinds one,
 * and binds Douyin again through the Douyin callback; the Kwai login ends in "app not installed".
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AccountsTest extends MineTestBase {

    /**
     * Runs the app initialiser on the Robolectric application after the agreement step, so tests
     * that build the Douyin callback activity directly start from an initialised app.
     */
    private static void appStarted() {
        agreementAccepted();
        InitUtil.INSTANCE.init(RuntimeEnvironment.getApplication());
    }

    /** What the Douyin app sends back to its callback activity. */
    private static DouYinEntryActivity douyinReplies(int type, int errorCode, String authCode) {
        // The reply puts the response type, error code and auth code under the SDK's own extra
        // keys, so the activity reads it as a real answer. In these tests type 2 with code 0 is a
        // successful authorisation and type 4 with -2 is a cancelled share, as the assertions
        // show.
        Intent reply = new Intent(RuntimeEnvironment.getApplication(), DouYinEntryActivity.class)
                .putExtra(DouYinOpenApiFactory.RESP_TYPE, type).putExtra(DouYinOpenApiFactory.RESP_ERROR_CODE, errorCode)
                .putExtra(DouYinOpenApiFactory.RESP_AUTH_CODE, authCode);
        // setup() takes the activity through create, start and resume, so it has handled the reply
        // before it is returned to the caller.
        return Robolectric.buildActivity(DouYinEntryActivity.class, reply).setup().get();
    }

    @Test
    public void a_unbindDouyinThenBindItAgainThroughTheDouyinCallback() {
        appStarted();
        // Logging out first drops any token left by an earlier test, so loginAs starts from a
        // known state.
        KvUserInfo.INSTANCE.outLogin();
        loginAs(start(MainActivity.class), VIP_MOBILE);
        MainActivity main = start(MainActivity.class);
        // "我的" is the Mine tab's label; its fragment is then found by the tag "main_frag_3".
        click(textView(main.findViewById(R.id.tab), "我的"));
        View mine = main.getSupportFragmentManager().findFragmentByTag("main_frag_3").requireView();
        // The Douyin id 901 appears only after the Mine tab's account request returns, so the
        // permission manager is opened after that data exists.
        waitUntil("accounts loaded", () -> "901".equals(KvUserInfo.INSTANCE.getDyInfo().getId()));
        click(mine.findViewById(R.id.setting));
        Activity settings = follow(main, SettingActivity.class);
        click(settings.findViewById(R.id.permissionManager));
        // followed keeps the controller, so the screen can be paused and resumed later to reread
        // the bindings.
        ActivityController<PermissionManagerActivity> pmc = followed(settings, PermissionManagerActivity.class);
        PermissionManagerActivity pm = pmc.get();
        View dy = pm.findViewById(R.id.dy), ks = pm.findViewById(R.id.ks);
        assertTrue(dy.isSelected());
        assertEquals("授权时间：2024-04-18 20:00:00", text(root(pm), R.id.timeDy));
        assertFalse(ks.isSelected());
        assertFalse(shown(root(pm), R.id.timeKs));

        // Kwai: the SDK answers that its app is missing; nothing is bound
        click(ks);
        // idle runs the click's queued main-looper work before the Kwai state is checked.
        idle();
        assertFalse(ks.isSelected());
        assertEquals("", KvUserInfo.INSTANCE.getKsInfo().getId());

        // Tapping a bound entry asks before unbinding. The dialog fragment is found among the
        // activity's fragments by its question text.
        click(dy);
        Fragment ensure = pm.getSupportFragmentManager().getFragments().stream().filter(f -> f.getView() != null
                && find(f.getView(), v -> v instanceof TextView && "是否取消授权？".contentEquals(((TextView) v).getText())) != null)
                .findFirst().orElseThrow();
        // tap climbs to the nearest clickable parent, in case the "确定" text view is not clickable
        // itself.
        tap(textView(ensure.requireView(), "确定"));
        waitUntil("unbound", () -> !dy.isSelected());
        assertEquals("", KvUserInfo.INSTANCE.getDyInfo().getId());
        // The server's Douyin info now answers with 4001, the same code MineTest treats as not
        // bound.
        assertTrue(serverGet("api/user/third/account/info?type=1").contains("\"status\":4001"));

        // Douyin authorises and calls back with a code: the account is bound again
        click(dy);
        // The second tap starts authorisation. The answer with code "dy-code-1" is then delivered
        // by building the callback activity directly.
        DouYinEntryActivity callback = douyinReplies(2, 0, "dy-code-1");
        // The callback activity finishing marks the end of the bind request, so the toast and the
        // id are checked only after that.
        waitUntil("bound", () -> callback.isFinishing());
        assertEquals("绑定成功", toast());
        assertFalse(KvUserInfo.INSTANCE.getDyInfo().getId().isEmpty());
        // Pausing and resuming the permission manager makes it reload the bindings, after which
        // the Douyin entry is selected again.
        pmc.pause().resume();
        idle();
        assertTrue(dy.isSelected());
    }

    @Test
    public void b_douyinShareResultReachesTheApp() {
        appStarted();
        DouYinEntryActivity callback = douyinReplies(4, -2, null);
        // The callback puts the share result into ShareUtil's status value, which the app
        // observes; a cancel gives a failed status carrying the cancel message.
        DyShareStatusData status = ShareUtil.INSTANCE.getDyShareStatus().getValue();
        assertEquals(new DyShareStatusData(false, "取消分享"), status);
        assertEquals("取消分享", toast());
        assertTrue(callback.isFinishing());
    }
}
