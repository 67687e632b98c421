/*
 * Lists the hooks the App registers through APP.setAppRequest: activity and fragment lifecycle
 * steps (fragments named by page name), forwarded onActivityResult data, and look settings such as
 * status bar text shade and the back icon. BaseFragment and the crop screen look it up on each use
 * and skip it when it is null.
 */
package com.pritedex.base.jk;

import android.app.Activity;
import android.content.Intent;

/**
 * 由使用该库的App实现，库内页面生命周期及外观配置经此回调给App
 */
public interface AppRequest {
    void onActivityCreateBeforeSuper(Activity activity);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onActivityResume(Activity activity, String pageName);

    void onActivityPause(Activity activity, String pageName);

    void onActivityDestroy(Activity activity);

    void onActivityRestart(Activity activity);

    void onFragmentCreate(String pageName);

    void onFragmentResult(int requestCode, int resultCode, Intent data);

    void onFragmentResume(String pageName);

    void onFragmentPause(String pageName);

    void onFragmentDestroy(String pageName);

    boolean isDefaultTitleBarTextDark();

    boolean isChooseMediaActivityTitleBarTextDark();

    boolean isCropImageActivityTitleBarTextDark();

    int getTitleBackDrawId();

    String getVideoPath(String videoPath);
}
