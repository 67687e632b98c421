/*
 * Draws a horizontal slider: a grey track, a coloured fill up to the current value, a round thumb,
 * an optional value label above the thumb and optional min/max labels under the track ends.
 * onSizeChanged lays out the track from the view size, and onDraw turns currentValue into the fill
 * width and thumb position. onTouchEvent does the reverse: it moves the fill edge by the finger's
 * x delta and turns that edge back into currentValue. A registered listener hears start, change
 * and end of each drag, always with the rounded value from getDisposeValue.
 */
package com.lansosdk.edit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.lansosdk.videoeditor.R;

public class CustomSeekBar extends View {

    /**
     * One paint is shared by every shape and label, and the limit-text section resets it, so each
     * step of onDraw sets the colour it needs again before drawing.
     */
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The full track; topRectF shares its left, top and bottom, and only topRectF.right moves with
     * the value.
     */
    private RectF bottomRectF = new RectF();
    private RectF topRectF = new RectF();
    private int topRectColor;
    private int bottomRectColor;
    private int controllerColor;
    private int textColor;
    private boolean showCurrentValueText = false;
    private boolean highPrecision = false;

    /**
     * Setters, the XML constructor and dragging keep this within [minValue, maxValue]; onDraw
     * still clamps the ratio to 0..1.
     */
    private float currentValue = 0;
    private float minValue = 0;
    private float maxValue = 1;
    private boolean showCurrentValueTextEnable = true;
    private boolean showValueLimitText = true;

    /**
     * The thumb square, rebuilt in every onDraw; controllerTouchArea is that square grown by
     * touchSlop on each side, so ACTION_DOWN hit-tests against the last drawn thumb and finds
     * nothing before the first draw.
     */
    private RectF controller = new RectF();
    private String minValueText;
    private String maxValueText;
    private RectF controllerTouchArea = new RectF();
    int touchSlop;
    float controllerSize;
    float rectWidth, rectHeight;
    /**
     * Side margin in pixels, 6% of the width, used on both sides of the track and to place the end
     * labels.
     */
    private int startX, startY;
    /**
     * True only after setValueLimitText got two non-empty labels; while false, onDraw overwrites
     * both label strings with the numeric range every frame.
     */
    private boolean customShowText = false;
    /**
     * Posted by progressChangeEnd to hide the value label after a drag; ACTION_DOWN removes it so
     * the label stays visible while a new drag runs.
     */
    private Runnable hideText = new Runnable() {
        @Override
        public void run() {
            showCurrentValueText = false;
            invalidate();
        }
    };

    public void setBottomColor(String color) {
        bottomRectColor = Color.parseColor(color);
        invalidate();
    }

    public void setTopColor(String color) {
        topRectColor = Color.parseColor(color);
        invalidate();
    }

    public void setHighPrecision(boolean highPrecision) {
        this.highPrecision = highPrecision;
    }

    public void setControllerColor(String color) {
        controllerColor = Color.parseColor(color);
        invalidate();
    }

    public void setTextColor(int color) {
        this.textColor = color;
        invalidate();
    }

    /**
     * A value outside the current range is logged, sets currentValue to 0 and returns without a
     * redraw, so the range has to be set with setRangeValue before a value that lies outside the
     * old range.
     */
    public void setCurrentValue(float currentValue) {
        if (minValue > currentValue || maxValue < currentValue) {
            Log.e(" CustomSeekBar ", "setCurrentValue() warm : currentValue > maxValue or currentValue < minValue");
            this.currentValue = 0;
            return;
        }
        this.currentValue = currentValue;
        invalidate();
    }

    public float getCurrentValue() {
        return currentValue;
    }

    /**
     * When minValue >= maxValue, the range becomes minValue..minValue+1 (for example 5,5 gives
     * 5..6) and returns without a redraw; currentValue is not changed either way.
     */
    public void setRangeValue(float minValue, float maxValue) {
        if (minValue >= maxValue) {
            Log.e(" CustomSeekBar ", "setMinValue() error : maxValue =< minValue ");
            this.minValue = minValue;
            this.maxValue = minValue + 1;
            return;
        }
        this.minValue = minValue;
        this.maxValue = maxValue;
        invalidate();
    }

    /**
     * A null or empty label on either side clears the custom flag, so onDraw falls back to the
     * float strings of the range, such as "0.0" and "1.0".
     */
    public void setValueLimitText(String minValueText, String maxValueText) {
        if (minValueText == null || minValueText.isEmpty()
                || maxValueText == null || maxValueText.isEmpty()) {
            customShowText = false;
            return;
        }
        this.minValueText = minValueText;
        this.maxValueText = maxValueText;
        this.customShowText = true;
        if (showValueLimitText) {
            invalidate();
        }
    }

    public void setShowValueLimitText(boolean showValueLimitText) {
        this.showValueLimitText = showValueLimitText;
        invalidate();
    }

