/*
 * Triggers page loading when a RecyclerView is scrolled near the end of its adapter. The static
 * entry point builds an instance that lives on only inside the scroll listener it registers, and
 * every scroll step and scroll-state change runs the same check. The check asks the listener
 * whether all data is loaded and asks the adapter whether the remaining items fall within the
 * look-ahead count. It then throttles rapid repeats and calls loadMore only if no load is already
 * running.
 */
package com.pritedex.base.util.recycler;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pritedex.base.adapter.BaseRecyclerViewAdapter;
import com.pritedex.base.adapter.BaseRecyclerViewSimpleAdapter;

public class RecyclerUtil {

    private final RecyclerView mRecyclerView;
    private final RecyclerView.Adapter<?> adapter;
    private final OnListener onListener;
    /**
     * How many items before the end a load may start; 0 or a negative value acts as 1.
     */
    private final int advanceLoadNextPageNum;

    private RecyclerUtil(@NonNull RecyclerView rv, @NonNull RecyclerView.Adapter<?> adapter, int advanceLoadNextPageNum, OnListener onListener) {
        this.mRecyclerView = rv;
        this.adapter = adapter;
        this.advanceLoadNextPageNum = advanceLoadNextPageNum;
        this.onListener = onListener;
    }

    /**
     * @param rv                      RecyclerView
     * @param advanceLoadNextPageNum  提前几个数据加载下一页
     * @param adapter                 RecyclerView的adapter
     * @param onListener              回调
     */
    public static void setLoadMoreListener(RecyclerView rv, RecyclerView.Adapter<?> adapter, int advanceLoadNextPageNum, OnListener onListener) {
        // Nothing is returned; the instance stays reachable only through its scroll listener, so
        // calling this twice on one list registers two independent checkers.
        RecyclerUtil recyclerUtil = new RecyclerUtil(rv, adapter, advanceLoadNextPageNum, onListener);
        recyclerUtil.setLoadMoreListener();
    }

    private void setLoadMoreListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisiblePosition;
            int firstVisibleItemPosition;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State changes re-run the check too, so a load can start when scrolling settles
                // even without a further scroll step.
                checkLoadMore();
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    lastVisiblePosition = linearManager.findLastVisibleItemPosition();
                    firstVisibleItemPosition = linearManager.findFirstVisibleItemPosition();
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager staggeredManager = (StaggeredGridLayoutManager) layoutManager;
                    // Each array has one slot per span, because the staggered lookups fill in one
                    // position per span.
                    int[] lastPositions = new int[staggeredManager.getSpanCount()];
                    staggeredManager.findLastCompletelyVisibleItemPositions(lastPositions);
                    lastVisiblePosition = findMax(lastPositions);
                    int[] firstPositions = new int[staggeredManager.getSpanCount()];
                    staggeredManager.findFirstVisibleItemPositions(firstPositions);
                    firstVisibleItemPosition = findMin(firstPositions);
                }
                checkLoadMore();
            }
        });
    }

    private long checkLoadMoreTime = 0L;

    private void checkLoadMore() {
        if (onListener == null) {
            return;
        }
        if (onListener.isEnd()) {
            return;
        }
        // Only the two base adapter types are checked; any other adapter never triggers a load.
        if (adapter instanceof BaseRecyclerViewAdapter) {
            BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) this.adapter;
            if (adapter.getCount() < 1) {
                return;
            }
            // Returns while items remain beyond the look-ahead. For example, with 20 items and an
            // advance of 3, a last position of 17 gives 20, which is not below 20, so loading goes
            // on; 16 gives 19 and stops here.
            if (adapter.getLastPosition() + (advanceLoadNextPageNum > 0 ? advanceLoadNextPageNum : 1) < this.adapter.getItemCount()) {
                return;
            }
            // Only this adapter type also requires its footer to be enabled.
            if (!adapter.getFooterEnable()) {
                return;
            }
        } else if (adapter instanceof BaseRecyclerViewSimpleAdapter) {
            BaseRecyclerViewSimpleAdapter adapter = (BaseRecyclerViewSimpleAdapter) this.adapter;
            if (adapter.getCount() < 1) {
                return;
            }
            if (adapter.getLastPosition() + (advanceLoadNextPageNum > 0 ? advanceLoadNextPageNum : 1) < this.adapter.getItemCount()) {
                return;
            }
        } else {
            return;
        }
        final long currentTimeMillis = System.currentTimeMillis();
        // Calls less than 10 ms apart are skipped, and each skip still moves the timestamp, so a
        // steady stream of such calls lets none through until a gap of at least 10 ms.
        if (currentTimeMillis - checkLoadMoreTime < 10) {
            checkLoadMoreTime = currentTimeMillis;
            return;
        }
        checkLoadMoreTime = currentTimeMillis;
        // The listener's loading flag blocks a second request while one is running; the time has
        // already been recorded before this test.
        if (onListener.isLoadingData()) {
            return;
        }
        onListener.loadMore();
    }

    public interface OnListener {

        /**
         * 是不是正在加载数据
         */
        boolean isLoadingData();

        /**
         * 是否已经划到尽头了,即加载了全部数据了
         */
        boolean isEnd();

        /**
         * 滑到近尽头<br>
         * 加载更多
         */
        void loadMore();
    }

    /**
     * Returns the largest position among the spans, starting from element 0, so the array must
     * hold at least one span.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    /**
     * Returns the smallest position among the spans, using the same scan as findMax.
     */
    private int findMin(int[] firstPositions) {
        int min = firstPositions[0];
        for (int value : firstPositions) {
            if (value < min) {
                min = value;
            }
        }
        return min;
    }
}
