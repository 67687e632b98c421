/*
 * Base for adapters with several item layouts: subclasses must supply getItemViewType and the
 * binding class of each type, and a negative type makes an item span the full row in grid and
 * staggered layouts.
 */
package com.pritedex.base.adapter.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pritedex.base.util.ReflexUtil;
import com.pritedex.base.util.UIHelper;
import com.pritedex.base.vb.list.VbHolder;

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
    public abstract Class<? extends ViewBinding> getViewBindingClass(int viewType);

    /**
     * 按条目类型创建视图，行的宽高与VbAdapter相同
     */
    @NonNull
    @Override
    public VbHolder<ViewBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewBinding vbObj = ReflexUtil.doViewBindingInflate(getViewBindingClass(viewType), LayoutInflater.from(parent.getContext()));
        boolean inViewPager2 = parent.getParent() instanceof ViewPager2;
        boolean hOrientation = !inViewPager2 && UIHelper.isRecyclerViewHOrientation((RecyclerView) parent);
        vbObj.getRoot().setLayoutParams(new ViewGroup.LayoutParams(hOrientation ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                inViewPager2 || hOrientation ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
        return new VbHolder<>(vbObj);
    }
}
