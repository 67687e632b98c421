/*
 * Describes the "/Material/videoList1" call of the home page, which sends no fields. The reply is
 * a list of video template groups: a title and name, how many people use it (synNum), whether it
 * needs VIP (vipType non-zero), up to three preview images (items) and the group's videos (data).
 */
package com.video.edit.skt.ui.home.api;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public final class MaterialVideoList1Api implements IRequestApi {
    @Override
    public String getApi() {
        return "/Material/videoList1";
    }

    public static final class DataBean {
        private String id;
        private String title;
        private String name;
        private Integer synNum;
        private Integer vipType;
        private List<ItemsDTO> items;
        private List<DataDChildTO> data;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getName() {
            return name;
        }

        public Integer getSynNum() {
            return synNum;
        }

        public Integer getVipType() {
            return vipType;
        }

        public List<ItemsDTO> getItems() {
            return items;
        }

        public List<DataDChildTO> getData() {
            return data;
        }

        public static final class ItemsDTO {
            private String url;

            public String getUrl() {
                return url;
            }
        }

        public static final class DataDChildTO {
            private String id;
            private String title;
            private String videoCoverUrl;
            private String videoUrl;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getVideoCoverUrl() {
                return videoCoverUrl;
            }

            public String getVideoUrl() {
                return videoUrl;
            }
        }
    }
}
