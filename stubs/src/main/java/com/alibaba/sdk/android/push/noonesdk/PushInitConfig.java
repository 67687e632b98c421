/*
 * Plain stand-in for the Aliyun push SDK: the settings PushServiceFactory.init takes.
 */
package com.alibaba.sdk.android.push.noonesdk;

import android.app.Application;

public class PushInitConfig {
    final Application application;
    final boolean loopStartChannel;
    final int loopInterval;

    PushInitConfig(Builder b) {
        application = b.application;
        loopStartChannel = b.loopStartChannel;
        loopInterval = b.loopInterval;
    }

    public static class Builder {
        private Application application;
        private boolean loopStartChannel;
        private int loopInterval;

        public Builder application(Application application) { this.application = application; return this; }

        public Builder loopStartChannel(boolean loop) { this.loopStartChannel = loop; return this; }

        public Builder loopInterval(int millis) { this.loopInterval = millis; return this; }

        public PushInitConfig build() { return new PushInitConfig(this); }
    }
}
