/*
 * Keeps one shared LoadingDialog, built from the twelve frame drawables listed below. The
 * synchronized static methods show or dismiss it, so concurrent callers always act on the same
 * instance.
 */
package com.video.edit.skt.card.dialogs;

import android.content.Context;
import android.view.View;

import com.video.edit.skt.R;

public class LoadingDialogUtils {

    /**
     * Created on the first showLoading call for a context with that call's message, then reused by
     * later calls for the same context, which show it again only if it is hidden. A call for
     * another context closes it and builds a new one there.
     */
    private static LoadingDialog loadingDialog;
    private static Context owner;
    static int frameIdList[];

    static {
         frameIdList = new int[]{R.drawable.load_s00_0,
                R.drawable.load_s00_1,
                R.drawable.load_s00_2,
                R.drawable.load_s00_3,
                R.drawable.load_s00_4,
                R.drawable.load_s00_5,
                R.drawable.load_s00_6,
                R.drawable.load_s00_7,
                R.drawable.load_s00_8,
                R.drawable.load_s00_9,
                R.drawable.load_s00_10,
                R.drawable.load_s00_11};
    }

    public static void showLoading(Context context) {
        showLoading(context, "请求数据", null);
    }
    public static void showLoading(Context context, String message) {
        showLoading(context, message, null);
    }

    public synchronized static void showLoading(Context context, String message, View.OnClickListener cancelListener) {
        try {
            if (null == loadingDialog || owner != context) {
                if (loadingDialog != null) loadingDialog.dismiss();
                loadingDialog = new LoadingDialog(context, message, frameIdList);
                owner = context;
                loadingDialog.show();
            } else if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the shared instance but keeps it, so the next showLoading reuses it; any exception
     * is only printed.
     */
    public synchronized static void dismissLoadDialog() {
        try {
            loadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
