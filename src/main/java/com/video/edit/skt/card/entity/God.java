/*
 * The customer list (god): rows, paging, the sort options and filter groups, and the two hint
 * texts around the list.
 */
package com.video.edit.skt.card.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends CurJson, so the envelope's status and info sit on the same object as the list, its
 * paging and its options.
 */
public class God extends CurJson {
    /**
     * count_des and bottom_des are plain Strings that are stored as received; nothing here formats
     * them or counts anything.
     */
    private String count_des;
    private String bottom_des;
    /**
     * The three lists start as empty ArrayLists, so a new God returns empty lists rather than
     * null. The setters store whatever they are given, including null, so after a set a null check
     * is needed again.
     */
    private List<SortBean> sort = new ArrayList<>();
    private List<FillterBean> fillter = new ArrayList<>();
    private List<DataBean> data = new ArrayList<>();
    /**
     * page stays null until set. With its pageSize and dataTotal, a caller can work out what is
     * left: after pages 1 and 2 of size 20, 40 rows are loaded, so a dataTotal of 45 leaves 5.
     */
    private PageBean page;

    public String getCount_des() {
        return count_des;
    }

    public void setCount_des(String count_des) {
        this.count_des = count_des;
    }

    public String getBottom_des() {
        return bottom_des;
    }

    public void setBottom_des(String bottom_des) {
        this.bottom_des = bottom_des;
    }

    public List<SortBean> getSort() {
        return sort;
    }

    public void setSort(List<SortBean> sort) {
        this.sort = sort;
    }

    public List<FillterBean> getFillter() {
        return fillter;
    }

    public void setFillter(List<FillterBean> fillter) {
        this.fillter = fillter;
    }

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

    /** A sort option: n is its title, v the value sent back, act 1 the one in force. */
    public static class SortBean {
        private String n;
        private String v;
        /**
         * act is an int, so a new option reads 0, which is not 1. Nothing in this class keeps only
         * one option at 1.
         */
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

    /** One customer: id, WeChat name and avatar, the phone and chat id it can be reached on, a summary line, visit count and tags. */
    public static class DataBean {
        /**
         * id is kept as a String, so ids must be compared with equals rather than ==.
         */
        private String id;
        private String nickName;
        private String headImg;
        private String mobile;
        private String im_id;
        private String des;
        /**
         * num is an int, so it reads 0 until set, and that can't be told apart from a real count
         * of zero.
         */
        private int num;
        /**
         * tags holds bare names, not GodTagsBean objects, so no tag id is available from a list
         * row. It starts empty, and like the lists above it becomes null if set to null.
         */
        private List<String> tags = new ArrayList<>();

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getIm_id() {
            return im_id;
        }

        public void setIm_id(String im_id) {
            this.im_id = im_id;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }
    }
}
