/*
 * A single callback that reports whether a touch scroll starts or ends, with the scroll offsets.
 */
package com.lansosdk.self.tools.listener;

public interface OnRecyclerViewTouchScrollListener {

    void onListen(boolean isStart, int scrollX, int scrollY);

}
