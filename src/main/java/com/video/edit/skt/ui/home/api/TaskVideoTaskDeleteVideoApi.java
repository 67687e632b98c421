/*
 * Describes the "/TaskVideo/taskDeleteVideo" call: setParam stores one ids string and returns
 * this, and the reply maps to an empty DataBean.
 */
package com.video.edit.skt.ui.home.api;

import com.hjq.http.config.IRequestApi;

public final   class TaskVideoTaskDeleteVideoApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/TaskVideo/taskDeleteVideo";
    }


        private String ids;

        public TaskVideoTaskDeleteVideoApi setParam(String ids) {
            this.ids = ids;
            return this;
        }


    public static final class DataBean {
    }
}
