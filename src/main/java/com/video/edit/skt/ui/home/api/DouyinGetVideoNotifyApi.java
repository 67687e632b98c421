/*
 * Describes the "/Douyin/getVideoNotify" call, polled with a task id: the reply's data stays null
 * while the task runs and then holds the url of the processed video.
 */
package com.video.edit.skt.ui.home.api;

import com.hjq.http.config.IRequestApi;

public final class DouyinGetVideoNotifyApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/Douyin/getVideoNotify";
    }

    private String taskId;

    public DouyinGetVideoNotifyApi setParam(String taskId) {
        this.taskId = taskId;
        return this;
    }

    /**
     * code : 200
     * data : {"url":"..."}
     */
    public static final class DataBean {
        private Integer code;
        private String msg;
        private dataDTO data;

        public Integer getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public dataDTO getData() {
            return data;
        }

        public static final class dataDTO {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
