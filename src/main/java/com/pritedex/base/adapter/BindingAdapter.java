/*
 * Lets a subclass build each data row either from a layout id or, when getItemLayoutId() returns
 * 0, by inflating the ViewBinding class given as its first type argument through ReflexUtil.
 * Creation and binding pass unchanged to NoDataRecyclerViewAdapter, so the placeholder row keeps
 * its own layout id and holder.
 */
package com.pritedex.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pritedex.base.util.ReflexUtil;

import java.util.List;

public abstract class BindingAdapter<IVB extends ViewBinding, D> extends NoDataRecyclerViewAdapter<D> {

    public BindingAdapter(FragmentActivity activity, List<D> dataList, boolean isNoDataEnable) {
        super(activity, dataList, isNoDataEnable);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindItemViewHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateItemViewHolder(parent, viewType);
    }

    @Override
    protected View getItemView(Context context, int itemType) {
        int layout = getItemLayoutId(itemType);
        // Any nonzero id, including the default no-data layout, goes through the parent's
        // inflation; only 0 falls through to the binding.
        if (layout != 0) {
            return super.getItemView(context, itemType);
        }

        // No layout id: inflate the ViewBinding given as the first type argument
        Class<IVB> ivbClass = ReflexUtil.getParadigmClass(getClass(), 0);
        IVB ivb = ReflexUtil.doViewBindingInflate(ivbClass, LayoutInflater.from(context));
        return ivb.getRoot();
    }

    /**
     * Returning 0 is what sends data rows down the ViewBinding path in getItemView; a subclass
     * returning a real id skips reflection.
     */
    @Override
    public int getItemLayoutId() {
        return 0;
    }
}
