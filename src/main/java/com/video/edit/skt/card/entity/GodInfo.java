/*
 * A customer's header (avatar, name, summary, handover note, phone, chat id, look 1 when not
 * blocked) with one page of its trail (godInfo) or follow-ups (godFollow).
 */
package com.video.edit.skt.card.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends CurJson, so the envelope status sits beside the header fields and the page of timeline
 * rows in one object.
 */
public class GodInfo extends CurJson {
    private String headImg;
    private String nickName;
    private String des;
    private String des_handover;
    private String mobile;
    private String im_id;
    /**
     * look is an int, so it reads 0 until set, which is not 1. Radar.DataBean has a boolean isLook
     * where this class has an int.
     */
    private int look;
    /**
     * data starts as an empty list and page as null. Both setters accept null, so after a set
     * either one can be null.
     */
    private List<DataBean> data = new ArrayList<>();
    private PageBean page;

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getDes_handover() {
        return des_handover;
    }

    public void setDes_handover(String des_handover) {
        this.des_handover = des_handover;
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

    public int getLook() {
        return look;
    }

    public void setLook(int look) {
        this.look = look;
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

    /** One timeline row: style 1 date header, 2 content, 3 handover; color 1 to 3 picks the highlight. */
    public static class DataBean {
        /**
         * style and color are ints that read 0 until set, which matches none of the values 1 to 3,
         * so a switch on them needs a default branch. This class has the same fields as
         * RadarInfo.DataBean but is a separate type, so rows can't be passed between the two
         * without copying.
         */
        private int style;
        private int color;
        private String title;
        private String text;
        /**
         * year and create_time are Strings, not dates, so ordering rows by them means parsing them
         * first.
         */
        private String year;
        private String create_time;
        /**
         * is_before and jump_type are ints stored as received; nothing in this class limits their
         * range, and both are 0 until set.
         */
        private int is_before;
        private int jump_type;

        public int getStyle() {
            return style;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getIs_before() {
            return is_before;
        }

        public void setIs_before(int is_before) {
            this.is_before = is_before;
        }

        public int getJump_type() {
            return jump_type;
        }

        public void setJump_type(int jump_type) {
            this.jump_type = jump_type;
        }
    }
}
