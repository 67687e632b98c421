/*
 * Plain stand-in for the Aliyun push SDK: the push service handed out by PushServiceFactory.
 */
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    void setLogLevel(int level);

    /** Registers this device; the result comes later on the main thread through the callback. */
    void register(Context context, CommonCallback callback);

    void setPushIntentService(Class<? extends AliyunMessageIntentService> service);

    /** The id given by a successful registration, or null before one. */
    String getDeviceId();
}
