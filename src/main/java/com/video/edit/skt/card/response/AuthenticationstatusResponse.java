/*
 * The user's real-name check (Authenticationstatus): auth_status 1 when verified.
 */
package com.video.edit.skt.card.response;

import com.video.edit.skt.card.entity.CurJson;

/**
 * data is null until set, so check it before reading auth_status.
 */
public class AuthenticationstatusResponse extends CurJson {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** Check state. */
    public static class DataBean {
        /**
         * Stays 0 until set, so a missing value reads as not verified, like any number other than
         * 1.
         */
        private int auth_status;
        private String real_name;

        public int getAuth_status() {
            return auth_status;
        }

        public void setAuth_status(int auth_status) {
            this.auth_status = auth_status;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }
    }
}
