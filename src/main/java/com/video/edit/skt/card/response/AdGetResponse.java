/*
 * One page of the article library (adGetNew) with the category strip (cateList, sub_data as second
 * level) and the sort strip.
 */
package com.video.edit.skt.card.response;

import com.video.edit.skt.card.entity.CurJson;
import com.video.edit.skt.card.entity.PageBean;
import java.util.ArrayList;
import java.util.List;

/**
 * The three lists start empty, so a reply that never sets them gives empty lists rather than null.
 * Each setter stores whatever list it gets, null included.
 */
public class AdGetResponse extends CurJson {
    /**
     * Null until set; no default page is made.
     */
    private PageBean page;
    private List<DataBean> data = new ArrayList<>();
    private List<CateListBean> cateList = new ArrayList<>();
    private List<SortBean> sort = new ArrayList<>();

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this reply.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<CateListBean> getCateList() {
        return cateList;
    }

    public void setCateList(List<CateListBean> cateList) {
        this.cateList = cateList;
    }

    public List<SortBean> getSort() {
        return sort;
    }

    public void setSort(List<SortBean> sort) {
        this.sort = sort;
    }

    /** One article; act 1 when it is on the user's card. isSelect and isChoose are local flags. */
    public static class DataBean {
        /**
         * Kept as a string, so ids must be compared with equals rather than ==.
         */
        private String id;
        private String img;
        private String title;
        /**
         * Kept as the text received; nothing here parses it into a time.
         */
        private String create_time;
        private String des;
        /**
         * Stays 0 until set, and 0 is not 1.
         */
        private int act;
        /**
         * Each new DataBean starts with both flags false, and only their setters change them, so
         * the items of a freshly read page carry no earlier marks.
         */
        private boolean isSelect;
        private boolean isChoose;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public int getAct() {
            return act;
        }

        public void setAct(int act) {
            this.act = act;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }

        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean isChoose) {
            this.isChoose = isChoose;
        }
    }

    /** A category: v is sent back as cate_id, act 1 the one in force. */
    public static class CateListBean {
        private int id;
        private String v;
        private String n;
        /**
         * Stays 0 until set. This class does not check how many categories carry 1, so a reader
         * looking for the one in force must handle none or several.
         */
        private int act;
        /**
         * Starts empty, so a category without sub-categories gives an empty list unless it is set
         * to null.
         */
        private List<SubCateBean> sub_data = new ArrayList<>();

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getV() {
            return v;
        }

        public void setV(String v) {
            this.v = v;
        }

        public String getN() {
            return n;
        }

        public void setN(String n) {
            this.n = n;
        }

        public int getAct() {
            return act;
        }

        public void setAct(int act) {
            this.act = act;
        }

        public List<SubCateBean> getSub_data() {
            return sub_data;
        }

        public void setSub_data(List<SubCateBean> sub_data) {
            this.sub_data = sub_data;
        }

        /** A sub-category. */
        public static class SubCateBean {
            /**
             * Has the parent's id, v, n and act but no sub_data of its own, so the category tree
             * stops at two levels.
             */
            private int id;
            private String v;
            private String n;
            private int act;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getV() {
                return v;
            }

            public void setV(String v) {
                this.v = v;
            }

            public String getN() {
                return n;
            }

            public void setN(String n) {
                this.n = n;
            }

            public int getAct() {
                return act;
            }

            public void setAct(int act) {
                this.act = act;
            }
        }
    }

    /** A sort: v is sent back as lastnews_sort. */
    public static class SortBean {
        /**
         * Unlike the category beans it has no id field, so v is its only key.
         */
        private String n;
        private String v;
        private int act;

        public String getN() {
            return n;
        }

        public void setN(String n) {
            this.n = n;
        }

        public String getV() {
            return v;
        }

        public void setV(String v) {
            this.v = v;
        }

        public int getAct() {
            return act;
        }

        public void setAct(int act) {
            this.act = act;
        }
    }
}
