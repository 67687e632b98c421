/*
 * Reads drag, pinch and twist gestures without moving itself and reports them as increments. Each
 * one-finger move passes the raw x and y change since the last event. Each two-finger move passes
 * the spacing ratio and the angle change since the previous move. The listener decides what to
 * transform and must build up totals itself, and a short, almost still touch calls performClick
 * instead.
 */
package com.pritedex.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritedex.base.jk.NoInterceptTouchView;
import com.pritedex.base.jk.OnTouchSimulateListener;

/**
 * 模拟触摸
 */
public class TouchSimulateView extends View implements NoInterceptTouchView {
    /**
     * 1 while one finger drags, 2 after a second finger lands, 0 after any lift; only 1 and 2
     * report moves.
     */
    private int moveType;
    /**
     * 手指间距离
     */
    private float spacing;
    /**
     * 手指间旋转角度
     */
    private float degree;
    /**
     * 上次触摸坐标
     */
    private float actionX, actionY;
    /**
     * 按下的x
     */
    private float downX, downY;
    /**
     * Time of ACTION_DOWN, checked against the 300 ms tap limit on lift.
     */
    private long downTimeMs;
    private OnTouchSimulateListener onTouchSimulateListener;
    private int mTouchSlop;

    public TouchSimulateView(@NonNull Context context) {
        this(context, null);
        init(context);
    }

    public TouchSimulateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        init(context);
    }

    public TouchSimulateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setClickable(true);
        this.mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnTouchSimulateListener(OnTouchSimulateListener onTouchSimulateListener) {
        this.onTouchSimulateListener = onTouchSimulateListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masked action code, so pointer-down and pointer-up events reach their own cases.
        int action = (event.getAction() & MotionEvent.ACTION_MASK);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.moveType = 1;
                actionX = event.getRawX();
                actionY = event.getRawY();
                downX = actionX;
                downY = actionY;
                downTimeMs = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                this.moveType = 2;
                this.spacing = getSpacing(event);
                this.degree = getDegree(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Any lift stops reporting until the next ACTION_DOWN, so a remaining finger does
                // not report a drag.
                this.moveType = 0;
                if (System.currentTimeMillis() - downTimeMs < 300 && Math.abs(event.getRawX() - downX) < mTouchSlop && Math.abs(event.getRawY() - downY) < mTouchSlop) {
                    performClick();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (moveType == 1) {
                    // A step, not a running total: two moves of 5 px report 5 and then 5.
                    float translationX = event.getRawX() - actionX;
                    float translationY = event.getRawY() - actionY;
                    actionX = event.getRawX();
                    actionY = event.getRawY();
                    if (onTouchSimulateListener != null) {
                        onTouchSimulateListener.onTranslationChange(translationX, translationY);
                    }
                } else if (moveType == 2) {
                    float newSpacing = getSpacing(event);
                    // Ratio against the previous move: spacing 100 followed by 110 reports 1.1,
                    // and 110 becomes the new baseline.
                    float scale = newSpacing / spacing;

                    float newDegree = getDegree(event);
                    float rotation = newDegree - degree;

                    // Moving the baselines forward makes every report a step; multiplying the
                    // scales and adding the rotations gives the total.
                    spacing = newSpacing;
                    degree = newDegree;
                    if (onTouchSimulateListener != null) {
                        onTouchSimulateListener.onScaleRotationChange(scale, rotation);
                    }
                }
                break;
        }
        return true;
    }

    private float getSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private float getDegree(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        // The angle is in the range −180 to 180 degrees.
        double radians = Math.atan2(y, x);
        return (float) Math.toDegrees(radians);
    }
}
