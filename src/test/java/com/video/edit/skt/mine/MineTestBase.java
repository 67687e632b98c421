package com.video.edit.skt.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.video.edit.skt.AppTestBase;
import com.video.edit.skt.util.KvUserInfo;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Small helpers of the profile-area tests, on a screen tall enough to show their lists whole. */
@Config(qualifiers = "h1000dp")
abstract class MineTestBase extends AppTestBase {

    /** What the stand-in answers the logged-in user for this path. */
    static String serverGet(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setRequestProperty("Skt-Authorization", KvUserInfo.INSTANCE.getToken());
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Waits for the activity to start this one and starts it, keeping its controller. */
    static <T extends Activity> ActivityController<T> followed(Activity from, Class<T> cls) {
        waitUntil("start of " + cls.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, next).setup();
        idle();
        return c;
    }

    /** A touch on this view: it lands on the view itself or on its nearest clickable parent. */
    static void tap(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** The text of the latest toast, plain or drawn in its own view. */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        View v = t.getView() == null ? null : find(t.getView(), x -> x instanceof TextView);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static boolean shown(View root, int id) {
        View v = root.findViewById(id);
        return v != null && v.getVisibility() == View.VISIBLE;
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The activity's (first) list, once it shows this many rows. */
    static RecyclerView list(Activity activity, int rows) {
        return list(root(activity), rows);
    }

    static RecyclerView list(View root, int rows) {
        RecyclerView rv = (RecyclerView) find(root, v -> v instanceof RecyclerView);
        waitUntil(rows + " rows", () -> rv.getChildCount() == rows);
        return rv;
    }
}
