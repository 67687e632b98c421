/*
 * Describes the "/VideoComment/export" call: setParam sets three ids and returns this, and
 * DataBean reads back a result code and a file name such as the .xlsx name in its sample.
 */
package com.video.edit.skt.ui.home.api;

import com.hjq.http.config.IRequestApi;

public final class VideoCommentExportApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/VideoComment/export";
    }


        private String task_id;
        private String video_id;
        private String id_data;
        private String status;
        private String no_keywords;

        /**
         * The arguments map by position to task_id, video_id and id_data, and since all are
         * Strings a wrong order still compiles.
         */
        public VideoCommentExportApi setParam(String task_id, String video_id, String id_data) {
            this.task_id = task_id;
            this.video_id = video_id;
            this.id_data = id_data;
            return this;
        }


    /**
     * code : 1
     * filename : 226_047fdf3df27d711ca05e1ac2179f6990.xlsx
     */
    public static final class DataBean {

        /**
         * code is an Integer here, unlike the String code in the task replies, so test it with
         * Integer.valueOf(1).equals(getCode()).
         */
        private Integer code; //1成功 0失败
        private String filename;

        public Integer getCode() {
            return code;
        }

        public void setCode(Integer code) {
            this.code = code;
        }

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }
    }


}
