/*
 * Wires a paged list: finds the RecyclerView (and optional SwipeRefreshLayout) in a root view,
 * sets its layout manager and adapter, sends pull-to-refresh to Refresh.refresh and, near the end
 * of the list, Refresh.loadMore. It holds the loading and end-of-list state and drives the
 * adapter's footer (loading, all loaded, failed).
 */
package com.pritedex.base.util.recycler;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pritedex.base.adapter.BaseRecyclerViewAdapter;
import com.pritedex.base.jk.Refresh;
import com.pritedex.base.util.UIHelper;

/**
 * Passes itself to RecyclerUtil.setLoadMoreListener, so RecyclerUtil reads isLoadingData and isEnd
 * from this object and calls loadMore here, which forwards to Refresh.loadMore. Nothing in this
 * class sets the loading or end flags on its own. The caller must call isLoadingData(true/false)
 * around each load and setEnd once no more data remains, and these flags also gate
 * pull-to-refresh. The footer setters only do something when the adapter is a
 * BaseRecyclerViewAdapter that has a footer holder.
 */
public class RecyclerViewUtil implements RecyclerUtil.OnListener {
    private final Refresh refresh;
    private final RecyclerView recyclerView;
    private final SwipeRefreshLayout swipeRefreshLayout;
    private final RecyclerView.Adapter<?> adapter;
    /**
     * Changes only through setEnd.
     */
    private boolean isEnd;
    /**
     * Changes only through isLoadingData(boolean).
     */
    private boolean isLoadingData;
    private boolean isLoadMoreEnable;

    public RecyclerViewUtil(Refresh refresh, Activity activity, View rootView, int swipeRefreshLayoutId, int recyclerViewId,
                            RecyclerView.Adapter<?> adapter, int type, int gridNum) {
        // Defaults to no custom layout manager and load-more turned on.
        this(refresh, activity, rootView, swipeRefreshLayoutId, recyclerViewId, adapter, type, gridNum, null, true);
    }

    /**
     * @param type            0:竖向列表 1:网格 2:瀑布流 其它:横向列表
     * @param layoutManager   不为空时代替type/gridNum生成的LayoutManager
     * @param loadMoreEnable  是否滑到底部自动加载更多
     */
    public RecyclerViewUtil(Refresh refresh, Activity activity, View rootView, int swipeRefreshLayoutId, int recyclerViewId,
                            RecyclerView.Adapter<?> adapter, int type, int gridNum,
                            RecyclerView.LayoutManager layoutManager, boolean loadMoreEnable) {
        this.refresh = refresh;
        this.adapter = adapter;
        this.isLoadMoreEnable = loadMoreEnable;
        recyclerView = rootView.findViewById(recyclerViewId);
        // An id of 0 means there is no SwipeRefreshLayout. In that case setRefreshEnable,
        // setRefreshing and the refresh listener all do nothing.
        swipeRefreshLayout = swipeRefreshLayoutId == 0 ? null : rootView.findViewById(swipeRefreshLayoutId);
        // A given layout manager replaces the one built from type and gridNum, so type and gridNum
        // are then ignored.
        if (layoutManager != null) {
            recyclerView.setLayoutManager(layoutManager);
        } else {
            UIHelper.initRecyclerView(activity, recyclerView, type, gridNum);
        }
        recyclerView.setAdapter(adapter);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(() -> {
                // A pull that arrives while a load is running only hides the spinner again and
                // does not start a second load.
                if (isLoadingData) {
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                if (refresh != null) refresh.refresh();
            });
        }
        RecyclerUtil.setLoadMoreListener(recyclerView, adapter, 1, this);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public void setRefreshEnable(boolean enable) {
        if (swipeRefreshLayout != null) swipeRefreshLayout.setEnabled(enable);
    }

    public void setLoadMoreEnable(boolean enable) {
        isLoadMoreEnable = enable;
    }

    public void setRefreshing(boolean refreshing) {
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(refreshing);
    }

    /**
     * This setter shares its name with the getter. If a flag is left at true it keeps rejecting
     * pull-to-refresh and keeps reporting loading to RecyclerUtil.
     */
    public void isLoadingData(boolean loading) {
        isLoadingData = loading;
    }

    @Override
    public boolean isLoadingData() {
        return isLoadingData;
    }

    @Override
    public boolean isEnd() {
        // Disabling load-more makes this report true without touching isEnd, so enabling it again
        // brings back the earlier end state.
        return isEnd || !isLoadMoreEnable;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    @Override
    public void loadMore() {
        if (refresh != null) refresh.loadMore();
    }

    public void setReadMore() {
        FooterViewHolder footer = getFooter();
        if (footer != null) footer.setReadMore();
    }

    public void setReadEnd() {
        FooterViewHolder footer = getFooter();
        if (footer != null) footer.setReadEnd();
    }

    public void setReadFail() {
        FooterViewHolder footer = getFooter();
        if (footer != null) footer.setReadFail();
    }

    /**
     * Returns null for any other adapter type, which turns the three footer setters into no-ops.
     */
    private FooterViewHolder getFooter() {
        return adapter instanceof BaseRecyclerViewAdapter ? ((BaseRecyclerViewAdapter) adapter).getFooterViewHolder() : null;
    }

    /**
     * @param isAll true:整体刷新 false:只刷新新增部分（加载更多）
     */
    public void notifyDataSetChanged(boolean isAll) {
        adapter.notifyDataSetChanged();
    }
}
