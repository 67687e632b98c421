/*
 * Address at a point (publatlng).
 */
package com.video.edit.skt.card.response;

import com.video.edit.skt.card.entity.CurJson;

public class PublatlngResponse extends CurJson {
    /**
     * Stays null until setResult is called, so a reader must null-check it before reaching the
     * address or its parts.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /** The address with its parts. */
    public static class ResultBean {
        /**
         * The whole address as one text; address_component and ad_info hold parts of it
         * separately.
         */
        private String address;
        /**
         * Both this and ad_info carry province, city and district, in separate objects; a setter
         * on one does not change the other.
         */
        private AddressComponentBean address_component;
        private AdInfoBean ad_info;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Getter and setter names keep the underscore of the field they wrap.
         */
        public AddressComponentBean getAddress_component() {
            return address_component;
        }

        public void setAddress_component(AddressComponentBean address_component) {
            this.address_component = address_component;
        }

        public AdInfoBean getAd_info() {
            return ad_info;
        }

        public void setAd_info(AdInfoBean ad_info) {
            this.ad_info = ad_info;
        }

        /** Province, city, district and street. */
        public static class AddressComponentBean {
            /**
             * All four parts are plain strings with no parsing, and each stays null when unset.
             */
            private String province;
            private String city;
            private String district;
            private String street;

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

            public String getStreet() {
                return street;
            }

            public void setStreet(String street) {
                this.street = street;
            }
        }

        /** Administrative area and its code. */
        public static class AdInfoBean {
            /**
             * Held here as a String, which keeps the code text as given; PublbsqqResponse has its
             * own AdInfoBean where adcode is an int, so the two classes cannot be swapped.
             */
            private String adcode;
            private String province;
            private String city;
            private String district;

            public String getAdcode() {
                return adcode;
            }

            public void setAdcode(String adcode) {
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
