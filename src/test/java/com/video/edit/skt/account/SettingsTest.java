/*
 * Exercises the settings screen reached from the Mine tab, both logged out and logged in.
 * openSettings starts MainActivity, logs in only when a mobile number is given, then follows the
 * Mine tab to SettingActivity. The tests cover the agreement and privacy links, whose URLs are
 * built from the backend's base URL, clearing the cache directory, and account deletion, which the
 * backend confirms by refusing a later login.
 */
package com.video.edit.skt.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.pritedex.base.activity.WebInsideActivity;
import com.video.edit.skt.AppTestBase;
import com.video.edit.skt.R;
import com.video.edit.skt.ui.activity.MainActivity;
import com.video.edit.skt.ui.mine.SettingActivity;
import com.video.edit.skt.ui.mine.TwoButtonDialog;
import com.video.edit.skt.util.KvUserInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The settings screen opened from the Mine tab. */
public class SettingsTest extends AppTestBase {

    @Before
    public void setUp() {
        // Every test starts with the agreement accepted, the guide skipped and no session.
        agreementAccepted();
        KvUserInfo.INSTANCE.setShowGuide(false);
        KvUserInfo.INSTANCE.outLogin();
    }

    private static SettingActivity openSettings(String mobile) {
        MainActivity main = start(MainActivity.class);
        // A null number keeps the user logged out, as the first two tests need.
        if (mobile != null) loginAs(main, mobile);
        click(textView(main.findViewById(R.id.tab), "我的"));
        click(main.findViewById(R.id.setting));
        return (SettingActivity) follow(main, SettingActivity.class);
    }

    @Test
    public void agreementAndPrivacyOpenTheServersPages() {
        SettingActivity settings = openSettings(null);
        // The delete-account row is hidden while nobody is logged in.
        assertFalse(settings.findViewById(R.id.cancellation).isShown());
        click(settings.findViewById(R.id.userRule));
        Intent rule = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebInsideActivity.class.getName(), rule.getComponent().getClassName());
        // Both links are the backend's base URL plus a fixed path, so they follow whichever server
        // the test runs against.
        assertEquals(server.baseUrl() + "pages/app/user-agreement", rule.getStringExtra("url"));
        click(settings.findViewById(R.id.privacy));
        Intent privacy = shadowOf(settings).getNextStartedActivity();
        assertEquals(server.baseUrl() + "privacy-policy/pro.html", privacy.getStringExtra("url"));
        // The captured intent is started by hand to check that the web screen really loads the URL
        // from its "url" extra.
        Activity page = start(WebInsideActivity.class, privacy);
        // Searches the decor view for the first WebView, whatever layout wraps it.
        WebView web = (WebView) find(page.getWindow().getDecorView(), v -> v instanceof WebView);
        assertEquals(server.baseUrl() + "privacy-policy/pro.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        SettingActivity settings = openSettings(null);
        File cached = new File(settings.getCacheDir(), "poster.png");
        // 4096 zero bytes, only so a real file sits in the cache dir before clearing.
        Files.write(cached.toPath(), new byte[4096]);
        click(settings.findViewById(R.id.cache));
        // Clearing is synchronous: the file is gone straight after the click.
        assertFalse(cached.exists());
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingTheAccountLogsOutAndTheServerForgetsIt() {
        SettingActivity settings = openSettings("13800000003");
        View cancellation = settings.findViewById(R.id.cancellation);
        // With a session the delete-account row appears.
        assertTrue(cancellation.isShown());
        click(cancellation);
        Dialog confirm = LoginTest.shown(TwoButtonDialog.class);
        assertEquals("确定注销账户", ((TextView) confirm.findViewById(R.id.title)).getText().toString());
        // submit1 is the confirming button of the two-button dialog.
        click(confirm.findViewById(R.id.submit1));
        waitUntil("account deleted", () -> !confirm.isShowing());
        assertFalse(loggedIn());
        assertFalse(cancellation.isShown());
        // After deletion the backend answers the old credentials with status -2 instead of a
        // successful login.
        assertEquals(-2, Backend.call(server.baseUrl(), "app/login", null,
                "{\"loginType\":1,\"mobile\":\"13800000003\",\"password\":\"123456\"}").get("status").getAsInt());
    }
}
