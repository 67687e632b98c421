/*
 * Wraps a RequestBody as a ProgressRequestBody and passes each total, current and progress report
 * unchanged to the constructor's callback through ThreadUtils.runOnUiThread.
 */
package com.video.edit.skt.http

import com.blankj.utilcode.util.ThreadUtils
import com.pritedex.http.ProgressRequestBody
import okhttp3.RequestBody

class FileUploadProgressRequestBody(
    body: RequestBody,
    private val progressCallback: (total: Long, current: Long, progress: Float) -> Unit
) : ProgressRequestBody(body) {
    // Progress is reported on the UI thread
    override fun onProgress(total: Long, current: Long, progress: Float) {
        ThreadUtils.runOnUiThread {
            progressCallback(total, current, progress)
        }
    }
}
