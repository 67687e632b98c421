/*
 * Describes the "/Douyin/getDouyinVideo" call: setParam stores a share link and returns this, and
 * the reply's data holds the watermark-free video url, its cover and its title.
 */
package com.video.edit.skt.ui.home.api;

import com.hjq.http.config.IRequestApi;

public final class DouyinGetDouyinVideoApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/Douyin/getDouyinVideo";
    }

    private String url;

    public DouyinGetDouyinVideoApi setParam(String url) {
        this.url = url;
        return this;
    }

    /**
     * code : 200
     * data : {"url":"","cover":"","title":""}
     */
    public static final class DataBean {
        private Integer code;
        private String msg;
        private DataDTO data;

        public Integer getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public DataDTO getData() {
            return data;
        }

        /**
         * Every field starts as an empty string, so a DataDTO built before any reply copies and
         * downloads nothing useful but never null.
         */
        public static final class DataDTO {
            private String url = "";
            private String cover = "";
            private String title = "";

            public String getUrl() {
                return url;
            }

            public String getCover() {
                return cover;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
