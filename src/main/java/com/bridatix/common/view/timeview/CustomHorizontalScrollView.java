/*
 * Horizontal scroller of the editor's track. Its content (the thumbnail strips and time lines) is
 * wrapped together with a cover button placed left of the first strip. Scrolling is kept between a
 * minimum and a maximum distance, which bound the composition: at the minimum the play head (the
 * line drawn at the middle) is on its first frame, at the maximum on its last. The clip start
 * times handed to drawTimeText are written above the strips. The cover picture set on the button
 * is also saved to a file, whose path the editor uses.
 */
package com.bridatix.common.view.timeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridatix.common.bean.Constant;
import com.bridatix.common.util.MeasureUtil;
import com.bridatix.common.util.TimeUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CustomHorizontalScrollView extends HorizontalScrollView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int minScrollDistance;
    private int maxScrollDistance;
    private final List<Long> timeTexts = new ArrayList<>();
    private FrameLayout addCoverView;
    private ImageView coverImage;
    private String coverFilePath;
    private OnScrollXYListener onScrollXYListener;
    private OnTouchScrollListener onTouchScrollListener;
    private OnLimitChangeListener onLimitChangeListener;

    public CustomHorizontalScrollView(Context context) {
        super(context);
        init();
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setWillNotDraw(false);
        paint.setTextSize(MeasureUtil.dip2px(getContext(), 10));
        paint.setColor(Color.WHITE);
    }

    /**
     * Wraps the content given in the layout together with the cover button.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Context context = getContext();
        FrameLayout wrapper = new FrameLayout(context);
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content != null) {
            removeView(content);
            wrapper.addView(content, new FrameLayout.LayoutParams(content.getLayoutParams().width, content.getLayoutParams().height));
        }
        int size = MeasureUtil.dip2px(context, 48);
        addCoverView = new FrameLayout(context);
        addCoverView.setBackgroundColor(0xff444444);
        coverImage = new ImageView(context);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addCoverView.addView(coverImage, new FrameLayout.LayoutParams(size, size));
        TextView label = new TextView(context);
        label.setText("封面");
        label.setTextColor(Color.WHITE);
        label.setTextSize(10);
        label.setGravity(Gravity.CENTER);
        label.setBackgroundColor(0x88000000);
        addCoverView.addView(label, new FrameLayout.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        params.leftMargin = Math.max(0, MeasureUtil.getScreenWidth(context) / 2 - size - MeasureUtil.dip2px(context, 16));
        params.topMargin = MeasureUtil.dip2px(context, 18);
        wrapper.addView(addCoverView, params);
        addView(wrapper, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getAddCoverView() {
        return addCoverView;
    }

    public void hideAddCoverView() {
        if (addCoverView != null) addCoverView.setVisibility(GONE);
    }

    /**
     * Shows the cover picture on the button and saves it as a new JPEG in the cache.
     */
    public void setAddCoverViewIcon(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) return;
        if (coverImage != null) coverImage.setImageBitmap(bitmap);
        File dir = new File(getContext().getCacheDir(), "cover");
        dir.mkdirs();
        File file = new File(dir, "cover_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            coverFilePath = file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * File of the last cover picture, null before one was set.
     */
    public String getCoverFilePath() {
        return coverFilePath;
    }

    /**
     * Makes the content as wide as the track plus a screen, half a screen on each side.
     */
    public void setTotalWidth(int totalWidth) {
        if (getChildCount() > 0) {
            getChildAt(0).setMinimumWidth(totalWidth + MeasureUtil.getScreenWidth(getContext()));
            getChildAt(0).requestLayout();
        }
    }

    public int getMinScrollDistance() {
        return minScrollDistance;
    }

    public int getMaxScrollDistance() {
        return maxScrollDistance;
    }

    public void setMinScrollDistance(int minScrollDistance) {
        this.minScrollDistance = minScrollDistance;
        if (onLimitChangeListener != null) onLimitChangeListener.onMinLimitChange(minScrollDistance, false);
        invalidate();
    }

    public void setMaxScrollDistance(int maxScrollDistance) {
        this.maxScrollDistance = Math.max(minScrollDistance, maxScrollDistance);
        if (onLimitChangeListener != null) onLimitChangeListener.onMaxLimitChange(this.maxScrollDistance);
    }

    /**
     * The track's start moved by distance pixels (a left trim); firstFrame tells it was the first
     * clip.
     */
    public void setMinScrollOffsetDistance(float distance, boolean firstFrame) {
        minScrollDistance += (int) distance;
        if (onLimitChangeListener != null) onLimitChangeListener.onMinLimitChange(minScrollDistance, firstFrame);
        invalidate();
    }

    public void setMaxScrollOffsetDistance(float distance) {
        maxScrollDistance = Math.max(minScrollDistance, maxScrollDistance + (int) distance);
        if (onLimitChangeListener != null) onLimitChangeListener.onMaxLimitChange(maxScrollDistance);
    }

    public void scrollToMinScrollDistance() {
        scrollTo(minScrollDistance, 0);
    }

    /**
     * Clip start times (microseconds) to write above the strips.
     */
    public void drawTimeText(List<Long> startTimes) {
        timeTexts.clear();
        if (startTimes != null) timeTexts.addAll(startTimes);
        invalidate();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (l < minScrollDistance) {
            scrollTo(minScrollDistance, t);
            return;
        }
        if (maxScrollDistance > minScrollDistance && l > maxScrollDistance) {
            scrollTo(maxScrollDistance, t);
            return;
        }
        if (onScrollXYListener != null) onScrollXYListener.onScroll(l, t);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN || ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (onTouchScrollListener != null) onTouchScrollListener.onTouchScroll();
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float base = MeasureUtil.getScreenWidth(getContext()) / 2f + minScrollDistance;
        float y = paint.getTextSize() + 4;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        for (Long time : timeTexts) {
            canvas.drawText(TimeUtil.generateTime(time), base + time / 1000f / 1000f * Constant.PERBITMAP_SIZE, y, paint);
        }
        float center = getScrollX() + getWidth() / 2f;
        paint.setStrokeWidth(MeasureUtil.dip2px(getContext(), 2));
        canvas.drawLine(center, y + 4, center, getHeight(), paint);
    }

    public void setOnScrollXYListener(OnScrollXYListener onScrollXYListener) {
        this.onScrollXYListener = onScrollXYListener;
    }

    public void setOnTouchScrollListener(OnTouchScrollListener onTouchScrollListener) {
        this.onTouchScrollListener = onTouchScrollListener;
    }

    public void setOnLimitChangeListener(OnLimitChangeListener onLimitChangeListener) {
        this.onLimitChangeListener = onLimitChangeListener;
    }

    public interface OnScrollXYListener {
        void onScroll(int l, int t);
    }

    public interface OnTouchScrollListener {
        void onTouchScroll();
    }

    public interface OnLimitChangeListener {
        /**
         * The minimum scroll distance is now minScrollDistance.
         */
        void onMinLimitChange(float minScrollDistance, boolean firstFrameMinScroll);

        void onMaxLimitChange(float maxScrollDistance);
    }
}
