/*
 * Turns BaseView into a paged, refreshable RecyclerView screen whose content layout is
 * jj_refresh_recyclerview. initView() builds a RecyclerViewUtil from the subclass adapter and the
 * swipe-refresh and recycler ids, then picks the page size. Each load is bracketed by
 * setLoadDataStart(flag) and setLoadDataUIEnd(flag): flag 0 is a first load with the full loading
 * overlay, 1 a pull-to-refresh and 2 a load-more. The end-of-list state lives in RecyclerViewUtil
 * and is read and written through isEnd and setEnd.
 */
package com.pritedex.base.jjview;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.pritedex.base.R;
import com.pritedex.base.adapter.BaseRecyclerViewAdapter;
import com.pritedex.base.jk.Refresh;
import com.pritedex.base.util.recycler.RecyclerViewUtil;

public abstract class ListView extends BaseView implements Refresh {
    /**
     * size starts at 20 and is recomputed in initView; page is only read here through getPage.
     */
    protected int page, size = 20;
    protected RecyclerViewUtil recyclerViewUtil;

    public ListView(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jj_refresh_recyclerview;
    }

    @Override
    protected void initView() {
        super.initView();
        // Created after super.initView, so mView already holds the recycler layout that the util
        // looks up by id.
        recyclerViewUtil = getRecyclerViewUtil();

        // Type 0 keeps 20. Other types use grid columns times 10 with a floor of 20: 3 columns
        // give 30, and 1 column gives 10, raised to 20.
        if (getRecycleViewType() == 0) {
            size = 20;
        } else {
            size = getRecycleViewGridNum() * 10;
            if (size < 20) size = 20;
        }

    }

    protected RecyclerViewUtil getRecyclerViewUtil() {
        // getAdapter is called once, and the same adapter instance is handed to the util.
        RecyclerView.Adapter<?> adapter = getAdapter();

        RecyclerViewUtil util = new RecyclerViewUtil(this, mActivity, mView,
                getSwipeRefreshLayoutId(),
                getRecyclerViewId(),
                adapter, getRecycleViewType(), getRecycleViewGridNum(),
                null, true);
        // A BaseRecyclerViewAdapter also gets a reference back to the util it is driven by.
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

    public abstract RecyclerView.Adapter<?> getAdapter();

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
        // Returning false makes SimpleListView end the list only on an empty or null result, not
        // on a short page.
        return false;
    }

    /**
     * Reports false while the util has not been built yet.
     */
    public boolean isEnd() {
        return recyclerViewUtil != null && recyclerViewUtil.isEnd();
    }

    public void setEnd(boolean end) {
        if (recyclerViewUtil != null) {
            recyclerViewUtil.setEnd(end);
        }
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void refresh() {

    }

    public void notifyDataSetChanged() {
        if (recyclerViewUtil != null) {
            recyclerViewUtil.notifyDataSetChanged(true);
        }
    }

    public void moveToTop() {
        if (recyclerViewUtil != null) {
            recyclerViewUtil.getRecyclerView().smoothScrollToPosition(0);
        }
    }

    /**
     * Marks the util as loading. Flag 0 shows the overlay and clears the end state, 1 starts the
     * refresh spinner and clears it, and 2 calls setReadMore and keeps it; any other flag only
     * sets the loading mark.
     */
    protected void setLoadDataStart(int flag) {
        if (recyclerViewUtil != null) {
            recyclerViewUtil.isLoadingData(true);
        }
        if (flag == 0) {
            setLoading();
            setEnd(false);
        } else if (flag == 1) {
            if (recyclerViewUtil != null) {
                recyclerViewUtil.setRefreshing(true);
            }
            setEnd(false);
        } else if (flag == 2) {
            if (recyclerViewUtil != null) {
                recyclerViewUtil.setReadMore();
            }
        }
    }

    protected void setLoadDataUIEnd(int flag) {
        // Uses recyclerViewUtil without null checks, so it must be called only after initView has
        // built it.
        recyclerViewUtil.isLoadingData(false);
        if (flag == 0) {
            setLoadingEnd();
        } else if (flag == 1) {
            recyclerViewUtil.setRefreshing(false);
        }
        // setEnd must have run before this call, so the read-end state reflects the finished load.
        if (isEnd()) {
            recyclerViewUtil.setReadEnd();
        }
        // Passes true for flags 0 and 1 and false for load-more.
        recyclerViewUtil.notifyDataSetChanged(flag == 0 || flag == 1);
    }
}
