/*
 * Pull-to-refresh of the article list that lets sideways drags through: a gesture that moves
 * further sideways than down is left to the child (e.g. the category strips).
 */
package com.video.edit.skt.card.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Judges each gesture once: after it turns sideways this layout stops intercepting until the
 * finger lifts, so a horizontally scrolling child keeps the moves.
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {
    private final int mTouchSlop;
    private float mStartX;
    private float mStartY;
    private boolean mDragSideways;

    public MySwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The plain action is compared as it is, so events such as a second finger going down
        // match no case and go straight to the parent.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                mDragSideways = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragSideways) return false;
                float dx = Math.abs(ev.getX() - mStartX);
                float dy = Math.abs(ev.getY() - mStartY);
                // Distances are measured from the down point: with a slop of 24 px, dx 30 and dy
                // 10 count as sideways, while dx 30 and dy 40 do not.
                if (dx > mTouchSlop && dx > dy) {
                    mDragSideways = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragSideways = false;
                break;
        }
        // Down, up, cancel and moves not yet judged sideways all still reach the pull-to-refresh
        // logic.
        return super.onInterceptTouchEvent(ev);
    }
}
