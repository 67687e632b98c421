/*
 * Shows a horizontal, paged banner that moves to the next item every 4000 ms while its adapter
 * holds more than one item. Every trigger calls checkStartLoop or stopLoop: a new adapter,
 * attaching, resuming and lifting a finger start the timer, and touching, pausing and detaching
 * cancel it. The taskDelayManager field is the only loop state, and a non-null value means the
 * timer is running. The nested Adapter builds a bare ImageView for each position and hands it to
 * bindView for subclasses to fill.
 */
package com.pritedex.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.pritedex.base.util.TaskDelayManager;
import com.pritedex.base.util.UIHelper;
import com.pritedex.base.widget.viewgroup.BaseScrollViewGroupAdapter;
import com.pritedex.base.widget.viewgroup.VScrollViewGroup;

import java.util.List;

public class AutoScrollBanner extends VScrollViewGroup {

    public AutoScrollBanner(Context context) {
        super(context);
        init();
    }

    public AutoScrollBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoScrollBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(Orientation.horizontal);
        setOnTouchListen(isTouching -> {
            UIHelper.showLog("isTouching = " + isTouching);
            if (isTouching) stopLoop();
            else checkStartLoop();
        });
    }

    @Override
    protected int getAnimMaxTimeMs() {
        return 1000;
    }

    /**
     * Passes the same adapter back in at the current position, so the items are rebuilt without
     * jumping. Because setAdapter is overridden, this also starts or stops the loop for the new
     * item count.
     */
    public void notifyDataSetChange() {
        setAdapter(getAdapter(), getCurrentPosition());
    }

    @Override
    public void setAdapter(BaseScrollViewGroupAdapter baseAdapter, int currentPosition) {
        super.setAdapter(baseAdapter, currentPosition);
        checkStartLoop();
    }

    /**
     * A single item or no adapter gives nothing to rotate, so any running timer is cancelled.
     */
    private void checkStartLoop() {
        if (getAdapter() != null) {
            if (getAdapter().getCount() > 1) startLoop();
            else stopLoop();
        } else stopLoop();
    }

    @Override
    protected int getAnimTimeMs(int fromPosition, int toPosition) {
        // Returns the distance in positions. A move from 0 to 3 gives 3, and a move to a neighbour
        // gives 1.
        return Math.abs(fromPosition - toPosition);
    }

    private TaskDelayManager taskDelayManager;

    private void startLoop() {
        // Without this guard, repeated triggers such as resume followed by attach would start a
        // second timer. The reference to the first timer would then be lost, and stopLoop could no
        // longer cancel it.
        if (taskDelayManager != null) return;
        taskDelayManager = new TaskDelayManager() {
            @Override
            public void onListen(Long loopCount) {
                startAnimToNext();
            }
        };
        // Each tick calls startAnimToNext. The timer keeps running until stopLoop cancels it.
        taskDelayManager.loop(1000 * 4);
    }

    private void stopLoop() {
        if (taskDelayManager != null) {
            taskDelayManager.cancel();
            // Clearing the field lets the next startLoop build a fresh timer.
            taskDelayManager = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        checkStartLoop();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopLoop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        checkStartLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopLoop();
    }

    @Override
    public Boolean isSlideEnable() {
        return false;
    }

    public static abstract class Adapter<D> extends BaseScrollViewGroupAdapter<Holder, D> {
        private final Context context;

        public Adapter(Context context, List<D> datas) {
            super(datas);
            this.context = context;
        }

        @Override
        protected int getItemLayoutId(int position) {
            return 0;
        }

        @Override
        public View getItemView(int position) {
            // Any subclass that returns a non-zero layout id gets null here instead of an
            // ImageView.
            if (getItemLayoutId(position) != 0) return null;
            return new ImageView(context);
        }

        @Override
        protected Holder getViewHolder(View itemView, int position) {
            return new Holder(itemView);
        }

        @Override
        protected void prepare(Holder holder, D obj, int position) {
            // Passes the raw item view to subclasses, which decide what the ImageView shows. show,
            // hide and destroy do nothing, so all per-item setup happens here.
            bindView(holder.itemView, obj, position);
        }

        protected abstract void bindView(View itemView, D obj, int position);

        @Override
        protected void show(Holder holder, D obj, int position) {
        }

        @Override
        protected void destroy(Holder holder, D obj, int position) {
        }

        @Override
        protected void hide(Holder holder, D obj, int position) {
        }
    }

    /**
     * Holds the item view so that prepare can reach it.
     */
    private static class Holder {

        public View itemView;

        public Holder(View itemView) {
            this.itemView = itemView;
        }
    }
}
