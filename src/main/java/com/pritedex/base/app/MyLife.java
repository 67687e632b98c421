/*
 * Keeps a list of activities that have been created and not yet destroyed, in creation order, and
 * logs most lifecycle steps through UIHelper.showLog once registered as Application activity
 * lifecycle callbacks. getActivityList returns the live list itself, so callers see later
 * additions and removals and can change the list.
 */
package com.pritedex.base.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritedex.base.util.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：APP生命周期的监听
 */
public class MyLife implements Application.ActivityLifecycleCallbacks {
    private final String TAG = "MyLife";

    /**
     * Holds a reference to each activity until its onDestroy callback removes it.
     */
    private final List<Activity> activityList = new ArrayList<>();

    public List<Activity> getActivityList() {
        return activityList;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        //当有Activity执行 onCreate 回调时
        UIHelper.showLog(TAG, "onActivityCreated " + activity.getClass().getName());
        // Added at creation, so the list covers an activity for its whole life, whether or not it
        // is visible.
        activityList.add(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        //当有Activity执行 onStart 回调时
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        //当有Activity执行 onResume 回调时
        UIHelper.showLog(TAG, "onActivityResumed " + activity.getClass().getName());
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        //当有Activity执行 onPause 回调时
        UIHelper.showLog(TAG, "onActivityPaused " + activity.getClass().getName());
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        //当有Activity执行 onStop 回调时
        UIHelper.showLog(TAG, "onActivityStopped " + activity.getClass().getName());
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        //当有Activity执行 onSaveInstanceState 回调时
        UIHelper.showLog(TAG, "onActivitySaveInstanceState " + activity.getClass().getName());
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        //当有Activity执行 onDestroy 回调时
        UIHelper.showLog(TAG, "onActivityDestroyed " + activity.getClass().getName());
        // Removes that instance, so the list holds only activities that are still alive.
        activityList.remove(activity);
    }
}
