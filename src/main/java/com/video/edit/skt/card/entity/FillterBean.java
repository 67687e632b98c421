/*
 * A filter group of the customer list with its values; act 1 marks a value in force, and the
 * values of all groups are sent back joined.
 */
package com.video.edit.skt.card.entity;

import java.util.ArrayList;
import java.util.List;

public class FillterBean {
    private String name;
    private List<ValueBean> value = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ValueBean> getValue() {
        return value;
    }

    public void setValue(List<ValueBean> value) {
        this.value = value;
    }

    /** One filter value: title, value sent back, act 1 when chosen. */
    public static class ValueBean {
        private String name;
        private String value;
        private int act;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getAct() {
            return act;
        }

        public void setAct(int act) {
            this.act = act;
        }
    }
}
