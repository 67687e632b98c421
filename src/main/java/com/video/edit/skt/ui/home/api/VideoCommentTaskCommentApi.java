/*
 * Describes the paged "/VideoComment/taskComment" call listing the leads (commenters) found for a
 * task's video: the constructor fixes all seven String query values. Each reply row is one lead
 * with its profile, comment, contact details and task; check is set on the client when a row is
 * ticked for export.
 */
package com.video.edit.skt.ui.home.api;

import com.hjq.http.config.IRequestApi;

public final class VideoCommentTaskCommentApi implements IRequestApi {
    /**
     * getApi gives only the path; the request class supplies no host here, so the path is joined
     * to whatever base address the HTTP setup provides.
     */
    @Override
    public String getApi() {
        return "/VideoComment/taskComment";
    }

    /**
     * The seven private fields are the values the request sends; nothing in this class reads them,
     * and they have no setters, so the constructor is the only place they are set.
     */
    private String task_id;
    private String sort;
    private String order;
    private String limit;
    private String video_id;
    private String page;
    private String search;

    /**
     * Every parameter is a String, so the compiler cannot catch a swapped argument; video_id sits
     * fifth, between limit and page, and passing page there would send the page number as the
     * video id without any error.
     */
    public VideoCommentTaskCommentApi(String task_id, String sort, String order, String limit, String video_id, String page, String search) {
        this.task_id = task_id;
        this.sort = sort;
        this.order = order;
        this.limit = limit;
        this.video_id = video_id;
        this.page = page;
        this.search = search;
    }

    /**
     * Every number is a boxed Integer, so a field the reply leaves out stays null, and unboxing it
     * to int would throw a NullPointerException.
     */
    public static final class DataBean {
        private Integer id;
        private Integer task_id;
        private Integer status;
        /**
         * check stays null unless the reply carries it or setCheck is called, so a row that was
         * never ticked holds null rather than 0.
         */
        private Integer check;
        private String desc;
        private String username;
        private String gender;
        private Integer age;
        private String city;
        private String comment;
        private String comment_time;
        private String phone;
        /**
         * weixin is typed Object, so whatever JSON type arrives is kept as is; a caller has to
         * check its runtime type before using it as text.
         */
        private Object weixin;
        private String keyword;
        private String addtime;
        private Integer following_count;
        private Integer digg_count;
        private Integer aweme_count;
        private StoretaskDTO storetask;

        public Integer getId() {
            return id;
        }

        public Integer getTask_id() {
            return task_id;
        }

        public Integer getStatus() {
            return status;
        }

        public Integer getCheck() {
            return check;
        }

        /**
         * setCheck is the only setter in DataBean; every other field changes only when the reply
         * is parsed.
         */
        public void setCheck(Integer check) {
            this.check = check;
        }

        public String getDesc() {
            return desc;
        }

        public String getUsername() {
            return username;
        }

        public String getGender() {
            return gender;
        }

        public Integer getAge() {
            return age;
        }

        public String getCity() {
            return city;
        }

        public String getComment() {
            return comment;
        }

        public String getComment_time() {
            return comment_time;
        }

        public String getPhone() {
            return phone;
        }

        public Object getWeixin() {
            return weixin;
        }

        public String getKeyword() {
            return keyword;
        }

        public String getAddtime() {
            return addtime;
        }

        public Integer getFollowing_count() {
            return following_count;
        }

        public Integer getDigg_count() {
            return digg_count;
        }

        public Integer getAweme_count() {
            return aweme_count;
        }

        public StoretaskDTO getStoretask() {
            return storetask;
        }

        /**
         * This StoretaskDTO holds only the task title, unlike the one in the video list reply, so
         * price or video_count cannot be read from a lead row.
         */
        public static final class StoretaskDTO {
            private String title;

            public String getTitle() {
                return title;
            }
        }
    }
}
