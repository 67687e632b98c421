/*
 * Typed RecyclerView adapter over a data list: subclasses give the layout, create their holder
 * type and bind one item; the adapter remembers the last bound position for load-more.
 */
package com.pritedex.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerViewSimpleAdapter<D, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * The list is stored by reference, so later changes to it show after the adapter is notified.
     */
    protected List<D> dataList;
    private int lastPosition = -1;

    public BaseRecyclerViewSimpleAdapter(List<D> dataList) {
        this.dataList = dataList;
    }

    public abstract int getItemLayoutId(int viewType);

    public abstract VH getItemViewHolder(View view, int viewType);

    public abstract void onBindItemViewHolder(VH holder, D data, int position);

    public int getItemType(int position) {
        return 0;
    }

    public int getCount() {
        // A null list counts as zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    public List<D> getDataList() {
        return dataList;
    }

    public int getLastPosition() {
        return lastPosition;
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(position);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for its layout params but not attached; RecyclerView attaches
        // it.
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false);
        return getItemViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Recorded before binding; the item is taken from dataList at the same position.
        lastPosition = position;
        onBindItemViewHolder(holder, dataList.get(position), position);
    }
}
