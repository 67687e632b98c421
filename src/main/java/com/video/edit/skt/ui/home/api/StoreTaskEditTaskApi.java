/*
 * Describes the "/StoreTask/editTask" call: setParam writes ids, the three keyword strings and
 * status in one chained call, and the reply maps to an empty DataBean, so no reply fields are
 * kept.
 */
package com.video.edit.skt.ui.home.api;

import com.hjq.http.config.IRequestApi;

public final   class StoreTaskEditTaskApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/StoreTask/editTask";
    }

    /**
     * ids : 133,134,135
     * keywords :
     * video_keyword :
     * no_keywords :
     * status : 1
     */

        private String ids;  //用逗号隔开
        private String keywords;
        private String video_keyword;
        private String no_keywords;
        private String status;

        /**
         * Each call overwrites all five fields, and because all are Strings the argument order
         * must match the parameter list exactly.
         */
        public StoreTaskEditTaskApi setParam(String ids, String keywords, String video_keyword, String no_keywords, String status) {
            this.ids = ids;
            this.keywords = keywords;
            this.video_keyword = video_keyword;
            this.no_keywords = no_keywords;
            this.status = status;
            return this;
        }

    public static final class DataBean {
    }

}
