/*
 * Same scroll callback as EditScrollViewListener, but for CustomHorizontalScrollView instances.
 */
package com.lansosdk.edit.jk;

import com.lansosdk.edit.widget.CustomHorizontalScrollView;

public interface EditScrollViewListenerNew {
    void onScrollChanged(CustomHorizontalScrollView scrollView,
                         int x, int y, int oldx, int oldy);
}
