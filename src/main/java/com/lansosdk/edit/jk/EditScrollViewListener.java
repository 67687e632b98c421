/*
 * Callback that receives the new and previous scroll offsets of an EditCustomHorizontalScrollView.
 */
package com.lansosdk.edit.jk;

import com.lansosdk.edit.widget.EditCustomHorizontalScrollView;

public interface EditScrollViewListener {
    void onScrollChanged(EditCustomHorizontalScrollView scrollView,
                         int x, int y, int oldx, int oldy);
}
