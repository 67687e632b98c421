/*
 * Base for adapters with several item layouts: subclasses must supply getItemViewType and the
 * binding class of each type, and a negative type makes an item span the full row in grid and
 * staggered layouts.
 */
package com.pritedex.base.adapter.list;

import androidx.viewbinding.ViewBinding;

import java.util.List;

/**
 * 描述：多条目的Adapter
 * <p>
 * 重写：
 * {@link #getItemViewType(int)} 获取条目类型
 * {@link #getViewBindingClass(int)} 获取条目类型的ViewBinding
 * 详见：{@link #onBindViewHolder(RecyclerView.ViewHolder, ViewBinding, Object, int)}
 */

public abstract class MulVbAdapter<D> extends VbAdapter<D, ViewBinding> {

    public MulVbAdapter(List<D> dataList) {
        super(dataList);
    }

    /**
     * 获取条目类型
     */
    @Override
    public abstract int getItemViewType(int position);

    /**
     * 获取条目类型的ViewBinding
     */
    @Override
    public abstract Class<? extends ViewBinding> getViewBindingClass(int viewType);
}
