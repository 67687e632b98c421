/*
 * Stand-in for the MVPArt library: reaches the app's AppComponent from any Context and shows a
 * short message as a Snackbar on the activity in front (a Toast when there is none).
 */
package me.jessyan.art.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import me.jessyan.art.base.BaseApplication;
import me.jessyan.art.di.component.AppComponent;

public final class ArtUtils {
    private static AppComponent sFallback;

    private ArtUtils() {
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        Preconditions.checkNotNull(context);
        Application app = (Application) context.getApplicationContext();
        if (app instanceof BaseApplication) {
            return ((BaseApplication) app).getAppComponent();
        }
        // An application that is not a BaseApplication (e.g. a bare test host) gets one shared component.
        synchronized (ArtUtils.class) {
            if (sFallback == null || sFallback.application() != app) {
                sFallback = new AppComponent(app);
            }
            return sFallback;
        }
    }

    public static void snackbarText(String text) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Activity activity = BaseApplication.getCurrentActivity();
            if (activity == null || activity.isFinishing()) {
                Application app = BaseApplication.getInstance();
                if (app != null) Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                Snackbar.make(activity.findViewById(android.R.id.content), text, Snackbar.LENGTH_SHORT).show();
            } catch (RuntimeException e) {
                // A theme without the Material attributes refuses a Snackbar.
                Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
