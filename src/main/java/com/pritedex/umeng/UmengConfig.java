/*
 * Settings the App gives UMengUtil: analytics switches, the Umeng app key and channel, and the
 * share platforms' ids and secrets.
 */
package com.pritedex.umeng;

import android.content.Context;

public interface UmengConfig {
    boolean isDebug();

    boolean isEncrypt();

    String getChannel();

    /**
     * true:页面自动采集
     */
    boolean isAutoCollectionMode();

    Context getContext();

    String getAppKey();

    String getWxId();

    String getWxSecret();

    String getQqId();

    String getQqKey();

    String getSinaId();

    String getSinaSecret();

    String getSinaRedirecUrl();
}
