/*
 * Where a customer came from (godSource): one page of source rows.
 */
package com.video.edit.skt.card.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends CurJson, so status and info sit beside the page of source rows.
 */
public class GodSourceBean extends CurJson {
    private List<DataBean> data = new ArrayList<>();
    /**
     * page stays null until set, while data starts as an empty list; either becomes null if its
     * setter is given null.
     */
    private PageBean page;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    /** One source row: style 1 is a date header (day), 2 an entry with the sharer's avatar, title and subtitle. */
    public static class DataBean {
        /**
         * One class serves both styles, so every row carries all fields, and the ones its style
         * does not use stay null unless set. style is an int that reads 0 until set, matching
         * neither 1 nor 2.
         */
        private int style;
        private String day;
        /**
         * create_time and day are separate Strings; neither is parsed here, and setting one
         * doesn't fill the other.
         */
        private String create_time;
        private String title;
        private String sub;
        private String headImg;

        public int getStyle() {
            return style;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSub() {
            return sub;
        }

        public void setSub(String sub) {
            this.sub = sub;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }
    }
}
