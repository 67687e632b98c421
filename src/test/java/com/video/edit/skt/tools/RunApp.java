/*
 * Runs one app screen outside the test suite. main starts the stub backend and passes its URL to
 * the app through the skt.server system property. It then runs the nested Screen class through
 * JUnit so Robolectric can build the activity. Screen picks an activity, lets it settle, prints
 * its visible view tree with ids, texts and bounds, and draws it and any showing dialogs into a
 * PNG. The exit code reports whether that run passed.
 */
package com.video.edit.skt.tools;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import stubserver.StubServer;

/**
 * Starts the app outside the tests: the backend stand-in on localhost, then an activity (the launcher
 * activity, or -Dapp.activity=...) under Robolectric; prints the view tree and saves a screenshot to
 * target/screenshots/, with the dialogs that show over it. Run it through `mvn test-compile exec:exec@run-app` (README).
 */
public class RunApp {

    public static void main(String[] args) throws Exception {
        // The port comes from app.port and defaults to 0.
        StubServer server = StubServer.start(Integer.getInteger("app.port", 0));
        // The property is set before Robolectric runs, so it is in place by the time the app
        // starts.
        System.setProperty("skt.server", server.baseUrl());
        System.out.println("backend stand-in at " + server.baseUrl());
        Result result = JUnitCore.runClasses(Screen.class);
        // Only failure traces are printed; exit code 1 tells the calling build the run failed.
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Screen {
        @Test
        public void show() throws Exception {
            // Qualifiers such as a screen size are applied before the activity is built, so its
            // layout uses them.
            String qualifiers = System.getProperty("app.qualifiers", "");
            if (!qualifiers.isEmpty()) {
                RuntimeEnvironment.setQualifiers(qualifiers);
            }
            String name = System.getProperty("app.activity", "");
            if (name.isEmpty()) {
                // With no app.activity given, the app's MAIN/LAUNCHER activities are queried and
                // the first match is used; no match makes get(0) throw.
                Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
                List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                        .queryIntentActivities(main, 0);
                name = found.get(0).activityInfo.name;
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            Activity activity = Robolectric.buildActivity(cls).setup().get();
            // Twenty rounds of a 100 ms sleep and a main-looper idle give background work about
            // two seconds to post its results to the UI.
            for (int i = 0; i < 20; i++) {
                Thread.sleep(100);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }
            View decor = activity.getWindow().getDecorView();
            print(decor, 0);
            // Math.max keeps the bitmap at least 1x1, because createBitmap rejects a zero width or
            // height from an unmeasured decor.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            decor.draw(canvas);
            // The dialogs a user sees over the activity: each window dimmed behind and placed by its gravity.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (!dialog.isShowing()) {
                    continue;
                }
                View window = dialog.getWindow().getDecorView();
                System.out.println("dialog " + dialog.getClass().getName() + ":");
                print(window, 1);
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    // The dim alpha comes from dimAmount; for example 0.5 gives (int) 127.5 = 127.
                    canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
                }
                Rect frame = new Rect();
                // Gravity.apply places a window-sized rect inside the bitmap. For example, a
                // centred 600x400 dialog on a 1080x1920 bitmap lands at left 240, top 760.
                Gravity.apply(params.gravity, window.getWidth(), window.getHeight(),
                        new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), frame);
                // save and restore undo the translation, so each dialog is placed from the
                // bitmap's origin.
                canvas.save();
                canvas.translate(frame.left, frame.top);
                window.draw(canvas);
                canvas.restore();
            }
            File dir = new File("target/screenshots");
            dir.mkdirs();
            // The file is named after the activity class, so runs for different activities do not
            // overwrite each other.
            File png = new File(dir, cls.getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png.getAbsolutePath());
        }

        private static void print(View v, int depth) {
            // An invisible view is skipped together with its whole subtree.
            if (v.getVisibility() != View.VISIBLE) {
                return;
            }
            StringBuilder line = new StringBuilder("  ".repeat(depth)).append(v.getClass().getSimpleName());
            if (v.getId() != View.NO_ID) {
                // getResourceEntryName throws for ids that have no resource entry, such as
                // generated ones; the name is then left out.
                try {
                    line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
                } catch (Exception ignored) {
                }
            }
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                line.append(" \"").append(((TextView) v).getText()).append('"');
            }
            // Left and top are relative to the parent, followed by width x height.
            line.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                    .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
            System.out.println(line);
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    print(g.getChildAt(i), depth + 1);
                }
            }
        }
    }
}
