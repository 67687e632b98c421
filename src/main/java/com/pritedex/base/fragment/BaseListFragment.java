/*
 * A BaseFragment holding a paged RecyclerView list (jj_refresh_recyclerview: swipe refresh plus
 * list). initView builds the RecyclerViewUtil from the subclass adapter; setLoadDataStart and
 * setLoadDataUIEnd bracket each load: flag 0 first load with the loading overlay, 1
 * pull-to-refresh, 2 load-more.
 */
package com.pritedex.base.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.pritedex.base.R;
import com.pritedex.base.adapter.BaseRecyclerViewAdapter;
import com.pritedex.base.jk.Refresh;
import com.pritedex.base.util.recycler.RecyclerViewUtil;

public abstract class BaseListFragment extends BaseFragment implements Refresh {
    /**
     * page starts at 0 and is left for subclasses to change; size is the page length reported to
     * the list helper.
     */
    protected int page, size = 20;
    protected RecyclerViewUtil recyclerViewUtil;

    @Override
    public int getLayoutId() {
        return R.layout.jj_refresh_recyclerview;
    }

    @Override
    protected void initView() {
        super.initView();
        // Built in initView, after onCreateView, so mView already holds the refresh and list
        // views.
        recyclerViewUtil = getRecyclerViewUtil();
        // Example: a list gives 20; a grid of 3 gives max(20, 30) = 30; a grid of 2 gives 20.
        size = getRecycleViewType() == 0 ? 20 : Math.max(20, getRecycleViewGridNum() * 10);
    }

    public RecyclerViewUtil getRecyclerViewUtil() {
        RecyclerView.Adapter<?> adapter = getAdapter();
        // The fragment is passed as the Refresh implementation.
        RecyclerViewUtil util = new RecyclerViewUtil(this, mActivity, mView, getSwipeRefreshLayoutId(), getRecyclerViewId(),
                adapter, getRecycleViewType(), getRecycleViewGridNum());
        // Only BaseRecyclerViewAdapter gets the helper back; other adapters work without it.
        if (adapter instanceof BaseRecyclerViewAdapter) {
            ((BaseRecyclerViewAdapter) adapter).setRecyclerViewUtil(util);
        }
        return util;
    }

    protected int getRecyclerViewId() {
        return R.id.rr_recyclerView;
    }

    protected int getSwipeRefreshLayoutId() {
        return R.id.rr_SwipeRefreshLayout;
    }

    public abstract RecyclerView.Adapter getAdapter();

    public int getRecycleViewType() {
        return 0;
    }

    public int getRecycleViewGridNum() {
        return 2;
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public int getSize() {
        return size;
    }

    @Override
    public boolean isEndFromSize() {
        return false;
    }

    public boolean isEnd() {
        return recyclerViewUtil != null && recyclerViewUtil.isEnd();
    }

    public void setEnd(boolean end) {
        if (recyclerViewUtil != null) recyclerViewUtil.setEnd(end);
    }

    @Override
    public void refresh() {
    }

    @Override
    public void loadMore() {
    }

    protected void setLoadDataStart(int flag) {
        if (recyclerViewUtil != null) recyclerViewUtil.isLoadingData(true);
        if (flag == 0) {
            setLoading();
            // A first load or a refresh clears the end flag; flag 2 keeps it.
            setEnd(false);
        } else if (flag == 1) {
            if (recyclerViewUtil != null) recyclerViewUtil.setRefreshing(true);
            setEnd(false);
        } else if (flag == 2) {
            if (recyclerViewUtil != null) recyclerViewUtil.setReadMore();
        }
    }

    protected void setLoadDataUIEnd(int flag) {
        // Assumes initView has already built recyclerViewUtil.
        recyclerViewUtil.isLoadingData(false);
        if (flag == 0) {
            setLoadingEnd();
        } else if (flag == 1) {
            recyclerViewUtil.setRefreshing(false);
        }
        // If the subclass called setEnd(true) before this, the footer switches to the all-loaded
        // state.
        if (isEnd()) {
            recyclerViewUtil.setReadEnd();
        }
        // true for flag 0 or 1, which reload the whole list, and false for flag 2, which adds a
        // page.
        recyclerViewUtil.notifyDataSetChanged(flag == 0 || flag == 1);
    }
}
