/*
 * The mini program that shows the user's card (Adgetposter): its original id and page, and the
 * share link, picture, title and text.
 */
package com.video.edit.skt.card.response;

import com.video.edit.skt.card.entity.CurJson;

/**
 * Holds one DataBean rather than a list. data is null until set, so check it before reading any
 * share field.
 */
public class AdgetposterResponse extends CurJson {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** Mini program and share data. */
    public static class DataBean {
        /**
         * All six fields are plain strings stored as received. Nothing here checks that shareUrl
         * or shareImg is a well-formed link or that path is non-empty.
         */
        private String userName;
        private String path;
        /**
         * shareUrl, shareImg, shareTitle and shareDes are independent, so any one may be null
         * while the others are set.
         */
        private String shareUrl;
        private String shareImg;
        private String shareTitle;
        private String shareDes;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getShareImg() {
            return shareImg;
        }

        public void setShareImg(String shareImg) {
            this.shareImg = shareImg;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareDes() {
            return shareDes;
        }

        public void setShareDes(String shareDes) {
            this.shareDes = shareDes;
        }
    }
}
