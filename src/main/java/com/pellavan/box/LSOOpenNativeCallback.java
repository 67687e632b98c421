/*
 * Bridges native code to a Java listener. The native methods initialise, start and release the
 * native side. Native code then calls postSemEventFromNative, which forwards each event to the
 * listener given at construction.
 */
package com.pellavan.box;

import com.lansosdk.box.cL;

//声明一个回调
public class LSOOpenNativeCallback {
    private cL listener;

    public LSOOpenNativeCallback(cL listener) {
        this.listener = listener;
    }

    public native int callbackInit(int amp, int mv);

    public native int callbackRelease();

    public native int callbackStart();

    //ndk通过此函数给上层回调
    public void postSemEventFromNative(int av) {
        // With no listener the event is dropped. The av argument is never passed on; the listener
        // always receives null and 0L.
        if (this.listener != null)
            this.listener.a(null, 0L);
    }

    public void start() {
        callbackStart();
    }
}
