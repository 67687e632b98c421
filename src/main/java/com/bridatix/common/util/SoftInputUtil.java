/*
 * Watches the soft keyboard through the layout changes of a view's window and hides it on
 * request.
 */
package com.bridatix.common.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftInputUtil {
    private boolean isSoftInputShowing;

    public interface ISoftInputChanged {
        /**
         * @param isSoftInputShow whether the keyboard is up
         * @param softInputHeight its height in pixels, 0 when hidden
         * @param viewOffset      how far the watched view's bottom is covered by it
         */
        void onChanged(boolean isSoftInputShow, int softInputHeight, int viewOffset);
    }

    /**
     * A keyboard counts as shown when more than a sixth of the window's height is covered; the
     * listener hears each change once.
     */
    public void attachSoftInput(View anyView, ISoftInputChanged listener) {
        if (anyView == null || listener == null) return;
        View rootView = anyView.getRootView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            rootView.getWindowVisibleDisplayFrame(rect);
            int height = rootView.getHeight();
            int keyboard = height - rect.bottom;
            boolean showing = height > 0 && keyboard > height / 6;
            if (showing != isSoftInputShowing) {
                isSoftInputShowing = showing;
                int[] location = new int[2];
                anyView.getLocationOnScreen(location);
                int offset = Math.max(0, location[1] + anyView.getHeight() - rect.bottom);
                listener.onChanged(showing, showing ? keyboard : 0, showing ? offset : 0);
            }
        });
    }

    public void showSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        view.requestFocus();
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideSoftInput(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
