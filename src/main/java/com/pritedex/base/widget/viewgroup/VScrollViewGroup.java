/*
 * Shows one adapter page at a time and pages vertically (or horizontally) with a drag, like a
 * full-screen video feed. The current page and its two neighbours are kept as child views; a
 * drag past a third of the size, or a fling, moves to the next or previous page with an
 * animation, and pages further away are destroyed. Page changes call the adapter's show/hide and
 * the page-change listener; touches are reported to the touch listener.
 */
package com.pritedex.base.widget.viewgroup;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.pritedex.base.jk.OnListener;

public class VScrollViewGroup extends FrameLayout {

    public enum Orientation {
        vertical, horizontal
    }

    private Orientation orientation = Orientation.vertical;
    private BaseScrollViewGroupAdapter<?, ?> adapter;
    private int currentPosition;
    private final SparseArray<View> pageViews = new SparseArray<>();
    private final SparseArray<Object> holders = new SparseArray<>();
    private float offset;
    private float downPos, lastPos;
    private boolean isDragging;
    private final int touchSlop;
    private VelocityTracker velocityTracker;
    private ValueAnimator animator;
    private OnListener<Boolean> onTouchListen;
    private OnListener<Integer> onMyPageChangeListener;
    private boolean isShown;

    public VScrollViewGroup(Context context) {
        this(context, null);
    }

