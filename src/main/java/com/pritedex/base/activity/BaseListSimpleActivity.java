/*
 * A BaseActivity showing a paged, refreshable list (jj_refresh_recyclerview). Subclasses turn a
 * raw result R into items of type T through analysisData; setLoadDataEnd merges them into
 * dataList (flags 0 and 1 replace, 2 appends), decides whether the list has ended and updates
 * the UI. Each load is bracketed by setLoadDataStart(flag) and setLoadDataUIEnd(flag).
 */
package com.pritedex.base.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.pritedex.base.R;
import com.pritedex.base.adapter.BaseRecyclerViewAdapter;
import com.pritedex.base.jk.Refresh;
import com.pritedex.base.util.UIHelper;
import com.pritedex.base.util.recycler.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * T is the list item type and D is the raw result that analysisData turns into a list of T.
 */
public abstract class BaseListSimpleActivity<T, D> extends BaseActivity implements Refresh {
    protected List<T> dataList = new ArrayList<>();
    /**
     * page is never advanced here; subclasses move it when they load, and setLoadDataFail steps it
     * back by one after a failed load more.
     */
    protected int page, size = 20;
    protected RecyclerViewUtil recyclerViewUtil;
    /**
     * False only after a load more that added no items, so setLoadDataUIEnd can skip the adapter
     * refresh.
     */
    private boolean isDataChange;

    @Override
    public int getLayoutId() {
        return R.layout.jj_refresh_recyclerview;
    }

    @Override
    protected void initView() {
        super.initView();
        RecyclerView.Adapter<?> adapter = getAdapter();
        // contentView is the jj_refresh_recyclerview view that BaseActivity inflated, so the two
        // ids are looked up inside it.
        recyclerViewUtil = new RecyclerViewUtil(this, this, contentView, getSwipeRefreshLayoutId(), getRecyclerViewId(),
                adapter, getRecycleViewType(), getRecycleViewGridNum());
        if (adapter instanceof BaseRecyclerViewAdapter) {
            ((BaseRecyclerViewAdapter) adapter).setRecyclerViewUtil(recyclerViewUtil);
        }
        // Example: a list type of 0 gives 20; a grid of 3 columns gives max(20, 30) = 30; the
        // default grid of 2 gives 20.
        size = getRecycleViewType() == 0 ? 20 : Math.max(20, getRecycleViewGridNum() * 10);
    }

    public abstract RecyclerView.Adapter getAdapter();

    protected abstract List<T> analysisData(D result);

    protected int getRecyclerViewId() {
        return R.id.rr_recyclerView;
    }

    protected int getSwipeRefreshLayoutId() {
        return R.id.rr_SwipeRefreshLayout;
    }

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
        // With false, the list ends only when a page comes back empty; with true, also when it
        // holds fewer than size items.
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
        // Flag 0 is the first load with the full-page overlay, 1 a pull to refresh, 2 a load more;
        // flags 0 and 1 also clear the end state.
        if (flag == 0) {
            setLoading();
            setEnd(false);
        } else if (flag == 1) {
            if (recyclerViewUtil != null) recyclerViewUtil.setRefreshing(true);
            setEnd(false);
        } else if (flag == 2) {
            if (recyclerViewUtil != null) recyclerViewUtil.setReadMore();
        }
    }

    protected void setLoadDataEnd(int flag, D result) {
        int oldSize = dataList.size();
        List<T> tmpList = null;
        try {
            // If parsing throws, dataList is left untouched because it is cleared only after this
            // point.
            tmpList = analysisData(result);
        } catch (Exception e) {
            e.printStackTrace();
            setLoadDataFail(flag, e.toString());
            return;
        }
        if (flag == 0 || flag == 1) {
            dataList.clear();
        }
        // Example with size 20 and 15 items: if isEndFromSize is true the list is at its end,
        // because 15 < 20; if false it is not, because the page is not empty. A null list always
        // ends it.
        boolean isEnd = tmpList == null || (isEndFromSize() ? tmpList.size() < size : tmpList.isEmpty());
        if (tmpList != null) {
            dataList.addAll(tmpList);
        }
        // A load more that adds nothing changes no data, so the adapter refresh is skipped.
        isDataChange = flag != 2 || oldSize != dataList.size();
        setEnd(isEnd);
        setLoadDataUIEnd(flag);
    }

    protected void setLoadDataUIEnd(int flag) {
        // recyclerViewUtil is used without a null check, so this needs initView to have run.
        recyclerViewUtil.isLoadingData(false);
        if (flag == 0) {
            setLoadingEnd();
        } else if (flag == 1) {
            recyclerViewUtil.setRefreshing(false);
        }
        if (isEnd()) {
            recyclerViewUtil.setReadEnd();
        }
        if (flag != 2 || isDataChange) {
            // The argument is true for flags 0 and 1, when the whole list was replaced.
            recyclerViewUtil.notifyDataSetChanged(flag == 0 || flag == 1);
        }
        // Reset so a direct call to setLoadDataUIEnd, not through setLoadDataEnd, always refreshes
        // the adapter.
        isDataChange = true;
    }

    protected void setLoadDataFail(int flag, String msg) {
        recyclerViewUtil.isLoadingData(false);
        if (flag == 0) {
            setLoadingFail();
        } else if (flag == 1) {
            recyclerViewUtil.setRefreshing(false);
            UIHelper.showToastShort(msg);
        } else if (flag == 2) {
            recyclerViewUtil.setReadFail();
            // Steps the page back so the next load more asks for the page that failed.
            page--;
            UIHelper.showToastShort(msg);
        }
    }
}
