/*
 * Plain stand-in for the Aliyun push SDK: the entry point to the push services. No push channel
 * can be reached here, so registration reports a failure on the main thread, as the SDK does
 * when its channel cannot connect, no device id is ever given and nothing is pushed.
 */
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.PushControlService;

public final class PushServiceFactory {
    private static Context context;
    private static final Service SERVICE = new Service();

    private PushServiceFactory() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static void init(PushInitConfig initConfig) {
        if (initConfig.application != null) init(initConfig.application);
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    public static PushControlService getPushControlService() {
        return SERVICE;
    }

    private static final class Service implements CloudPushService, PushControlService {
        @Override
        public void setLogLevel(int level) {
        }

        @Override
        public void register(Context ctx, CommonCallback callback) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (callback == null) return;
                if (context == null) callback.onFailed("-1", "PushServiceFactory.init was not called");
                else callback.onFailed("-2", "push channel unavailable");
            });
        }

        @Override
        public void setPushIntentService(Class<? extends AliyunMessageIntentService> service) {
        }

        @Override
        public String getDeviceId() {
            return null;
        }

        @Override
        public void setConnectionChangeListener(PushControlService.ConnectionChangeListener listener) {
            // the channel never connects, so the listener is never called
        }
    }
}