    public VScrollViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VScrollViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
        layoutPages();
    }

    public void setOnTouchListen(OnListener<Boolean> onTouchListen) {
        this.onTouchListen = onTouchListen;
    }

    public void setOnMyPageChangeListener(OnListener<Integer> listener) {
        this.onMyPageChangeListener = listener;
    }

    public BaseScrollViewGroupAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * 是否可以手指滑动翻页
     */
    public Boolean isSlideEnable() {
        return true;
    }

    /**
     * 翻一页的动画最长时间
     */
    protected int getAnimMaxTimeMs() {
        return 500;
    }

    /**
     * 从fromPosition翻到toPosition经过的页数，乘以每页300ms为动画时长（不超过getAnimMaxTimeMs）
     */
    protected int getAnimTimeMs(int fromPosition, int toPosition) {
        return Math.abs(toPosition - fromPosition);
    }

    public void setAdapter(BaseScrollViewGroupAdapter baseAdapter, int currentPosition) {
        if (animator != null) animator.cancel();
        clearPages();
        this.adapter = baseAdapter;
        int count = baseAdapter == null ? 0 : baseAdapter.getCount();
        this.currentPosition = count == 0 ? 0 : Math.max(0, Math.min(currentPosition, count - 1));
        offset = 0;
        if (count > 0) {
            ensurePages();
            showCurrent();
        }
    }

    private void clearPages() {
        if (adapter != null) {
            for (int i = 0; i < pageViews.size(); i++) {
                int position = pageViews.keyAt(i);
                if (position >= adapter.getCount()) continue;
                if (position == currentPosition && isShown) adapter.doHide(holders.get(position), position);
                adapter.doDestroy(holders.get(position), position);
            }
        }
        isShown = false;
        pageViews.clear();
        holders.clear();
        removeAllViews();
    }

    private void ensurePages() {
        int count = adapter.getCount();
        for (int i = pageViews.size() - 1; i >= 0; i--) {
            int position = pageViews.keyAt(i);
            if (Math.abs(position - currentPosition) > 1) {
                View v = pageViews.valueAt(i);
                adapter.doDestroy(holders.get(position), position);
                removeView(v);
                pageViews.removeAt(i);
                holders.remove(position);
            }
        }
        for (int position = currentPosition - 1; position <= currentPosition + 1; position++) {
            if (position < 0 || position >= count || pageViews.get(position) != null) continue;
            View view = adapter.createView(this, position);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            Object holder = adapter.getViewHolder(view, position);
            pageViews.put(position, view);
            holders.put(position, holder);
            adapter.doPrepare(holder, position);
        }
        layoutPages();
    }

    private int pageSize() {
        return orientation == Orientation.vertical ? getHeight() : getWidth();
    }

    private void layoutPages() {
        int size = pageSize();
        for (int i = 0; i < pageViews.size(); i++) {
            float t = (pageViews.keyAt(i) - currentPosition) * size + offset;
            View v = pageViews.valueAt(i);
            if (orientation == Orientation.vertical) {
                v.setTranslationX(0);
                v.setTranslationY(t);
            } else {
                v.setTranslationY(0);
                v.setTranslationX(t);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutPages();
    }

    private void showCurrent() {
        if (adapter == null || adapter.getCount() == 0) return;
        adapter.doShow(holders.get(currentPosition), currentPosition);
        isShown = true;
        if (onMyPageChangeListener != null) onMyPageChangeListener.onListen(currentPosition);
    }

    /**
     * 动画翻到下一页（最后一页时回到第一页）
     */
    public void startAnimToNext() {
        if (adapter == null || adapter.getCount() < 2) return;
        int next = currentPosition + 1;
        if (next >= adapter.getCount()) {
            setCurrentPosition(0);
        } else {
            animTo(next);
        }
    }

    /**
     * 直接跳到指定页
     */
    public void setCurrentPosition(int position) {
        if (adapter == null || position < 0 || position >= adapter.getCount() || position == currentPosition) return;
        changePosition(position);
    }

    private void changePosition(int position) {
        if (isShown) adapter.doHide(holders.get(currentPosition), currentPosition);
        isShown = false;
        currentPosition = position;
        offset = 0;
        ensurePages();
        showCurrent();
    }

    private void animTo(int target) {
        if (animator != null) animator.cancel();
        int size = pageSize();
        float end = (currentPosition - target) * size;
        int duration = Math.min(getAnimMaxTimeMs(), Math.max(1, getAnimTimeMs(currentPosition, target)) * 300);
        animator = ValueAnimator.ofFloat(offset, end);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            offset = (float) animation.getAnimatedValue();
            layoutPages();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (canceled) return;
                if (target != currentPosition) changePosition(target);
                else {
                    offset = 0;
                    layoutPages();
                }
            }
        });
        animator.start();
    }

    private float pos(MotionEvent ev) {
        return orientation == Orientation.vertical ? ev.getRawY() : ev.getRawX();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downPos = lastPos = pos(ev);
                isDragging = false;
                if (onTouchListen != null) onTouchListen.onListen(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (isSlideEnable() && Math.abs(pos(ev) - downPos) > touchSlop) {
                    isDragging = true;
                    lastPos = pos(ev);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (onTouchListen != null) onTouchListen.onListen(false);
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (adapter == null) return false;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downPos = lastPos = pos(ev);
                if (onTouchListen != null) onTouchListen.onListen(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!isSlideEnable()) return true;
                float p = pos(ev);
                if (!isDragging && Math.abs(p - downPos) > touchSlop) isDragging = true;
                if (isDragging) {
                    offset += p - lastPos;
                    int size = pageSize();
                    if (currentPosition == 0 && offset > 0) offset = Math.min(offset, size / 4f);
                    if (currentPosition == adapter.getCount() - 1 && offset < 0) offset = Math.max(offset, -size / 4f);
                    layoutPages();
                }
                lastPos = p;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float v = orientation == Orientation.vertical ? velocityTracker.getYVelocity() : velocityTracker.getXVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (onTouchListen != null) onTouchListen.onListen(false);
                if (isDragging) {
                    isDragging = false;
                    int size = pageSize();
                    int target = currentPosition;
                    if ((offset < -size / 3f || v < -1500) && currentPosition < adapter.getCount() - 1) target++;
                    else if ((offset > size / 3f || v > 1500) && currentPosition > 0) target--;
                    animTo(target);
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void onResume() {
        if (adapter != null && adapter.getCount() > 0 && !isShown) {
            showCurrent();
        }
    }

    public void onPause() {
        if (adapter != null && adapter.getCount() > 0 && isShown) {
            adapter.doHide(holders.get(currentPosition), currentPosition);
            isShown = false;
        }
    }
}
