/*
 * Implements pull-to-refresh for a vertical layout that holds a header view above a RecyclerView.
 * While the list sits at its top, touch handling grows headerShowHeight as the user drags down,
 * and onLayout shifts both children down by that amount so the header slides into view. Passing
 * 80% of the header height marks the pull as ready. Releasing there calls doRefresh and leaves the
 * header open until the caller invokes onRefreshEnd, which animates it closed.
 */
package com.pritedex.base.util.recycler;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.pritedex.base.util.TaskDelayManager;

public class RecyclerHeaderRefreshLayout extends LinearLayout {

    /**
     * Tracks the pull stage so that each listener callback fires once per change, not on every
     * move event.
     */
    private HeaderStatus headerStatus = HeaderStatus.Hide;
    private View headerV;
    /**
     * Full header height, re-read on every layout; the reveal is capped at this value and the 80%
     * threshold is measured against it.
     */
    private int headerVHeight;
    /**
     * The pending collapse animation, if any, kept so that a new touch or a new collapse can stop
     * it first.
     */
    private TaskDelayManager cancelTask;
    private RecyclerView listRv;

    public RecyclerHeaderRefreshLayout(Context context) {
        super(context);
        init();
    }

    public RecyclerHeaderRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecyclerHeaderRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RecyclerHeaderRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Wiring happens only with exactly two children and a RecyclerView second; otherwise
        // listRv stays null and touches pass straight through.
        if (getChildCount() == 2) {
            this.headerV = getChildAt(0);
            View child1 = getChildAt(1);
            if (child1 instanceof RecyclerView) {
                this.listRv = (RecyclerView) child1;
                this.listRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Sums every vertical scroll delta, so the value is 0 only when the list
                        // is back at the offset it had when this listener was added.
                        listRvScrollY += dy;
                    }
                });
            }
        }
    }

    //列表滚动的距离,只有0的时候才能下拉刷新
    private int listRvScrollY;
    //头部显示的高度
    private int headerShowHeight;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (headerV != null) {
            headerVHeight = headerV.getHeight();
            // The header spans [shown - height, shown], so at 0 it sits fully above the top edge.
            // For example, a height of 100 with 40 shown places it at -60..40, with the list
            // starting at 40.
            headerV.layout(0, headerShowHeight - headerVHeight, r - l, headerShowHeight);
        }
        if (listRv != null) {
            listRv.layout(0, headerShowHeight, r - l, b - t);
        }
    }

    private float downY;

    private enum HeaderStatus {
        Hide,//默认状态
        ShowBeforeRefresh,//显示可刷新出现层,但是此时停留位置<80%，待操作
        ShowPreparedRefresh,//显示可刷新，显示了80%露出准备刷新了
        ShowRefreshing;//显示刷新中
    }

    private RequestListener requestListener;

    public void setRequestListener(RequestListener requestListener) {
        this.requestListener = requestListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (headerV == null || listRv == null) {
            return super.dispatchTouchEvent(ev);
        }
        // This local shadows the field: it is the current raw Y, while this.downY is the Y of the
        // last handled event, so each move adds only the step since then.
        final float downY = ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new press stops any running collapse, so the user can catch the header
                // mid-animation and drag it again.
                stopCancelTask();
                this.downY = downY;
                break;
            case MotionEvent.ACTION_MOVE:
                if (listRvScrollY == 0) {//只有滚动条在顶部的时候才可以刷新
                    // While the header is closed, it opens once the finger is below the recorded
                    // Y, by that whole distance. Otherwise the event goes to the list and the
                    // recorded Y is kept.
                    if (headerShowHeight == 0) {
                        if (downY > this.downY) {
                            headerShowHeight = (int) (downY - this.downY);
                            this.downY = downY;
                            requestLayout();
                            return true;
                        }
                    } else if (headerShowHeight > 0) {
                        // Moving up shrinks the reveal by the same step, and a negative result is
                        // reset to 0 on the next move. For example, with a header of 100 and a
                        // total pull of 90, the ratio is 0.9, above 0.8, so the state becomes
                        // prepared and onPrepareToRefresh fires once.
                        headerShowHeight += (downY - this.downY);
                        this.downY = downY;
                        if (headerShowHeight > headerVHeight) {
                            headerShowHeight = headerVHeight;
                        }
                        final float percentage = headerShowHeight * 1f / headerVHeight;
                        if (headerStatus == HeaderStatus.ShowRefreshing) {
                            // A refresh is running; its state is kept until onRefreshEnd.
                        } else if (percentage > 0.8f) {
                            if (headerStatus != HeaderStatus.ShowPreparedRefresh) {
                                headerStatus = HeaderStatus.ShowPreparedRefresh;
                                if (requestListener != null) {
                                    requestListener.onPrepareToRefresh();
                                }
                            }
                        } else {
                            if (headerStatus != HeaderStatus.ShowBeforeRefresh) {
                                headerStatus = HeaderStatus.ShowBeforeRefresh;
                                if (requestListener != null) {
                                    requestListener.onBeforePrepareRefresh();
                                }
                            }
                        }
                        requestLayout();
                        // Returning true consumes the move, so the list does not scroll while the
                        // header is being pulled.
                        return true;
                    } else {
                        headerShowHeight = 0;
                    }
                }
                return super.dispatchTouchEvent(ev);
            // Release and cancel share one path. Above 80% a refresh starts and the header stays
            // open; anything less collapses it at once. doRefresh is called only when no refresh
            // is already running.
            case MotionEvent.ACTION_UP:
                //可以刷新的百分比
            case MotionEvent.ACTION_CANCEL:
                final float percentage = headerShowHeight * 1f / headerVHeight;
                if (percentage > 0.8f) {
                    if (headerStatus != HeaderStatus.ShowRefreshing) {
                        headerStatus = HeaderStatus.ShowRefreshing;
                        if (requestListener != null) {
                            requestListener.doRefresh();
                        }
                    }
                } else {
                    if (headerStatus != HeaderStatus.ShowBeforeRefresh) {
                        headerStatus = HeaderStatus.ShowBeforeRefresh;
                    }
                    onRefreshEnd();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Cancels and forgets the pending collapse, so two collapse loops never shrink the header at
     * the same time.
     */
    private void stopCancelTask() {
        if (cancelTask != null) {
            cancelTask.cancel();
            cancelTask = null;
        }
    }

    public interface RequestListener {
        void doRefresh();

        void onPrepareToRefresh();

        void onBeforePrepareRefresh();
    }

    /**
     * Shrinks the header by 10 on each tick until it reaches 0, then sets Hide and stops its own
     * loop. From 95, for example, it takes ten ticks: 95, 85 and so on down to 5, then -5 clamped
     * to 0. It is also called directly when a pull is released short of the threshold.
     */
    public void onRefreshEnd() {
        if (headerShowHeight > 0) {
            stopCancelTask();
            cancelTask = new TaskDelayManager() {
                @Override
                public void onListen(Long tick) {
                    headerShowHeight -= 10;
                    if (headerShowHeight < 0) {
                        headerShowHeight = 0;
                    }
                    if (headerShowHeight == 0) {
                        if (headerStatus != HeaderStatus.Hide) {
                            headerStatus = HeaderStatus.Hide;
                        }
                        stopCancelTask();
                    }
                    requestLayout();
                }
            };
            cancelTask.loop(10L);
        } else {
            // With nothing shown there is nothing to animate; this also clears any negative value
            // left over from an upward drag.
            headerShowHeight = 0;
            headerStatus = HeaderStatus.Hide;
            requestLayout();
        }
    }
}
