/*
 * Describes the "/Material/articleList1" call of the home page, which sends no fields. The reply
 * is a list of article templates with their picture, cover, counts and publish time.
 */
package com.video.edit.skt.ui.home.api;

import com.hjq.http.config.IRequestApi;

public final class MaterialArticleList1Api implements IRequestApi {
    @Override
    public String getApi() {
        return "/Material/articleList1";
    }

    public static final class DataBean {
        private String id;
        private String title;
        private String materialImage;
        private String coverUrl;
        private Integer countShare;
        private Integer countView;
        private String publishTime;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getMaterialImage() {
            return materialImage;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public Integer getCountShare() {
            return countShare;
        }

        public Integer getCountView() {
            return countView;
        }

        public String getPublishTime() {
            return publishTime;
        }
    }
}
