/*
 * Tells when the soft keyboard opens or closes over an activity, and how tall it is, by watching
 * how much of the window the root view still sees after each layout.
 */
package com.video.edit.skt.card.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyBoardHelper {
    public interface KeyBoardHelperListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    private final View mRoot;
    private final KeyBoardHelperListener mListener;
    private boolean mOpened;

    private KeyBoardHelper(View root, KeyBoardHelperListener listener) {
        mRoot = root;
        mListener = listener;
    }

    /**
     * Starts watching rootView of the activity; the listener hears every change until the view is
     * gone.
     */
    public static KeyBoardHelper KeyBoardHelper(Activity activity, View rootView, KeyBoardHelperListener listener) {
        View root = rootView != null ? rootView : activity.getWindow().getDecorView();
        KeyBoardHelper helper = new KeyBoardHelper(root, listener);
        root.getViewTreeObserver().addOnGlobalLayoutListener(helper.mLayoutListener);
        return helper;
    }

    private final ViewTreeObserver.OnGlobalLayoutListener mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect visible = new Rect();
            mRoot.getWindowVisibleDisplayFrame(visible);
            int screenHeight = mRoot.getRootView().getHeight();
            int keyboard = screenHeight - visible.bottom;
            // Below 15% of the screen the difference is taken for the navigation bar.
            boolean open = keyboard > screenHeight * 0.15;
            if (open && !mOpened) {
                mOpened = true;
                mListener.onSoftKeyboardOpened(keyboard);
            } else if (!open && mOpened) {
                mOpened = false;
                mListener.onSoftKeyboardClosed();
            }
        }
    };
}
