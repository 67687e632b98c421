/*
 * Describes the paged "/TaskVideo/taskVideo" call listing the videos a task has collected: the
 * constructor fixes all seven String query values. The reply's rows are DataBean rows, each with
 * its task (storetask); check is set on the client when a row is ticked for export.
 */
package com.video.edit.skt.ui.home.api;

import com.hjq.http.config.IRequestApi;

public final class TaskVideoTaskVideoApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/TaskVideo/taskVideo";
    }

    private String task_id;
    private String sort;
    private String order;
    private String limit;
    private String status;
    private String page;
    private String search;

    public TaskVideoTaskVideoApi(String task_id, String sort, String order, String limit, String status, String page, String search) {
        this.task_id = task_id;
        this.sort = sort;
        this.order = order;
        this.limit = limit;
        this.status = status;
        this.page = page;
        this.search = search;
    }

    public static final class DataBean {
        private Integer id;
        private Integer task_id;
        private Integer status;
        private Integer check;
        private String video_desc;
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

        public void setCheck(Integer check) {
            this.check = check;
        }

        public String getVideo_desc() {
            return video_desc;
        }

        public StoretaskDTO getStoretask() {
            return storetask;
        }

        public static final class StoretaskDTO {
            private String title;
            private Integer price;
            private Integer video_count;
            private String uptime;

            public String getTitle() {
                return title;
            }

            public Integer getPrice() {
                return price;
            }

            public Integer getVideo_count() {
                return video_count;
            }

            public String getUptime() {
                return uptime;
            }
        }
    }
}
