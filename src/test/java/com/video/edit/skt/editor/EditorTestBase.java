package com.video.edit.skt.editor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridatix.common.base.BaseActivity;
import com.bridatix.common.bean.TextInfo;
import com.bridatix.common.bean.TotalLayer;
import com.bridatix.editvideo.presenter.EditVideoPresenter;
import com.lansosdk.box.LanSoEditorBox;
import com.video.edit.skt.AppTestBase;
import com.video.edit.skt.config.FileConfig;
import com.video.edit.skt.launch.InitUtil;
import com.video.edit.skt.util.KvUserInfo;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The app as a user finds it on a later start (agreement accepted, engine and SDKs initialised,
 * storage and media permissions granted, the phone's media in the MediaStore, nobody logged in),
 * and helpers for the editor screens: taps, waits that let the engine's timed steps run, dialogs,
 * popups, the backend's view of the user, and the engine's refusals: it has no licence key file,
 * so it refuses its work.
 */
abstract class EditorTestBase extends AppTestBase {

    @Before
    public void appStartedAfterAgreement() {
        LocalMedia.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        agreementAccepted();
        KvUserInfo.INSTANCE.setShowGuide(false);
        InitUtil.INSTANCE.init(RuntimeEnvironment.getApplication());
        KvUserInfo.INSTANCE.outLogin();  // each test logs in as its own user
    }

    /** The engine logged that it refused this work for want of its licence key file. */
    static void assertRefusedUnlicensed(String work) {
        List<String> errors = ShadowLog.getLogsForTag("LanSongSDK").stream()
                .filter(l -> l.type == Log.ERROR).map(l -> l.msg).collect(Collectors.toList());
        assertTrue(errors.toString(), errors.stream()
                .anyMatch(m -> m.startsWith(work + " refused") && m.contains("rui_BridaTixSDK_android_26.key")));
    }

    /** Waits for the editor's failure dialog with this message (its answer to an engine error) and closes it as the user does. */
    static void closeFailureDialog(String message) {
        waitFrames("dialog \"" + message + "\"", () -> {
            AlertDialog d = showing(AlertDialog.class);
            return d != null && find(d.getWindow().getDecorView(), shows(message)) != null;
        });
        click(showing(AlertDialog.class).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The files in the camera folder and in the engine's folder, where exports are written. */
    static List<String> outputFiles() {
        List<String> files = new ArrayList<>();
        for (String dir : new String[]{FileConfig.INSTANCE.getCAMERA(), LanSoEditorBox.getTempFileDir()}) {
            String[] names = dir == null ? null : new File(dir).list();
            if (names != null) for (String n : names) files.add(new File(dir, n).getPath());
        }
        return files;
    }

    /** The texts of the text layers over the clips. */
    static List<String> subtitles(BaseActivity<EditVideoPresenter> editor) {
        return editor.presenter.getAddedLayers().stream().map(TotalLayer::getLsoLayer)
                .filter(l -> l != null && l.getUserObject() instanceof TextInfo)
                .map(l -> ((TextInfo) l.getUserObject()).getContent()).collect(Collectors.toList());
    }

    /** The last shown dialog of this class that is still showing. */
    static <T extends Dialog> T showing(Class<T> cls) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (cls.isInstance(shown.get(i)) && shown.get(i).isShowing()) return cls.cast(shown.get(i));
        }
        return null;
    }

    static PopupWindow latestPopup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() ? p : null;
    }

    /** Taps the item showing this text: the nearest clickable view holding it. */
    static void tap(View root, String text) {
        if (root instanceof RecyclerView) {  // swipes the list until the item is on screen
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; find(root, shows(text)) == null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                settle();
            }
        }
        tap(textView(root, text));
    }

    /** Taps the view as a finger does: the nearest clickable view holding it takes the tap. */
    static void tap(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        click(v);
        settle();
    }

    static Predicate<View> shows(String text) {
        return v -> v instanceof TextView && text.contentEquals(((TextView) v).getText());
    }

    /** Like waitUntil, while the main looper's clock runs on (layout passes, the engine's timed steps). */
    static void waitFrames(String what, BooleanSupplier condition) {
        waitUntil(what, () -> {
            settle();
            return condition.getAsBoolean();
        });
    }

    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** A GET of the backend's API as the logged-in user. */
    static String api(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestProperty("Skt-Authorization", KvUserInfo.INSTANCE.getToken());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static byte[] bytes(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
