/*
 * Describes the "/Material/posterList1" call of the home page, which sends no fields. The reply is
 * a list of poster template groups shaped like the video groups, whose data holds the posters
 * themselves with their image, title and font colour.
 */
package com.video.edit.skt.ui.home.api;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public final class MaterialPosterList1Api implements IRequestApi {
    @Override
    public String getApi() {
        return "/Material/posterList1";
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
            private String imageUrl;
            private String fontColor;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getFontColor() {
                return fontColor;
            }
        }
    }
}
