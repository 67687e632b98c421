/*
 * Fields read from a business-card photo (Godread) as name/value pairs, e.g. 姓名, 手机, 公司.
 */
package com.video.edit.skt.card.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends CurJson, so the status is read from the same object that holds the recognised fields.
 */
public class GodRead extends CurJson {
    /**
     * The pairs are kept in a list rather than a map, so they stay in the order they were added
     * and the same name can appear twice. Finding one field, such as 手机, takes a scan that
     * compares each name. The list starts empty.
     */
    private List<BusinessCardInfosBean> businessCardInfos = new ArrayList<>();

    public List<BusinessCardInfosBean> getBusinessCardInfos() {
        return businessCardInfos;
    }

    public void setBusinessCardInfos(List<BusinessCardInfosBean> businessCardInfos) {
        this.businessCardInfos = businessCardInfos;
    }

    /** One recognised field. */
    public static class BusinessCardInfosBean {
        private String name;
        private String value;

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
    }
}
