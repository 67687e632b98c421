/*
 * Adapts the app to the shared base library's AppRequest hooks. The activity result, resume and
 * pause callbacks are forwarded to MyUmengUtil, and every other activity and fragment callback
 * does nothing. The rest answers fixed appearance questions: which title bars use dark text, which
 * back icon to show, and the video path, which is returned unchanged.
 */
package com.video.edit.skt.launch

import android.app.Activity
import android.content.Intent
import com.pritedex.base.jk.AppRequest
import com.video.edit.skt.R
import com.video.edit.skt.config.umeng.MyUmengUtil

class MyAppRequest : AppRequest {

    override fun onActivityCreateBeforeSuper(activity: Activity) {
    }

    /**
     * Results reported through the activity hook reach MyUmengUtil; the fragment result hook below
     * does not forward anything.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        MyUmengUtil.onActivityResult(requestCode, resultCode, data)
    }

    override fun onActivityResume(activity: Activity, pageName: String?) {
        MyUmengUtil.onResume(activity)
    }

    override fun onActivityPause(activity: Activity, pageName: String?) {
        MyUmengUtil.onPause(activity)
    }

    override fun onActivityDestroy(activity: Activity) {

    }

    override fun onActivityRestart(activity: Activity) {

    }

    override fun onFragmentCreate(pageName: String?) {

    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onFragmentResume(pageName: String?) {
    }

    override fun onFragmentPause(pageName: String?) {
    }

    override fun onFragmentDestroy(pageName: String?) {
    }

    /**
     * The default and media-chooser title bars return true for dark text, while the crop-image
     * screen returns false.
     */
    override fun isDefaultTitleBarTextDark(): Boolean {
        return true
    }

    override fun isChooseMediaActivityTitleBarTextDark(): Boolean {
        return true
    }

    override fun isCropImageActivityTitleBarTextDark(): Boolean {
        return false
    }

    override fun getTitleBackDrawId(): Int {
        return R.mipmap.nav_back
    }

    /**
     * Identity mapping: the input path is returned as-is.
     */
    override fun getVideoPath(videoPath: String): String {
        return videoPath
    }
}
