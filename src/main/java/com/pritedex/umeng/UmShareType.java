/*
 * Share targets, with the Umeng platform each maps to.
 */
package com.pritedex.umeng;

import com.umeng.socialize.bean.SHARE_MEDIA;

public enum UmShareType {
    QQ(SHARE_MEDIA.QQ), QQZone(SHARE_MEDIA.QZONE), WeiXin(SHARE_MEDIA.WEIXIN), WeiXinCircle(SHARE_MEDIA.WEIXIN_CIRCLE), Sina(SHARE_MEDIA.SINA);

    private final SHARE_MEDIA media;

    UmShareType(SHARE_MEDIA media) {
        this.media = media;
    }

    public SHARE_MEDIA getMedia() {
        return media;
    }
}
