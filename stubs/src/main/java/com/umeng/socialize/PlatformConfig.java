/*
 * Plain stand-in for the Umeng share SDK: the app ids of the share targets, kept as given.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public final class PlatformConfig {
    private static final Map<SHARE_MEDIA, String[]> CONFIGS = new EnumMap<>(SHARE_MEDIA.class);

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
        String[] v = {appId, appSecret};
        CONFIGS.put(SHARE_MEDIA.WEIXIN, v);
        CONFIGS.put(SHARE_MEDIA.WEIXIN_CIRCLE, v);
        CONFIGS.put(SHARE_MEDIA.WEIXIN_FAVORITE, v);
    }

    public static void setQQZone(String appId, String appKey) {
        String[] v = {appId, appKey};
        CONFIGS.put(SHARE_MEDIA.QQ, v);
        CONFIGS.put(SHARE_MEDIA.QZONE, v);
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        CONFIGS.put(SHARE_MEDIA.SINA, new String[]{appKey, appSecret, redirectUrl});
    }

    /** The id and key or secret given for a target, or null when none was given. */
    public static String[] getPlatform(SHARE_MEDIA platform) { return CONFIGS.get(platform); }
}
