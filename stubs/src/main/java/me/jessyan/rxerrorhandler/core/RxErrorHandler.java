/*
 * Stand-in for the RxErrorHandler library: passes every stream error that an
 * ErrorHandleSubscriber receives to one listener.
 */
package me.jessyan.rxerrorhandler.core;

import android.content.Context;

public class RxErrorHandler {
    public interface ResponseErrorListener {
        void handleResponseError(Context context, Throwable t);
    }

    private final Context mContext;
    private final ResponseErrorListener mListener;

    public RxErrorHandler(Context context, ResponseErrorListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void handleError(Throwable t) {
        mListener.handleResponseError(mContext, t);
    }
}
