/*
 * Describes the "/Douyin/version" call: setParam stores the platform ("android") and returns this.
 * The reply carries the newest version code, its name (feature), whether the update is forced
 * (upStatus 1), the change log (intro) and the apk address.
 */
package com.video.edit.skt.ui.home.api;

import com.hjq.http.config.IRequestApi;

public final class DouyinVersionApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/Douyin/version";
    }

    private String type;

    public DouyinVersionApi setParam(String type) {
        this.type = type;
        return this;
    }

    public static final class DataBean {
        private String version;
        private String feature;
        private Integer upStatus;
        private String intro;
        private String apkurl;

        public String getVersion() {
            return version;
        }

        public String getFeature() {
            return feature;
        }

        public Integer getUpStatus() {
            return upStatus;
        }

        public String getIntro() {
            return intro;
        }

        public String getApkurl() {
            return apkurl;
        }
    }
}
