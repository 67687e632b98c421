/*
 * The articles shown on the user's card (recommendArticle) or written by the user (myArticle), in
 * card order.
 */
package com.video.edit.skt.card.entity;

import java.util.ArrayList;
import java.util.List;

public class ArticleBean extends CurJson {
    private List<Data> data = new ArrayList<>();

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /** One article row; isChoose is the local selection flag of the manage mode. */
    public static class Data {
        private String id;
        private String title;
        private String img;
        private String create_time;
        private boolean isChoose;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean isChoose) {
            this.isChoose = isChoose;
        }
    }
}
