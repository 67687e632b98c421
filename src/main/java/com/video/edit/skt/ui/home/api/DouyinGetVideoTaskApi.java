/*
 * Describes the "/Douyin/getVideoTask" call, which starts the server-side processing of a video:
 * setParam stores the video url and returns this, and the reply's data carries the task id to
 * poll with DouyinGetVideoNotifyApi.
 */
package com.video.edit.skt.ui.home.api;

import com.hjq.http.config.IRequestApi;

public final class DouyinGetVideoTaskApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/Douyin/getVideoTask";
    }

    private String url;

    public DouyinGetVideoTaskApi setParam(String url) {
        this.url = url;
        return this;
    }

    /**
     * code : 200
     * data : {"taskId":"..."}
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

        public static final class DataDTO {
            private String taskId;

            public String getTaskId() {
                return taskId;
            }
        }
    }
}
