/*
 * Leads of one visitor (radarClue), one page.
 */
package com.video.edit.skt.card.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends CurJson, so the status sits beside the page of leads.
 */
public class RadarClue extends CurJson {
    private List<DataBean> data = new ArrayList<>();
    /**
     * page stays null until set, while data starts as an empty list.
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

    /** One lead line. */
    public static class DataBean {
        /**
         * id is a String, so ids must be compared with equals; text is shown as given.
         */
        private String id;
        private String text;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
