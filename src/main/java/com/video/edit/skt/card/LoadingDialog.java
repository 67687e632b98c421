/*
 * The card screens' shared loading dialog: one at a time for the whole app. setDialog shows it
 * for a context with a text (a dialog still open for another context is closed first), setText
 * changes the text while it shows, dismissDialog closes it. Safe to call from any thread; the
 * work is done on the main thread.
 */
package com.video.edit.skt.card;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LoadingDialog {
    private static final LoadingDialog INSTANCE = new LoadingDialog();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private com.video.edit.skt.card.dialogs.LoadingDialog mDialog;
    private Context mContext;

    public static LoadingDialog getInstance() {
        return INSTANCE;
    }

    public void setDialog(Context context, String text) {
        onMain(() -> {
            if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) return;
            if (mDialog != null && mContext != context) {
                close();
            }
            if (mDialog == null) {
                mDialog = new com.video.edit.skt.card.dialogs.LoadingDialog(context, text, null);
                mContext = context;
            } else {
                mDialog.setMessage(text);
            }
            if (!mDialog.isShowing()) mDialog.show();
        });
    }

    public void setText(String text) {
        onMain(() -> {
            if (mDialog != null) mDialog.setMessage(text);
        });
    }

    public void dismissDialog() {
        onMain(this::close);
    }

    private void close() {
        try {
            if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        mDialog = null;
        mContext = null;
    }

    private void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else mHandler.post(r);
    }
}
