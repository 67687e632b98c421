/*
 * Thin wrapper over the Umeng SDK: analytics set-up, events, error reports and page resume/pause,
 * share platform keys, and one-call sharing of a link or an image to a UmShareType target with
 * the outcome reported to an OnUmShareListener.
 */
package com.pritedex.umeng;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.pritedex.umeng.bean.ShareData;
import com.pritedex.umeng.jk.OnUmShareListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UMengUtil {
    private static UMengUtil instance;
    /**
     * The application context from init; it is null until init runs, and while it is null, statics
     * and onActivityResult do nothing.
     */
    private Context context;

    public static UMengUtil instance() {
        if (instance == null) {
            instance = new UMengUtil();
        }
        return instance;
    }

    /**
     * The log and encryption switches are set before preInit and init. preInit and init receive
     * the same key and channel, and the page collection mode is set after init.
     */
    public void init(UmengConfig config) {
        context = config.getContext().getApplicationContext();
        UMConfigure.setLogEnabled(config.isDebug());
        UMConfigure.setEncryptEnabled(config.isEncrypt());
        UMConfigure.preInit(context, config.getAppKey(), config.getChannel());
        UMConfigure.init(context, config.getAppKey(), config.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(config.isAutoCollectionMode() ? MobclickAgent.PageMode.AUTO : MobclickAgent.PageMode.MANUAL);
    }

    /**
     * Registers only the platforms whose id is non-empty; their secrets and the redirect url are
     * passed on as given, even when empty.
     */
    public void initShare(UmengConfig config) {
        if (!TextUtils.isEmpty(config.getWxId())) PlatformConfig.setWeixin(config.getWxId(), config.getWxSecret());
        if (!TextUtils.isEmpty(config.getQqId())) PlatformConfig.setQQZone(config.getQqId(), config.getQqKey());
        if (!TextUtils.isEmpty(config.getSinaId())) {
            PlatformConfig.setSinaWeibo(config.getSinaId(), config.getSinaSecret(), config.getSinaRedirecUrl());
        }
    }

    /**
     * 统计事件，key为空时只记事件id
     */
    public void statics(String id, String key, String value) {
        // An empty id drops the event. With no key, the event is counted without attributes;
        // otherwise it carries one pair, so ("share", "type", "qq") sends {type=qq}.
        if (context == null || TextUtils.isEmpty(id)) return;
        if (TextUtils.isEmpty(key)) {
            MobclickAgent.onEvent(context, id);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put(key, value);
            MobclickAgent.onEvent(context, id, map);
        }
    }

    public void reportError(Context context, Throwable e) {
        // A null throwable is ignored; a null context falls back to the one stored by init.
        if (e != null) MobclickAgent.reportError(context != null ? context : this.context, e);
    }

    public void onResume(Activity activity) {
        if (activity != null) MobclickAgent.onResume(activity);
    }

    public void onPause(Activity activity) {
        if (activity != null) MobclickAgent.onPause(activity);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes activity results on to UMShareAPI; does nothing before init.
        if (context != null) UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Chooses the media by priority: a non-empty url makes a web link, else file makes an image,
     * else fileUrl makes an image, else onFail is called. For example, ShareData(ctx, "a.png",
     * "T", "C", "u") becomes a link to u with a.png as its thumbnail.
     */
    public void share(FragmentActivity activity, UmShareType type, ShareData data, OnUmShareListener listener) {
        // The image context comes from the data when it is set, otherwise from the activity, which
        // also hosts the ShareAction.
        Context c = data.getContext() != null ? data.getContext() : activity;
        BaseMediaObject media;
        if (!TextUtils.isEmpty(data.getUrl())) {
            UMWeb web = new UMWeb(data.getUrl());
            web.setTitle(data.getTitle());
            web.setDescription(data.getContent());
            // A resource thumbnail takes precedence over fileUrl; resId 0 means there is none.
            if (data.getResId() != 0) {
                web.setThumb(new UMImage(c, data.getResId()));
            } else if (!TextUtils.isEmpty(data.getFileUrl())) {
                web.setThumb(image(c, data.getFileUrl()));
            }
            media = web;
        } else if (data.getFile() != null) {
            media = new UMImage(c, data.getFile());
        } else if (!TextUtils.isEmpty(data.getFileUrl())) {
            media = image(c, data.getFileUrl());
        } else {
            // The listener may be null in every branch; the empty case returns before any
            // ShareAction is built.
            if (listener != null) listener.onFail("分享内容为空");
            return;
        }
        new ShareAction(activity).setPlatform(type.getMedia()).withMedia(media).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                if (listener != null) listener.onStart();
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                if (listener != null) listener.onSuccess();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // A null throwable reports an empty message; getMessage itself may still return
                // null.
                if (listener != null) listener.onFail(t == null ? "" : t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                if (listener != null) listener.onCancel();
            }
        }).share();
    }

    /**
     * Treats the string as a local file only when it names an existing regular file. Anything
     * else, including a local path that does not exist, is passed to UMImage as a url.
     */
    private static UMImage image(Context c, String pathOrUrl) {
        File file = new File(pathOrUrl);
        return file.isFile() ? new UMImage(c, file) : new UMImage(c, pathOrUrl);
    }
}