    public void setShowCurrentValueTextEnable(boolean showCurrentValueTextEnable) {
        this.showCurrentValueTextEnable = showCurrentValueTextEnable;
        invalidate();
    }

    /**
     * Reads the range and colours from XML; a minimum above the maximum falls back to 0..1, and
     * the value starts at the minimum.
     */
    public CustomSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomSeekBar);
        minValue = ta.getFloat(R.styleable.CustomSeekBar_minValue, 0);
        maxValue = ta.getFloat(R.styleable.CustomSeekBar_maxValue, 1);
        if (minValue > maxValue) {
            Log.e(" CustomSeekBar ", "minValue or maxValue  error : maxValue < minValue ");
            minValue = 0;
            maxValue = 1;
        }
        currentValue = minValue;

        topRectColor = getResources().getColor(R.color.key_color);
        bottomRectColor = ta.getColor(R.styleable.CustomSeekBar_bottomRectColor, Color.parseColor("#FF959595"));
        controllerColor = ta.getColor(R.styleable.CustomSeekBar_controllerColor, Color.parseColor("#FFFFFF"));
        textColor = ta.getColor(R.styleable.CustomSeekBar_controllerColor, Color.parseColor("#FFFFFF"));
        ta.recycle();
        init();
    }

    public CustomSeekBar(Context context) {
        super(context);
        init();
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The device-scaled touch slop is how far the thumb's grab area reaches past its drawn edge.
     */
    private void init() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //draw bottom rect
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bottomRectColor);
        canvas.drawRoundRect(bottomRectF, 6, 6, paint);

        //draw top rect
        float currentRatio = 0;
        // Maps the value to a 0..1 fill fraction; with range -1..1 and value 0, ratio = 1 / 2 =
        // 0.5.
        if (currentValue <= minValue) {
            currentRatio = 0;
        } else if (currentValue >= maxValue) {
            currentRatio = 1;
        } else {
            if (minValue < 0) {
                currentRatio = Math.abs(currentValue - minValue) / (maxValue - minValue);
            } else {
                currentRatio = (currentValue - minValue) / (maxValue - minValue);
            }
        }
        // With the track from x=30 to 470 (width 440) and ratio 0.5, the fill ends at 30 + 220 =
        // 250.
        topRectF.right = bottomRectF.left + bottomRectF.width() * currentRatio;
        paint.setColor(topRectColor);
        canvas.drawRoundRect(topRectF, 6, 6, paint);

        //draw controller
        controller.left = topRectF.right - controllerSize / 2;
        controller.top = topRectF.top - (controllerSize - rectHeight) / 2;
        controller.right = topRectF.right + controllerSize / 2;
        controller.bottom = topRectF.bottom + (controllerSize - rectHeight) / 2;
        controllerTouchArea.left = controller.left - touchSlop;
        controllerTouchArea.top = controller.top - touchSlop;
        controllerTouchArea.right = controller.right + touchSlop;
        controllerTouchArea.bottom = controller.bottom + touchSlop;
        paint.setColor(controllerColor);
        canvas.drawRoundRect(controller, controllerSize, controllerSize, paint);

        //current Value text
        if (showCurrentValueText && showCurrentValueTextEnable) {
            String text = "" + getDisposeValue();
            paint.setColor(textColor);
            paint.setTextSize(getHeight() * 0.26f);
            float textWidth = paint.measureText(text);
            canvas.drawText(text, topRectF.right - textWidth / 2, getHeight() * 0.26f, paint);
        }

        //Value Limit text
        if (showValueLimitText) {
            // Without custom labels the numeric range is rebuilt here on every draw, so a later
            // setRangeValue shows up at once.
            if (!customShowText) {
                minValueText = "" + minValue;
                maxValueText = "" + maxValue;
            }
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(textColor);
            paint.setTextSize(getHeight() * 0.25f);
            float maxValueTextWidth = paint.measureText(maxValueText);
            float minValueTextWidth = paint.measureText(minValueText);
            // A label wider than twice the margin is pinned to the view edge instead of centred on
            // the track end; with startX 30 and label width 80, 40 >= 30, so it is drawn from x =
            // 30 - 30 = 0.
            if ((minValueTextWidth / 2) >= startX) {
                canvas.drawText(minValueText, bottomRectF.left - startX, getHeight() * 0.98f, paint);
            } else {
                canvas.drawText(minValueText, bottomRectF.left - (minValueTextWidth / 2), getHeight() * 0.98f, paint);
            }
            // Same rule at the right end: bottomRectF.right - (width - startX) equals viewWidth -
            // width, so the label's right edge touches the view edge.
            if (maxValueTextWidth / 2 >= startX) {
                canvas.drawText(maxValueText, bottomRectF.right - (maxValueTextWidth - startX), getHeight() * 0.98f, paint);
            } else {
                canvas.drawText(maxValueText, bottomRectF.right - (maxValueTextWidth / 2), getHeight() * 0.98f, paint);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For a 500x100 view: startX 30, track 440 wide and 6 high at y 47..53, thumb 30 px; the
        // fill is reset to empty, and onDraw rebuilds it from currentValue.
        startX = (int) (w * 0.06f);
        rectHeight = h * 0.06f;
        rectWidth = w - startX * 2;
        controllerSize = getHeight() * 0.3f;
        bottomRectF.left = startX;
        bottomRectF.top = (h - rectHeight) / 2;
        bottomRectF.right = bottomRectF.left + rectWidth;
        bottomRectF.bottom = bottomRectF.top + rectHeight;
        topRectF.left=bottomRectF.left;
        topRectF.top=bottomRectF.top;
        topRectF.right=bottomRectF.left;
        topRectF.bottom=bottomRectF.bottom;
        invalidate();
    }

    private boolean isCheck;
    private float lastX;
    private float lastY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a press in the enlarged thumb area starts a drag; isCheck gates all later
                // moves until release.
                isCheck = controllerTouchArea.contains(event.getX(), event.getY());
                if (isCheck) {
                    lastX = event.getX();
                    lastY = event.getY();
                    if (showCurrentValueTextEnable) {
                        removeCallbacks(hideText);
                        if (!showCurrentValueText) {
                            showCurrentValueText = true;
                        }
                    }
                    if (onProgressListener != null) {
                        onProgressListener.onChangeStart(getDisposeValue());
                    }
                    // Stops a scrolling parent from taking the drag away while the thumb is held.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isCheck) {
                    float distanceX = event.getX() - lastX;
                    // Clamps the step so the fill edge stays on the track; a move past either end
                    // stops exactly at that end.
                    if ((topRectF.right == bottomRectF.right && distanceX > 0)
                            || (topRectF.right == bottomRectF.left && distanceX < 0)) {
                        distanceX = 0;
                    } else {
                        if (topRectF.right + distanceX >= bottomRectF.right) {
                            distanceX = bottomRectF.right - topRectF.right;
                        } else if (topRectF.right + distanceX <= bottomRectF.left) {
                            distanceX = bottomRectF.left - topRectF.right;
                        }
                    }
                    topRectF.right = topRectF.right + distanceX;

                    // Turns the fill width back into a value; for range 0..10, a 440 px track and
                    // 220 px of fill, ratio 0.5 gives 5. All three branches reduce to min + (max -
                    // min) * ratio.
                    float currentRatio = topRectF.width() / bottomRectF.width();
                    if (currentRatio <= 0) {
                        currentValue = minValue;
                    } else if (currentRatio >= 1) {
                        currentValue = maxValue;
                    } else {
                        if (maxValue < 0 && minValue < 0) {
                            currentValue = minValue + (Math.abs(minValue) - Math.abs(maxValue)) * currentRatio;
                        } else if (minValue < 0 && maxValue > 0) {
                            currentValue = minValue + (maxValue - minValue) * currentRatio;
                        } else {
                            currentValue = minValue + (maxValue - minValue) * currentRatio;
                        }
                    }
                    if (onProgressListener != null) {
                        onProgressListener.onProgressChange(getDisposeValue());
                    }
                    lastX = event.getX();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Runs on every up or cancel, even when the press missed the thumb, so onChangeEnd
                // can arrive without an onChangeStart.
                progressChangeEnd();
                break;
            default:
                break;
        }
        // Always consumes the event, including presses outside the thumb, so later events of the
        // gesture keep coming here.
        return true;
    }

    private void progressChangeEnd() {
        getParent().requestDisallowInterceptTouchEvent(false);
        if (onProgressListener != null) {
            onProgressListener.onChangeEnd(getDisposeValue());
        }
        if (showCurrentValueTextEnable) {
            // The value label disappears 2000 ms after the finger lifts, unless a new press
            // removes the callback first.
            postDelayed(hideText, 2000);
        }
        isCheck = false;
        lastX = lastY = -1;
    }

    /**
     * @return the current value rounded to one decimal place, or two in high precision mode
     */
    private float getDisposeValue() {
        if (highPrecision) {
            // Float Math.round returns an int: 3.146 gives round(314.6) = 315, so 3.15; the other
            // branch gives round(31.46) = 31, so 3.1.
            return Math.round(currentValue * 100) * 1.0f / 100;
        } else {
            return Math.round(currentValue * 10) * 1.0f / 10;
        }
    }

    private onProgressListener onProgressListener;

    public void setOnProgressListener(onProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

    /**
     * Called in order: onChangeStart on a press on the thumb, onProgressChange on each move while
     * held, onChangeEnd on up or cancel; all receive the rounded value.
     */
    public interface onProgressListener {
        void onChangeStart(float initValue);

        void onChangeEnd(float currentValue);

        void onProgressChange(float currentValue);
    }
}
