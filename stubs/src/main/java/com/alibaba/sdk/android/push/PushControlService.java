/*
 * Plain stand-in for the Aliyun push SDK: control of the push channel's connection.
 */
package com.alibaba.sdk.android.push;

public interface PushControlService {
    void setConnectionChangeListener(ConnectionChangeListener listener);

    interface ConnectionChangeListener {
        void onConnect();

        void onDisconnect(String code, String msg);
    }
}
