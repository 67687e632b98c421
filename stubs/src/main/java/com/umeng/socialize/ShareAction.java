/*
 * Plain stand-in for the Umeng share SDK: one share to one target. The target apps cannot be
 * reached here, so share() ends as the SDK ends a share to an app that is not installed: the
 * listener gets onStart and then onError, on the main thread.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private BaseMediaObject media;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) { this.platform = platform; return this; }

    public ShareAction withText(String text) { this.text = text; return this; }

    public ShareAction withMedia(BaseMediaObject media) { this.media = media; return this; }

    public ShareAction setCallback(UMShareListener listener) { this.listener = listener; return this; }

    public SHARE_MEDIA getPlatform() { return platform; }

    public String getText() { return text; }

    public BaseMediaObject getMedia() { return media; }

    public void share() {
        SHARE_MEDIA target = platform;
        UMShareListener l = listener;
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            l.onStart(target);
            l.onError(target, new Throwable(target == null ? "no share platform set" : target + " app is not installed"));
        });
    }
}
