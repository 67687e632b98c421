/*
 * Banner pager built on ViewPagerCopy that shows a BannerFragmentPagerAdapter over a long virtual
 * range. setAdapter applies the page gap from XML and opens in the middle of the range, so the
 * user can swipe both ways. A TaskDelayManager loop moves forward one page per autoScrollJgTime;
 * touch down stops it, and touch up or cancel starts it again. The optional listener hears true
 * when a press begins and false when it ends, and reflection swaps the pager's scroller for one
 * with a fixed duration and a quintic ease-out curve.
 */
package com.pritedex.base.widget.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritedex.base.R;
import com.pritedex.base.jk.OnListener;
import com.pritedex.base.util.TaskDelayManager;
import com.pritedex.base.util.UIHelper;

import java.lang.reflect.Field;

public class BannerViewPager extends ViewPagerCopy {

    private BannerFragmentPagerAdapter adapter;
    /**
     * Page gap in pixels from the itemJg attribute, passed to setPageMargin.
     */
    private int itemJg;
    /**
     * The auto-scroll interval defaults to 0, which turns auto-scroll off; the second value is the
     * duration of every page scroll in milliseconds and defaults to 1000.
     */
    private int autoScrollJgTime, autoScrollKeepTime;
    private TaskDelayManager taskDelayManager;
    private OnListener<Boolean> onTouchListener;
    /**
     * Guards the listener so each press yields one true and one false, even though both
     * dispatchTouchEvent and onTouchEvent see the same event.
     */
    private boolean isTouching;
    private boolean isShowLog;

    public BannerViewPager(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public BannerViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setClickable(true);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BannerViewPager);
            itemJg = typedArray.getDimensionPixelSize(R.styleable.BannerViewPager_itemJg, 0);
            autoScrollJgTime = typedArray.getInt(R.styleable.BannerViewPager_autoScrollJgTime, 0);
            autoScrollKeepTime = typedArray.getInt(R.styleable.BannerViewPager_autoScrollKeepTime, 1000);
            typedArray.recycle();
        }
        try {
            Field mScrollerField = ViewPagerCopy.class.getDeclaredField("mScroller");
            mScrollerField.setAccessible(true);
            Field sInterpolatorField = ViewPagerCopy.class.getDeclaredField("sInterpolator");
            sInterpolatorField.setAccessible(true);
            // Ease-out curve (t−1)^5+1: t of 0 gives 0, 0.5 gives about 0.97, and 1 gives 1.
            Interpolator sInterpolator = (input) -> {
                float value = input - 1.0f;
                return value * value * value * value * value + 1.0f;
            };
            Scroller mScroller = new Scroller(getContext(), sInterpolator) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    // The requested duration is dropped, so every scroll, swiped or automatic,
                    // takes autoScrollKeepTime.
                    super.startScroll(startX, startY, dx, dy, autoScrollKeepTime);
                }
            };
            // If any reflective step throws, the exception is ignored and the pager keeps its
            // original scroller.
            mScrollerField.set(this, mScroller);
        } catch (Exception ignored) {
        }
        // After the view is drawn, child clipping is turned off here and in the parent, so pages
        // can draw beyond the pager's bounds.
        UIHelper.getViewDrawListen(BannerViewPager.this, () -> {
            setClipChildren(false);
            ViewParent parent = getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).setClipChildren(false);
            }
        });
    }

    public void setShowLog(boolean isShowLog) {
        this.isShowLog = isShowLog;
    }

    public void setAdapter(BannerFragmentPagerAdapter adapter) {
        this.adapter = adapter;
        setPageMargin(itemJg);


        if (adapter != null) {
            // Keeps at least 2 pages on each side, or all but one real item when there are more;
            // realCount 5 gives 4.
            setOffscreenPageLimit(Math.max(adapter.getRealCount() - 1, 2));
        }

        super.setAdapter(adapter);
        if (adapter != null) {
            int extendItem = adapter.getExtendItem(0);
            UIHelper.showLog(BannerViewPager.this, "extendItem = " + extendItem);
            // With the base count of 10000 and realCount 3, the pager opens at 4998, which is real
            // index 0, with no animation.
            setCurrentItem(extendItem, false);
        }
    }

    public void setOnTouchListener(OnListener<Boolean> onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // getAction is not masked, so only DOWN, UP and CANCEL match; pointer-down and pointer-up
        // events fall through.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stopAutoScroll();
                if (!isTouching) {
                    OnListener<Boolean> onTouchListener = this.onTouchListener;
                    // isTouching changes only when a listener is set; with no listener it stays
                    // false.
                    if (onTouchListener != null) {
                        isTouching = true;
                        onTouchListener.onListen(isTouching);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // When dispatchTouchEvent has already started the loop for this event, this call
                // returns at once.
                startAutoScroll();
                if (isTouching) {
                    OnListener<Boolean> onTouchListener = this.onTouchListener;
                    if (onTouchListener != null) {
                        isTouching = false;
                        onTouchListener.onListen(isTouching);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 事件分发
     *
     * @param ev 事件
     * @return 是否分发
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Handles the same actions before the event reaches children or onTouchEvent, so
        // auto-scroll pauses even when a child consumes the touch.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stopAutoScroll();
                if (!isTouching) {
                    OnListener<Boolean> onTouchListener = this.onTouchListener;
                    if (onTouchListener != null) {
                        isTouching = true;
                        onTouchListener.onListen(isTouching);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startAutoScroll();
                if (isTouching) {
                    OnListener<Boolean> onTouchListener = this.onTouchListener;
                    if (onTouchListener != null) {
                        isTouching = false;
                        onTouchListener.onListen(isTouching);
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isCountScrollEnable() {
        // Auto-scroll needs at least two real items.
        return adapter != null && adapter.getRealCount() >= 2;
    }

    private int getAdapterCount() {
        if (adapter != null) {
            return adapter.getCount();
        }
        return 0;
    }

    public void startAutoScroll() {
        // An existing loop is kept as it is, so repeated calls do not reset its timing.
        if (taskDelayManager != null) return;
        stopAutoScroll();
        // 未开启自动滑动
        if (autoScrollJgTime == 0) return;
        if (!isCountScrollEnable()) return;
        // 自动滑动处理
        taskDelayManager = new TaskDelayManager() {
            @Override
            public void onListen(Long loopCount) {
                try {
                    int currentItem = getCurrentItem() + 1;
                    // At the end of the virtual range it jumps to position 0 with no animation;
                    // otherwise it animates one page forward.
                    if (currentItem >= getAdapterCount()) {
                        currentItem = 0;
                        setCurrentItem(0, false);
                    } else {
                        setCurrentItem(currentItem, true);
                    }
                    if (isShowLog) {
                        UIHelper.showLog("setCurrentItem " + currentItem);
                    }
                } catch (Exception e) {
                    // Failures inside a tick are printed and not rethrown.
                    e.printStackTrace();
                }
            }
        };
        // The interval is passed as both loop arguments.
        taskDelayManager.loop(autoScrollJgTime, autoScrollJgTime);
    }

    public void stopAutoScroll() {
        if (taskDelayManager != null) {
            // Cancelled and cleared so that startAutoScroll can create a fresh loop.
            taskDelayManager.cancel();
            taskDelayManager = null;
        }
    }
}
