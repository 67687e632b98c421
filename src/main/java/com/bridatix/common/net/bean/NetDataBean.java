/*
 * One downloadable material (a sound effect) and where its files are on this device: the
 * material's description (assetsBean) and a map from each of its URLs to the downloaded file.
 */
package com.bridatix.common.net.bean;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;

public class NetDataBean implements Serializable {
    private AssetsBean assetsBean;
    private HashMap<String, File> urlToFileHashMap = new HashMap<>();

    public NetDataBean(AssetsBean assetsBean) {
        this.assetsBean = assetsBean;
    }

    public AssetsBean getAssetsBean() {
        return assetsBean;
    }

    public HashMap<String, File> getUrlToFileHashMap() {
        return urlToFileHashMap;
    }

    public static class AssetsBean implements Serializable {
        private String text;
        private String mp3url;

        public AssetsBean(String text, String mp3url) {
            this.text = text;
            this.mp3url = mp3url;
        }

        /**
         * Name shown for the material.
         */
        public String getText() {
            return text;
        }

        public String getMp3url() {
            return mp3url;
        }
    }
}
