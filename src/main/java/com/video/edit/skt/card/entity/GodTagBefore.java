/*
 * The tag groups offered for a customer (godTagBefore); act 1 marks a tag the customer has. The
 * colours are set locally per group.
 */
package com.video.edit.skt.card.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends CurJson, so the envelope status sits beside the tag groups.
 */
public class GodTagBefore extends CurJson {
    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One tag group. */
    public static class DataBean {
        private String title;
        /**
         * list starts empty, so a group with no tags still has its title and colour fields.
         */
        private List<LabelBean> list = new ArrayList<>();
        /**
         * The four colour fields start at 0 and change only when their setters are called. Each
         * group needs its own assignment, because nothing copies colours from one group to the
         * next.
         */
        private int titleColor;
        private int selectBgColor;
        private int unselectBgColor;
        private int unselectTvColor;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<LabelBean> getList() {
            return list;
        }

        public void setList(List<LabelBean> list) {
            this.list = list;
        }

        public int getTitleColor() {
            return titleColor;
        }

        public void setTitleColor(int titleColor) {
            this.titleColor = titleColor;
        }

        public int getSelectBgColor() {
            return selectBgColor;
        }

        public void setSelectBgColor(int selectBgColor) {
            this.selectBgColor = selectBgColor;
        }

        public int getUnselectBgColor() {
            return unselectBgColor;
        }

        public void setUnselectBgColor(int unselectBgColor) {
            this.unselectBgColor = unselectBgColor;
        }

        public int getUnselectTvColor() {
            return unselectTvColor;
        }

        public void setUnselectTvColor(int unselectTvColor) {
            this.unselectTvColor = unselectTvColor;
        }

        /** One tag. */
        public static class LabelBean {
            /**
             * id is an int, unlike the String ids of customers and visitors, so the two kinds of
             * id can't be compared directly.
             */
            private int id;
            private String name;
            /**
             * act reads 0 until set, which is not 1, so a new tag counts as not held. Nothing here
             * limits how many tags in a group are at 1.
             */
            private int act;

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

            public int getAct() {
                return act;
            }

            public void setAct(int act) {
                this.act = act;
            }
        }
    }
}
