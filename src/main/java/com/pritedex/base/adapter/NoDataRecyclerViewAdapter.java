/*
 * Keeps the activity and data list and, when enabled, turns an empty or null list into one
 * placeholder row. getCount reports 1 instead of 0, and getItemType gives position 0 the reserved
 * type -1. getItemLayoutId and getItemViewHolder map that type to the no-data layout and
 * NoDataItemViewHolder, and binding then calls onBindNoDataView for it.
 */
package com.pritedex.base.adapter;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pritedex.base.R;

import java.util.List;

public abstract class NoDataRecyclerViewAdapter<D> extends BaseRecyclerViewAdapter {
    /**
     * While the flag is on, a data row whose type is also -1 would get the no-data layout and
     * holder.
     */
    private final int ItemTypeNoData = -1;
    private final boolean isNoDataEnable;
    protected final FragmentActivity mActivity;
    protected final List<D> dataList;

    public NoDataRecyclerViewAdapter(FragmentActivity activity, List<D> dataList, boolean isNoDataEnable) {
        mActivity = activity;
        this.dataList = dataList;
        this.isNoDataEnable = isNoDataEnable;
    }

    @Override
    public int getCount() {
        int count = getRealSize();
        // Example: enabled with 0 items gives 1, with 3 items gives 3; disabled with 0 items gives
        // 0.
        return isNoDataEnable && count == 0 ? 1 : count;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View itemView, int viewType) {
        if (isNoDataEnable && viewType == ItemTypeNoData) {
            return new NoDataItemViewHolder(itemView);
        }
        return new SimpleHolder(itemView);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Data rows get no binding here, so a subclass that overrides this without calling super
        // also loses the placeholder hook.
        if (holder instanceof NoDataItemViewHolder) {
            onBindNoDataView((NoDataItemViewHolder) holder);
        }
    }

    @Override
    public int getItemType(int position) {
        if (isNoDataEnable && position == 0 && getRealSize() == 0) {
            return ItemTypeNoData;
        }
        return super.getItemType(position);
    }

    private int getRealSize() {
        // A null list counts as empty, so it also yields the placeholder row.
        return dataList == null ? 0 : dataList.size();
    }

    protected void onBindNoDataView(NoDataItemViewHolder holder) {

    }

    @Override
    public final int getItemLayoutId(int viewType) {
        if (isNoDataEnable && viewType == ItemTypeNoData) {
            return getNoDataLayoutId();
        }
        return getItemLayoutId();
    }

    // 获取无数据布局Id
    protected int getNoDataLayoutId() {
        return R.layout.jj_layout_no_data;
    }

    // 获取数据布局Id
    public abstract int getItemLayoutId();


    static class NoDataItemViewHolder extends SimpleHolder {

        public NoDataItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
