/*
 * Builds a new Qiniu UploadManager on every invoke, using HTTPS, connect and response timeouts of
 * 120 and three concurrent tasks; callers must keep the result to share one.
 */
package com.video.edit.skt.http

import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager

internal object QnManagerProvider : () -> UploadManager {

    override fun invoke(): UploadManager {
        val config = Configuration.Builder()
            .connectTimeout(120)
            .useHttps(true)
            .concurrentTaskCount(3)
            .responseTimeout(120)
            .build()
        return UploadManager(config)
    }
}
