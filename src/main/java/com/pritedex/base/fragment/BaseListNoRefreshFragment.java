/*
 * Configures BaseListFragment to use the jj_recyclerview layout and its recyclerView id, and
 * builds the RecyclerViewUtil that drives the list from the subclass's adapter, view type and grid
 * count.
 */
package com.pritedex.base.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.pritedex.base.R;
import com.pritedex.base.adapter.BaseRecyclerViewAdapter;
import com.pritedex.base.util.recycler.RecyclerViewUtil;

public abstract class BaseListNoRefreshFragment extends BaseListFragment {
    @Override
    public int getLayoutId() {
        return R.layout.jj_recyclerview;
    }

    /**
     * Builds the RecyclerViewUtil for this list and hands it to the adapter when it supports it.
     */
    @Override
    public RecyclerViewUtil getRecyclerViewUtil() {
        RecyclerView.Adapter adapter = getAdapter();
        RecyclerViewUtil rvUtil = new RecyclerViewUtil(this, mActivity, mView, 0, getRecyclerViewId(), adapter, getRecycleViewType(), getRecycleViewGridNum());
        // The same RecyclerViewUtil instance is handed to a BaseRecyclerViewAdapter so adapter and
        // fragment work through one list helper; other adapters get no back-reference.
        if (adapter instanceof BaseRecyclerViewAdapter) {
            ((BaseRecyclerViewAdapter) adapter).setRecyclerViewUtil(rvUtil);
        }
        return rvUtil;
    }

    @Override
    protected int getRecyclerViewId() {
        return R.id.recyclerView;
    }
}
