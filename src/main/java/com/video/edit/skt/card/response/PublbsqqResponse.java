/*
 * Places matching a keyword in a city (publbsqq).
 */
package com.video.edit.skt.card.response;

import com.video.edit.skt.card.entity.CurJson;
import java.util.ArrayList;
import java.util.List;

public class PublbsqqResponse extends CurJson {
    /**
     * Starts as an empty ArrayList, so a new object returns an empty list, not null; setData
     * stores the given reference as is, and setData(null) makes getData return null.
     */
    private List<LocationDataBean> data = new ArrayList<>();

    public List<LocationDataBean> getData() {
        return data;
    }

    public void setData(List<LocationDataBean> data) {
        this.data = data;
    }

    /** One place; isChoose is the local pick flag. */
    public static class LocationDataBean {
        private String id;
        private String title;
        private String address;
        private LocationBean location;
        private AdInfoBean ad_info;
        /**
         * A local flag with no counterpart in the place data; it starts false and changes only
         * through setChoose.
         */
        private boolean isChoose;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public LocationBean getLocation() {
            return location;
        }

        public void setLocation(LocationBean location) {
            this.location = location;
        }

        public AdInfoBean getAd_info() {
            return ad_info;
        }

        public void setAd_info(AdInfoBean ad_info) {
            this.ad_info = ad_info;
        }

        /**
         * The accessors drop the "is" of the field, giving isChoose() and setChoose().
         */
        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean isChoose) {
            this.isChoose = isChoose;
        }

        /** Coordinates. */
        public static class LocationBean {
            /**
             * Primitive doubles start at 0.0, so an unset coordinate reads as 0.0 rather than null
             * and cannot be told apart from a real zero.
             */
            private double lat;
            private double lng;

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

        /** Administrative area and its code. */
        public static class AdInfoBean {
            /**
             * An int that starts at 0 when unset; in PublatlngResponse the same name is a String.
             */
            private int adcode;
            private String province;
            private String city;
            private String district;

            public int getAdcode() {
                return adcode;
            }

            public void setAdcode(int adcode) {
                this.adcode = adcode;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }
        }
    }
}
