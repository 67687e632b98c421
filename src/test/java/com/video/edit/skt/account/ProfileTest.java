/*
 * Drives the profile screen through real taps in a simulated Android runtime and checks each
 * change both on screen and in the backend's copy of the user. Every test starts logged out, and
 * openProfile then logs in and walks from the Mine tab's header to MineInfoActivity. serverUser
 * looks the user up by whatever token KvUserInfo holds, so it always reflects the session the test
 * itself created. The avatar and QR tests share pick, which answers the gallery through the
 * picture selector's static result listener, so each call to pick must follow a tap that opened
 * the gallery.
 */
package com.video.edit.skt.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.video.edit.skt.AppTestBase;
import com.video.edit.skt.R;
import com.video.edit.skt.ui.activity.MainActivity;
import com.video.edit.skt.ui.activity.MapActivity;
import com.video.edit.skt.ui.mine.ChangePswActivity;
import com.video.edit.skt.ui.mine.ChoiceSexDialog;
import com.video.edit.skt.ui.mine.MineInfoActivity;
import com.video.edit.skt.ui.mine.UserChangeNameDialog;
import com.video.edit.skt.util.KvUserInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/** Editing my profile from the Mine tab, and logging out. */
public class ProfileTest extends AppTestBase {
    /**
     * Kept as raw bytes so the uploaded file can be compared byte for byte with what the server
     * hands back.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    @Before
    public void setUp() {
        // Runs before every test: agreement accepted, guide skipped and any stored session
        // dropped, so a token left by an earlier test cannot carry over.
        agreementAccepted();
        KvUserInfo.INSTANCE.setShowGuide(false);
        KvUserInfo.INSTANCE.outLogin();
    }

    /** Logs in, then opens the profile from the Mine tab's header as a user does. */
    private static MineInfoActivity openProfile(String mobile) {
        MainActivity main = start(MainActivity.class);
        loginAs(main, mobile);
        // The tab is found by its visible label, so the test takes the same path a user would.
        click(textView(main.findViewById(R.id.tab), "我的"));
        // With a session in place, the header tap must open MineInfoActivity; follow asserts that
        // and returns the new screen.
        click(main.findViewById(R.id.login));
        return (MineInfoActivity) follow(main, MineInfoActivity.class);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Asks the backend for the user behind the current stored token, so after an edit it shows
     * what the server saved rather than what the screen shows.
     */
    private static JsonObject serverUser() {
        return Backend.user(server.baseUrl(), KvUserInfo.INSTANCE.getToken());
    }

    @Test
    public void nameAndSexAreSavedAndShown() {
        MineInfoActivity info = openProfile(VIP_MOBILE);
        assertEquals("李明", text(info, R.id.tvName));
        click(info.findViewById(R.id.name));
        Dialog edit = LoginTest.shown(UserChangeNameDialog.class);
        assertEquals("李明", ((EditText) edit.findViewById(R.id.et_username)).getText().toString());
        // The dialog opens prefilled with the current name, and tv_input_text counts its
        // characters: a two-character name gives "2".
        assertEquals("2", ((TextView) edit.findViewById(R.id.tv_input_text)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_username)).setText("李明明");
        click(edit.findViewById(R.id.submit));
        // Saving is asynchronous, so the test polls until the label changes; only then are the
        // closed dialog and the server copy checked.
        waitUntil("name saved", () -> "李明明".equals(text(info, R.id.tvName)));
        assertFalse(edit.isShowing());
        assertEquals("李明明", serverUser().get("nickName").getAsString());

        click(info.findViewById(R.id.sex));
        Dialog sex = LoginTest.shown(ChoiceSexDialog.class);
        // The sex must end up stored as 2 on the server and in the local user cache alike.
        click(textView(sex.findViewById(R.id.tv2), "女"));
        waitUntil("sex saved", () -> "女".equals(text(info, R.id.tvSex)));
        assertEquals(2, serverUser().get("sex").getAsInt());
        assertEquals(2, KvUserInfo.INSTANCE.getUserInfo().getSex());
    }

    @Test
    public void avatarAndQrCodeAreUploadedAndSaved() throws Exception {
        // Granted up front so the app goes straight to the gallery instead of asking for storage
        // access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Written into the app's cache dir so the path handed back by the picker names a real file
        // the upload can read.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        Files.write(photo.toPath(), PNG);
        MineInfoActivity info = openProfile(USER_MOBILE);

        click(info.findViewById(R.id.userIconLayout));
        pick(info, photo);
        // The avatar URL ends with the picked file's name; downloading it must return exactly the
        // bytes written, proving the file itself went up.
        waitUntil("avatar saved", () -> serverUser().get("avatarUrl").getAsString().endsWith("picked.png"));
        assertArrayEquals(PNG, Backend.download(serverUser().get("avatarUrl").getAsString()));
        // A separate wait, because the local user cache that other screens read is updated apart
        // from the server.
        waitUntil("avatar kept for other screens", () -> KvUserInfo.INSTANCE.getUserInfo().getAvatarUrl().endsWith("picked.png"));

        // Empty before the upload, so the later wait cannot pass on an old value.
        assertEquals("", serverUser().get("qrUrl").getAsString());
        Thread.sleep(1000); // the gallery ignores a second opening within a moment of the first
        click(info.findViewById(R.id.qrCode));
        pick(info, photo);
        waitUntil("QR code saved", () -> serverUser().get("qrUrl").getAsString().endsWith("picked.png"));
        waitUntil("QR code shown", () -> info.findViewById(R.id.qrImage).isShown());
    }

    /** The user picks one photo in the gallery the app opened. */
    private static void pick(Activity from, File photo) {
        // peek leaves the started activity queued, so the next line can take it and check it is
        // the picture selector.
        waitUntil("gallery opened", () -> shadowOf(from).peekNextStartedActivity() != null);
        assertEquals(PictureSelectorActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        // The app registers its result callback in the selector's static listener; calling
        // onResult with one LocalMedia stands for the user's choice without running the gallery.
        assertNotNull(PictureSelectionConfig.listener);
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        PictureSelectionConfig.listener.onResult(picked);
        // Cleared so that the next pick's assertNotNull proves a new opening registered a fresh
        // listener.
        PictureSelectionConfig.listener = null;
        // Runs the main looper so work posted by the callback has started before the caller begins
        // waiting.
        idle();
    }

    @Test
    public void passwordChangeLetsTheUserLogInWithTheNewOne() {
        MineInfoActivity info = openProfile("13800000003");
        click(info.findViewById(R.id.psw));
        ChangePswActivity change = (ChangePswActivity) follow(info, ChangePswActivity.class);
        ((EditText) change.findViewById(R.id.edt_psw)).setText("newpass1");
        ((EditText) change.findViewById(R.id.edt_psw2)).setText("newpass2");
        click(change.findViewById(R.id.submit));
        // Mismatched entries are rejected on the device with a toast, and the screen stays open.
        assertEquals("两次密码不一致密码！", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());

        ((EditText) change.findViewById(R.id.edt_psw2)).setText("newpass1");
        click(change.findViewById(R.id.submit));
        waitUntil("password changed", change::isFinishing);
        assertEquals("密码修改成功!", ShadowToast.getTextOfLatestToast());
        // The proof is a direct login against the backend with the new password, which must answer
        // status 1.
        JsonObject login = Backend.call(server.baseUrl(), "app/login", null,
                "{\"loginType\":1,\"mobile\":\"13800000003\",\"password\":\"newpass1\"}");
        assertEquals(1, login.get("status").getAsInt());
    }

    @Test
    public void companyLocationComesFromTheMap() {
        // Location permissions are granted so the map can take the device position without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        MineInfoActivity info = openProfile(USER_MOBILE);
        click(info.findViewById(R.id.location));
        MapActivity map = (MapActivity) follow(info, MapActivity.class);
        // the device's position is looked up and its address fills the box
        waitUntil("address of the position", () -> text(map, R.id.edit).length() > 0);
        click(map.findViewById(R.id.select));
        // what the box shows at the tap: the start's and the fix's lookups may answer in either order
        String address = shadowOf(map).getResultIntent().getStringExtra("address");
        assertFalse(address.isEmpty());
        // Hands the map's result back to the profile screen as a finishing activity would.
        LoginTest.returnTo(info, map);
        waitUntil("location saved", () -> address.equals(text(info, R.id.tvLocation)));
        assertEquals(address, serverUser().get("companyAddress").getAsString());
        // The stored location is two decimal numbers joined by a comma, such as "120.1,30.2"; the
        // pattern allows no minus sign.
        assertTrue(serverUser().get("companyLocation").getAsString().matches("[\\d.]+,[\\d.]+"));
    }

    @Test
    public void logOutEndsTheSession() {
        MineInfoActivity info = openProfile(USER_MOBILE);
        // On this screen the submit button logs out: the screen finishes at once and the stored
        // token becomes an empty string.
        click(info.findViewById(R.id.submit));
        assertTrue(info.isFinishing());
        assertFalse(loggedIn());
        assertEquals("", KvUserInfo.INSTANCE.getToken());
    }
}
