/*
 * Inflates one layout for every row and hands each row's data item, with the activity, to the
 * abstract onBindItemViewHolder. It stands apart from the no-data adapters and shows no
 * placeholder. onAttachedToRecyclerView records whether the host is a ViewPager2 page list or
 * horizontal, and onCreateViewHolder reads those flags to choose row sizes. Because RecyclerView
 * attaches an adapter before creating holders, the flags are set by the time rows are inflated.
 */
package com.pritedex.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pritedex.base.util.UIHelper;

import java.util.List;

public abstract class SimpleAdapter<D> extends RecyclerView.Adapter<SimpleHolder> {
    private final FragmentActivity mActivity;
    private final List<D> dataList;
    /**
     * Both default to false, which gives full-width, wrap-height rows.
     */
    private boolean isRecyclerViewUseInViewPager2 = false;
    private boolean isRecyclerViewHOrientation = false;

    public SimpleAdapter(FragmentActivity activity, List<D> dataList) {
        mActivity = activity;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public SimpleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached; the params set below replace whatever size
        // the layout's root declared.
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
        // Checked first because ViewPager2 requires match_parent pages, so it wins over horizontal
        // orientation.
        if (isRecyclerViewUseInViewPager2) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (isRecyclerViewHOrientation) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new SimpleHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleHolder holder, int position) {
        // No null check is needed: a null list gives getItemCount 0, so binding is never
        // requested.
        onBindItemViewHolder(mActivity, holder, dataList.get(position), position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        ViewParent parent = recyclerView.getParent();
        // Only the direct parent is tested, so a list nested deeper inside a pager's page is not
        // treated as the pager itself.
        isRecyclerViewUseInViewPager2 = parent instanceof ViewPager2;
        isRecyclerViewHOrientation = UIHelper.isRecyclerViewHOrientation(recyclerView);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * 获取列表item布局id
     *
     * @return 布局id
     */
    protected abstract int getItemLayoutId();

    /**
     * 进行列表item绑定
     *
     * @param activity 上下文
     * @param holder   viewholder
     * @param data     当前数据
     * @param position 当前位置
     */
    protected abstract void onBindItemViewHolder(FragmentActivity activity, SimpleHolder holder, D data, int position);
}
