/*
 * Holds the library's global state: the application context, the debug flag, the App's
 * AppRequest hooks and the list of live activities (through MyLife). init must run first, from
 * the Application, before any screen of the library is opened.
 */
package com.pritedex.base.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import com.pritedex.base.jk.AppRequest;

import java.util.List;

public class APP {
    /**
     * 应用Context（Kotlin中以APP.context读取）
     */
    public static Context context;
    private static Application application;
    private static boolean isDebug;
    private static AppRequest appRequest;
    /**
     * Created and registered only once, on the first init call.
     */
    private static MyLife myLife;

    /**
     * 初始化，在Application.onCreate中调用；多次调用只注册一次生命周期监听
     */
    public static void init(Application app, boolean debug) {
        application = app;
        context = app;
        isDebug = debug;
        // Repeated init calls still replace the application and debug flag but do not register the
        // lifecycle callbacks a second time.
        if (myLife == null) {
            myLife = new MyLife();
            app.registerActivityLifecycleCallbacks(myLife);
        }
    }

    public static Context getContext() {
        // Returns the stored Application, so it is null before init.
        return application;
    }

    public static Application getApplication() {
        return application;
    }

    public static boolean isDebug() {
        return isDebug;
    }

    public static void setAppRequest(AppRequest request) {
        // May be null; library code checks for null before each use.
        appRequest = request;
    }

    public static AppRequest getAppRequest() {
        return appRequest;
    }

    /**
     * 当前存活的Activity，未初始化时为null
     */
    public static List<Activity> getActivityList() {
        // Null before init.
        return myLife == null ? null : myLife.getActivityList();
    }

    /**
     * 标题栏是否延伸到状态栏下（透明状态栏，API 21起）
     */
    public static boolean isTitleContainStatusBar() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static int getStatusBarHeight() {
        // Before init the system resources are used instead of the App's.
        Resources res = application != null ? application.getResources() : Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // If the system dimen is not found, 24dp is used: at density 2.75, 24 × 2.75 + 0.5 = 66.5,
        // which becomes 66 px.
        return id > 0 ? res.getDimensionPixelSize(id) : (int) (24 * res.getDisplayMetrics().density + 0.5f);
    }

    /**
     * 标题栏高度（不含状态栏）：48dp
     */
    public static int getTitleHeight() {
        Resources res = application != null ? application.getResources() : Resources.getSystem();
        // Example: at density 3, 48 × 3 + 0.5 = 144.5, which becomes 144 px.
        return (int) (48 * res.getDisplayMetrics().density + 0.5f);
    }
}
