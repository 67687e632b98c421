/*
 * Stand-in for the Qiniu upload SDK's configuration (the served 7.5.2 lacks concurrentTaskCount):
 * keeps the timeouts, scheme, retries and task count the app sets. The upload host is the one
 * setting that points the app at this machine (system property skt.server), else Qiniu's host.
 */
package com.qiniu.android.storage;

public final class Configuration {
    public final int connectTimeout;
    public final int responseTimeout;
    public final boolean useHttps;
    public final int retryMax;
    public final int concurrentTaskCount;
    public final String uploadUrl;

    private Configuration(Builder b) {
        connectTimeout = b.connectTimeout;
        responseTimeout = b.responseTimeout;
        useHttps = b.useHttps;
        retryMax = b.retryMax;
        concurrentTaskCount = b.concurrentTaskCount;
        String server = System.getProperty("skt.server");
        uploadUrl = server != null ? server + "qiniu/upload" : (useHttps ? "https" : "http") + "://upload.qiniup.com/";
    }

    public static final class Builder {
        private int connectTimeout = 10;
        private int responseTimeout = 60;
        private boolean useHttps = true;
        private int retryMax = 1;
        private int concurrentTaskCount = 1;

        public Builder connectTimeout(int seconds) {
            connectTimeout = seconds;
            return this;
        }

        public Builder responseTimeout(int seconds) {
            responseTimeout = seconds;
            return this;
        }

        public Builder useHttps(boolean https) {
            useHttps = https;
            return this;
        }

        public Builder retryMax(int max) {
            retryMax = max;
            return this;
        }

        public Builder concurrentTaskCount(int count) {
            concurrentTaskCount = count;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
