/*
 * Describes the task-status check made before a customer-acquisition list opens: the constructor
 * fixes the list type (1 video, 2 blogger, 3 keyword). The reply's data says whether the list may
 * open (isJump 1) and otherwise the message to show.
 */
package com.video.edit.skt.ui.home.api;

import com.hjq.http.config.IRequestApi;

public final class GetTaskStatusApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/StoreTask/getTaskStatus";
    }

    private final int type;

    public GetTaskStatusApi(int type) {
        this.type = type;
    }

    /**
     * code : 200
     * data : {"isJump":1,"msg":""}
     */
    public static final class DataBean {
        private Integer code;
        private DataDTO data;

        public Integer getCode() {
            return code;
        }

        public DataDTO getData() {
            return data;
        }

        public static final class DataDTO {
            private Integer isJump;
            private String msg;

            public Integer getIsJump() {
                return isJump;
            }

            public String getMsg() {
                return msg;
            }
        }
    }
}
