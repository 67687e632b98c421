/*
 * Horizontal scroll view of the editor's thumbnail strip. Scrolling is kept between a min and a
 * max scroll distance that follow the strip's trims: the offset setters move a limit by a trimmed
 * width and report the new limit through OnLimitChangeListener. Every scroll change is reported to
 * the EditScrollViewListenerNew, and a finger on the strip is reported through
 * OnTouchScrollListener, so the host can tell user drags from its own scrolling.
 */
package com.lansosdk.edit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.lansosdk.edit.jk.EditScrollViewListenerNew;

public class CustomHorizontalScrollView extends HorizontalScrollView {

    private int minScrollDistance = 0;
    private int maxScrollDistance = 0;

    private EditScrollViewListenerNew scrollViewListener;
    private OnTouchScrollListener onTouchScrollListener;
    private OnLimitChangeListener onLimitChangeListener;

    public CustomHorizontalScrollView(Context context) {
        super(context);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(EditScrollViewListenerNew scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public void setOnTouchScrollListener(OnTouchScrollListener onTouchScrollListener) {
        this.onTouchScrollListener = onTouchScrollListener;
    }

    public void setOnLimitChangeListener(OnLimitChangeListener onLimitChangeListener) {
        this.onLimitChangeListener = onLimitChangeListener;
    }

    /**
     * This strip has no cover button of its own (covers are picked in their own dialog), so there
     * is nothing to hide.
     */
    public void hideAddCoverView() {
    }

    public int getMinScrollDistance() {
        return minScrollDistance;
    }

    public int getMaxScrollDistance() {
        return maxScrollDistance;
    }

    public void setMinScrollDistance(int minScrollDistance) {
        this.minScrollDistance = minScrollDistance;
        if (getScrollX() < minScrollDistance) {
            scrollTo(minScrollDistance, getScrollY());
        }
    }

    public void setMaxScrollDistance(int maxScrollDistance) {
        this.maxScrollDistance = maxScrollDistance;
        if (getScrollX() > maxScrollDistance) {
            scrollTo(maxScrollDistance, getScrollY());
        }
    }

    /**
     * The strip's width; the upper limit starts there until the strip reports its own limits.
     */
    public void setTotalWidth(int totalWidth) {
        setMaxScrollDistance(totalWidth);
    }

    /**
     * Moves the lower limit by a left-trim distance and reports the new limit.
     */
    public void setMinScrollOffsetDistance(int offset, boolean isCreateBitmap) {
        setMinScrollDistance(minScrollDistance + offset);
        if (onLimitChangeListener != null) {
            onLimitChangeListener.onMinLimitChange(minScrollDistance, isCreateBitmap);
        }
    }

    /**
     * Moves the upper limit by a right-trim distance (negative when trimmed) and reports it.
     */
    public void setMaxScrollOffsetDistance(int offset) {
        setMaxScrollDistance(maxScrollDistance + offset);
        if (onLimitChangeListener != null) {
            onLimitChangeListener.onMaxLimitChange(maxScrollDistance);
        }
    }

    public void scrollToMinScrollDistance() {
        scrollTo(minScrollDistance, getScrollY());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) && onTouchScrollListener != null) {
            onTouchScrollListener.onTouchScroll();
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // A scroll past either limit is pulled back; the listener then hears the corrected value.
        if (maxScrollDistance > minScrollDistance) {
            if (l < minScrollDistance) {
                scrollTo(minScrollDistance, t);
                return;
            }
            if (l > maxScrollDistance) {
                scrollTo(maxScrollDistance, t);
                return;
            }
        }
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public interface OnTouchScrollListener {
        void onTouchScroll();
    }

    public interface OnLimitChangeListener {
        void onMinLimitChange(float distance, boolean isCreateBitmap);

        void onMaxLimitChange(float distance);
    }
}
