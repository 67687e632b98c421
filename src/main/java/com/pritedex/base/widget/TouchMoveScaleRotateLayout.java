/*
 * Turns touch gestures on this layout into transforms of the layout itself: one finger drags it,
 * and a second finger pinches to scale and twists to rotate. onTouchEvent keeps the running
 * translation, scale and rotation in fields and applies them through the View transform setters.
 * It reports them to the optional listener on every move and again when a finger lifts. A short,
 * nearly still touch becomes performClick, and reset returns both the fields and the view to
 * identity.
 */
package com.pritedex.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritedex.base.jk.NoInterceptTouchView;
import com.pritedex.base.jk.OnTouchAttributeChangeListener;

/**
 * 触摸移动变换layout
 */
public class TouchMoveScaleRotateLayout extends FrameLayout implements NoInterceptTouchView {
    /**
     * Gesture mode set by onTouchEvent: 1 for a one-finger drag, 2 for a two-finger pinch and
     * twist, 0 once any finger lifts, after which moves are ignored.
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
     * 缩放
     */
    private float scale = 1;
    /**
     * 上次触摸坐标
     */
    private float actionX, actionY;
    /**
     * 按下的x
     */
    private float downX, downY;
    /**
     * 上次偏移属性
     */
    private float translationX, translationY, rotation;
    /**
     * Time of the last ACTION_DOWN, used with downX, downY and mTouchSlop to tell a tap from a
     * drag.
     */
    private long downTimeMs;
    private int mTouchSlop;
    private OnTouchAttributeChangeListener onTouchAttributeChangeListener;

    public TouchMoveScaleRotateLayout(@NonNull Context context) {
        this(context, null);
        // init runs once for each constructor in the chain; it only sets clickable and reads the
        // slop, so each run leaves the same state.
        init(context);
    }

    public TouchMoveScaleRotateLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        init(context);
    }

    public TouchMoveScaleRotateLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setClickable(true);
        this.mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 变换重置
     */
    public void reset() {
        // The fields must be zeroed as well as the view properties, because the next drag or pinch
        // adds onto the fields.
        translationX = translationY = 0;
        scale = 1;
        rotation = 0;
        setTranslationX(translationX);
        setTranslationY(translationY);
        setScaleX(scale);
        setScaleY(scale);
        setRotation(rotation);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Asked on every event reaching the layout, so a scrolling ancestor cannot take over a
        // gesture that starts on a child.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onInterceptTouchEvent(ev);
    }

    public void setOnTouchAttributeChangeListener(OnTouchAttributeChangeListener onTouchAttributeChangeListener) {
        this.onTouchAttributeChangeListener = onTouchAttributeChangeListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Holds the masked action code; the mask strips the pointer index so
        // ACTION_POINTER_DOWN and ACTION_POINTER_UP match their cases.
        int action = (event.getAction() & MotionEvent.ACTION_MASK);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.moveType = 1;
                // Raw screen coordinates are used because the view moves under the finger;
                // view-local coordinates would shift with each translation.
                actionX = event.getRawX();
                actionY = event.getRawY();
                downX = actionX;
                downY = actionY;
                downTimeMs = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                this.moveType = 2;
                // Baseline spacing and angle of the two fingers; each move compares against these
                // and then stores its own values for the next move.
                this.spacing = getSpacing(event);
                this.degree = getDegree(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting any finger ends the gesture; a remaining finger does nothing until a new
                // ACTION_DOWN.
                this.moveType = 0;
                // A tap is under 300 ms since down and within the touch slop on both axes from the
                // down point.
                if (System.currentTimeMillis() - downTimeMs < 300 && Math.abs(event.getRawX() - downX) < mTouchSlop && Math.abs(event.getRawY() - downY) < mTouchSlop) {
                    performClick();
                }
                if (onTouchAttributeChangeListener != null) {
                    onTouchAttributeChangeListener.onTouchResult(translationX, translationY, scale, rotation);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (moveType == 1) {
                    // Adds the raw change since the last event, then stores the current point so
                    // the next move adds only the new part.
                    translationX += event.getRawX() - actionX;
                    translationY += event.getRawY() - actionY;
                    setTranslationX(translationX);
                    setTranslationY(translationY);
                    actionX = event.getRawX();
                    actionY = event.getRawY();
                    if (onTouchAttributeChangeListener != null) {
                        onTouchAttributeChangeListener.onTouchChange(translationX, translationY, scale, rotation);
                    }
                } else if (moveType == 2) {
                    // Example: spacing 100 at the previous event and 150 now turns a scale of 1
                    // into 1.5.
                    float currentSpacing = getSpacing(event);
                    float currentDegree = getDegree(event);
                    scale = scale * currentSpacing / spacing;
                    rotation = rotation + currentDegree - degree;
                    spacing = currentSpacing;
                    degree = currentDegree;
                    // Keeps rotation roughly within ±360: 370 becomes 10 and −365 becomes −5.
                    if (rotation > 360) {
                        rotation -= 360;
                    }
                    if (rotation < -360) {
                        rotation += 360;
                    }
                    setScaleX(scale);
                    setScaleY(scale);
                    setRotation(rotation);
                    if (onTouchAttributeChangeListener != null) {
                        onTouchAttributeChangeListener.onTouchChange(translationX, translationY, scale, rotation);
                    }
                }
                break;
        }
        // Returning true consumes every event, so the moves and ups that follow keep arriving
        // here.
        return true;
    }

    private float getSpacing(MotionEvent event) {
        // Pointers 0 and 1 in view-local coordinates; a dx of 3 and a dy of 4 give a spacing of 5.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private float getDegree(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        // atan2 gives −180 to 180 degrees for the line between the two pointers.
        double radians = Math.atan2(y, x);
        return (float) Math.toDegrees(radians);
    }

}
