/*
 * Places matching a keyword in a city (Map_city).
 */
package com.video.edit.skt.card.response;

import com.video.edit.skt.card.entity.CurJson;
import java.util.ArrayList;
import java.util.List;

/**
 * data starts empty, so a reply with no matching places gives an empty list unless data is set to
 * null.
 */
public class Map_cityResponse extends CurJson {
    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One place. */
    public static class DataBean {
        /**
         * title and address are separate strings; nothing here derives the address from the
         * coordinates.
         */
        private String title;
        private String address;
        /**
         * The coordinates are doubles that stay 0.0 until set. An entry without them therefore
         * reads as the real point 0.0, 0.0 rather than as absent.
         */
        private double lat;
        private double lng;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }
}
