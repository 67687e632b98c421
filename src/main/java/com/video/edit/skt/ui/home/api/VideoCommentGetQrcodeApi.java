/*
 * Describes the "/VideoComment/getQrcode" call: setParam stores the id of one lead and returns
 * this; the reply carries the address of that lead's QR code.
 */
package com.video.edit.skt.ui.home.api;

import com.hjq.http.config.IRequestApi;

public final class VideoCommentGetQrcodeApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/VideoComment/getQrcode";
    }

    private String id;

    public VideoCommentGetQrcodeApi setParam(String id) {
        this.id = id;
        return this;
    }

    public static final class DataBean {
        private Integer code;
        private String url;

        public Integer getCode() {
            return code;
        }

        public String getUrl() {
            return url;
        }
    }
}
