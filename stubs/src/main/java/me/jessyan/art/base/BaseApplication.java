/*
 * Stand-in for the MVPArt library: the Application that owns the AppComponent (built on first
 * use) and keeps track of the activity in front, for ArtUtils.snackbarText.
 */
package me.jessyan.art.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import me.jessyan.art.di.component.AppComponent;

public class BaseApplication extends Application {
    private static BaseApplication sInstance;
    private static WeakReference<Activity> sCurrentActivity = new WeakReference<>(null);
    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                sCurrentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                sCurrentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (sCurrentActivity.get() == activity) sCurrentActivity = new WeakReference<>(null);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * Builds the component lazily on the first call, even one made before onCreate has run, while
     * the library builds it during application start-up.
     */
    public synchronized AppComponent getAppComponent() {
        if (mAppComponent == null) {
            mAppComponent = new AppComponent(this);
        }
        return mAppComponent;
    }

    public static Application getInstance() {
        return sInstance;
    }

    public static Activity getCurrentActivity() {
        return sCurrentActivity.get();
    }
}
