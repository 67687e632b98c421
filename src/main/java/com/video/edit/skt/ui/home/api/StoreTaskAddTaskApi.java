/*
 * Describes the "/StoreTask/addTask" call. setParam fills all ten request values in one call and
 * returns the same object for chaining. DataBean holds the reply's code and message plus the
 * max_task and count_task totals shown in its sample.
 */
package com.video.edit.skt.ui.home.api;

import com.hjq.http.config.IRequestApi;

public final   class StoreTaskAddTaskApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/StoreTask/addTask";
    }

        private String mode;  //模式 1 关注用户爬取Or 2 分享链接爬取 Or 3 自定义
        private String url;
        private String title;
        private String keywords;
        private String video_keyword;
        private String no_keywords;
        private String timing;  //持续搜索 1
        private String day_count; //持续时间
        private String publish_time; //发布时间
        private String desc;

        /**
         * All ten arguments are Strings in a fixed order, so swapping two of them, say keywords
         * and video_keyword, still compiles; every call overwrites all fields, nulls included.
         */
        public StoreTaskAddTaskApi setParam(String mode, String url, String title, String keywords, String video_keyword, String no_keywords, String timing, String day_count, String publish_time, String desc) {
            this.mode = mode;
            this.url = url;
            this.title = title;
            this.keywords = keywords;
            this.video_keyword = video_keyword;
            this.no_keywords = no_keywords;
            this.timing = timing;
            this.day_count = day_count;
            this.publish_time = publish_time;
            this.desc = desc;
            return this;
        }



    /**
     * code : 1
     * msg : 添加成功
     * max_task : 100
     * count_task : 3
     */
    public static final class DataBean {

        /**
         * code is a String here, so the sample's success value is tested as "1".equals(getCode()),
         * not against an int.
         */
        private String code;
        private String msg;
        /**
         * These are Integer, not int, so a reply without the key leaves null, and unboxing that
         * null throws NullPointerException.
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
