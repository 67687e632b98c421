/*
 * Download callbacks with default bodies: start, finish, failure and cancel are logged under the
 * "download" tag, and loading progress does nothing, so a subclass overrides only the events it
 * needs.
 */
package com.pritedex.base.jk;

import com.pritedex.base.util.UIHelper;

/**
 * 下载回调，按需重写；progress 为百分比 0~100
 */
public abstract class SimpleDownloadFileListen {
    public void onStart(long total) {
        UIHelper.showLog("download", "onStart total = " + total);
    }

    public void onLoading(long loadedLength, float progress) {
    }

    public void onFinish(String filePath) {
        UIHelper.showLog("download", "onFinish " + filePath);
    }

    public void onFail(String error) {
        UIHelper.showLog("download", "onFail " + error);
    }

    public void onCancel() {
        UIHelper.showLog("download", "onCancel");
    }
}
