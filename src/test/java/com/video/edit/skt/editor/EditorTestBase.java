package com.video.edit.skt.editor;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridatix.common.base.BaseActivity;
import com.bridatix.common.bean.TextInfo;
import com.bridatix.common.bean.TotalLayer;
import com.bridatix.editvideo.presenter.EditVideoPresenter;
import com.video.edit.skt.AppTestBase;
import com.video.edit.skt.launch.InitUtil;
import com.video.edit.skt.util.KvUserInfo;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The app as a user finds it on a later start (agreement accepted, engine and SDKs initialised,
 * storage and media permissions granted, the phone's media in the MediaStore, nobody logged in),
 * and helpers for the editor screens: taps, waits that let the engine's timed steps run, dialogs,
 * popups and the backend's view of the user.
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
