/*
 * The visitor radar (radar): the four counters (ranking, visitors, views, new visitors), the
 * header picture block, a hint shown when a visitor hid the phone, and one page of visitors.
 */
package com.video.edit.skt.card.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends CurJson, so the counters, the header, the hint and the page of visitors all arrive on
 * one object with the status.
 */
public class Radar extends CurJson {
    /**
     * The counters are told apart only by position, indexes 0 to 3 in the order given above, so
     * that order must be kept. Elements are boxed Integers, and a null element throws
     * NullPointerException when it is unboxed into an int.
     */
    private List<Integer> counts = new ArrayList<>();
    /**
     * counts_des stays null until set; mobile_tips is a plain String stored as received.
     */
    private CountsDesBean counts_des;
    private String mobile_tips;
    /**
     * data starts empty and page stays null; each setter stores null if given null.
     */
    private List<DataBean> data = new ArrayList<>();
    private PageBean page;

    public List<Integer> getCounts() {
        return counts;
    }

    public void setCounts(List<Integer> counts) {
        this.counts = counts;
    }

    public CountsDesBean getCounts_des() {
        return counts_des;
    }

    public void setCounts_des(CountsDesBean counts_des) {
        this.counts_des = counts_des;
    }

    public String getMobile_tips() {
        return mobile_tips;
    }

    public void setMobile_tips(String mobile_tips) {
        this.mobile_tips = mobile_tips;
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

    /** Header of the radar: the user's avatar and a picture with its caption. */
    public static class CountsDesBean {
        /**
         * headimg is all lower case here, while the visitor and customer classes use headImg, so
         * the accessors differ as well: getHeadimg here, getHeadImg there.
         */
        private String headimg;
        private String img;
        private String title;

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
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
    }

    /** One visitor: is_god 1 when already a customer, isLook false when blocked, nodes the summary of its latest actions, data the trail loaded on demand. */
    public static class DataBean {
        /**
         * id is a String compared with equals. is_god is an int that reads 0 until set, so a new
         * visitor does not count as a customer until is_god becomes 1.
         */
        private String id;
        private int is_god;
        private String nickName;
        private String headImg;
        /**
         * sex is an int, as in GodEditBefore, and reads 0 until set.
         */
        private int sex;
        private String mobile;
        private String im_id;
        /**
         * isLook is a boolean, where GodInfo has an int look. Its accessors are isLook and
         * setLook, and a new instance reads false.
         */
        private boolean isLook;
        /**
         * nodes, des and title are separate Strings; nodes is not built from data anywhere in this
         * class.
         */
        private String nodes;
        private String des;
        private String title;
        private String create_time;
        /**
         * num is an int that reads 0 until set.
         */
        private int num;
        /**
         * source holds plain Strings; both it and data start as empty lists.
         */
        private List<String> source = new ArrayList<>();
        /**
         * data uses DesInfoData, the same type as RadarDesinfo.data, so a loaded trail list can be
         * placed here directly with setData. That call replaces the list rather than adding to it.
         */
        private List<DesInfoData> data = new ArrayList<>();

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIs_god() {
            return is_god;
        }

        public void setIs_god(int is_god) {
            this.is_god = is_god;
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

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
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

        public boolean isLook() {
            return isLook;
        }

        public void setLook(boolean isLook) {
            this.isLook = isLook;
        }

        public String getNodes() {
            return nodes;
        }

        public void setNodes(String nodes) {
            this.nodes = nodes;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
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

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public List<String> getSource() {
            return source;
        }

        public void setSource(List<String> source) {
            this.source = source;
        }

        public List<DesInfoData> getData() {
            return data;
        }

        public void setData(List<DesInfoData> data) {
            this.data = data;
        }
    }
}
