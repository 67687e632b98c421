/*
 * Describes the "/StoreTask/delTask" call: setParam stores one ids string and returns this, and
 * DataBean reads a reply with the same code, msg, max_task and count_task shape as the add-task
 * reply.
 */
package com.video.edit.skt.ui.home.api;

import com.hjq.http.config.IRequestApi;

public final   class StoreTaskDelTaskApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/StoreTask/delTask";
    }

    private String ids;

    /**
     * ids is stored exactly as given, and a later call replaces it.
     */
    public StoreTaskDelTaskApi setParam(String ids) {
        this.ids = ids;
        return this;
    }

    /**
     * code : 1
     * msg : 删除成功
     * max_task : 100
     * count_task : 3
     */
    public static final class DataBean {

        /**
         * String code, so it is matched as the text "1" from the sample, not as a number.
         */
        private String code;
        private String msg;
        /**
         * Both counts stay null when the reply omits them, so check before unboxing.
         */
        private Integer max_task;
        private Integer count_task;

        public Integer getMax_task() {
            return max_task;
        }

        public void setMax_task(Integer max_task) {
            this.max_task = max_task;
        }

        public Integer getCount_task() {
            return count_task;
        }

        public void setCount_task(Integer count_task) {
            this.count_task = count_task;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }

}
