/*
 * Checks the server's version response for HomeFragment. When the reported version code is higher
 * than the installed AppConfig.versionCode, it shows an update dialog filled from the response
 * fields. A null response or a null version shows nothing.
 */
package com.video.edit.skt.ui.home

import com.hjq.http.listener.HttpCallback
import com.video.edit.skt.dialog.UpdateDialog
import com.video.edit.skt.dialog.action.AppConfig
import com.video.edit.skt.ui.home.api.DouyinVersionApi
import okhttp3.Call

internal class DouyinVersionCallback(private val fragment: HomeFragment) : HttpCallback<DouyinVersionApi.DataBean?>(fragment) {

    override fun onSucceed(data: DouyinVersionApi.DataBean?) {
        if (data != null) {
            val version = data.version
            if (version != null) {
                val currentVersion = AppConfig.getVersionCode()
                // 检测到新版本
                if (version.toInt() > currentVersion) {
                    // For example, server version "12" against versionCode 11 shows the dialog,
                    // while "11" does not. An upStatus of 1 makes the update forced.
                    UpdateDialog.Builder(fragment.requireActivity())
                        // 版本名
                        .setVersionName(data.feature)
                        // 是否强制更新
                        .setForceUpdate(data.upStatus != null && data.upStatus == 1)
                        // 更新日志
                        .setUpdateLog(data.intro)
                        // 下载 Url
                        .setDownloadUrl(data.apkurl)
                        .show()
                }
            }
        }
    }

    override fun onFail(e: java.lang.Exception) {
        super.onFail(e)
    }

    override fun onEnd(call: Call) {
    }

    override fun onStart(call: Call) {
    }
}
