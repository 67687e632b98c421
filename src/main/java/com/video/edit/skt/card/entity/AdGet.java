/*
 * Article tabs (adGet): the tab list of the article browser and, per tab, the articles a picker
 * can hand on.
 */
package com.video.edit.skt.card.entity;

import java.util.ArrayList;
import java.util.List;

public class AdGet extends CurJson {
    private List<TabBean> tab = new ArrayList<>();
    private List<DataBean> data = new ArrayList<>();

    public List<TabBean> getTab() {
        return tab;
    }

    public void setTab(List<TabBean> tab) {
        this.tab = tab;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One tab: its id, sent back as the list's tab id, and its title. */
    public static class TabBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /** An article as passed between the article screens. */
    public static class DataBean {
        private String id;
        private String title;
        private String img;
        private String des;
        private String create_time;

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

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
