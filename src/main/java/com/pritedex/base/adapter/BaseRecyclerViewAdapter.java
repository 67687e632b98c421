/*
 * RecyclerView adapter base: subclasses give the item count, layouts, holders and binding; this
 * class inflates rows, appends a footer row (loading / all loaded / failed, driven by
 * RecyclerViewUtil) while getFooterEnable is true and there are items, plays optional item
 * entry animations once per position, and remembers the last bound position for load-more.
 */
package com.pritedex.base.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pritedex.base.R;
import com.pritedex.base.util.recycler.FooterViewHolder;
import com.pritedex.base.util.recycler.RecyclerViewUtil;

public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 尾巴的itemType
     */
    public static final int ITEM_TYPE_FOOTER = Integer.MIN_VALUE + 10;
    /**
     * Set by BaseListFragment.getRecyclerViewUtil when it builds the list.
     */
    private RecyclerViewUtil recyclerViewUtil;
    private RecyclerView recyclerView;
    /**
     * The most recently created footer holder; replaced each time a footer holder is created.
     */
    private FooterViewHolder footerViewHolder;
    private int lastPosition = -1;
    /**
     * Highest item position that has been animated; positions at or below it bind without
     * animation, so scrolling back up does not replay it.
     */
    private int lastAnimPosition = -1;

    public abstract int getCount();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View itemView, int viewType);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract int getItemLayoutId(int viewType);

    public int getItemType(int position) {
        return 0;
    }

    /**
     * 是否显示列表尾巴（加载更多的状态）
     */
    public boolean getFooterEnable() {
        return true;
    }

    /**
     * item第一次出现时的动画，null为无动画
     */
    public Animator[] getItemViewAnim(View view) {
        return null;
    }

    public void setRecyclerViewUtil(RecyclerViewUtil recyclerViewUtil) {
        this.recyclerViewUtil = recyclerViewUtil;
    }

    public RecyclerViewUtil getRecyclerViewUtil() {
        return recyclerViewUtil;
    }

    public FooterViewHolder getFooterViewHolder() {
        return footerViewHolder;
    }

    public int getLastPosition() {
        return lastPosition;
    }

    private boolean hasFooter() {
        // The footer needs both the switch and at least one item, so an empty list has no rows at
        // all.
        return getFooterEnable() && getCount() > 0;
    }

    @Override
    public int getItemCount() {
        // Example: 5 items with the footer enabled give 6 rows, and the footer sits at position 5.
        return getCount() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 items the rows are 0 to 4 for items, and position 5, which equals getCount, is
        // the footer.
        if (hasFooter() && position == getCount()) {
            return ITEM_TYPE_FOOTER;
        }
        return getItemType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_FOOTER) {
            View footer = LayoutInflater.from(parent.getContext()).inflate(R.layout.jj_list_footer, parent, false);
            footerViewHolder = new FooterViewHolder(footer);
            footerViewHolder.setEnable(null, true);
            return footerViewHolder;
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = getItemView(parent.getContext(), viewType);
        // An item view without layout params gets full width and wrapped height.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return getItemViewHolder(view, viewType);
    }

    /**
     * 条目View，默认由getItemLayoutId(itemType)生成
     */
    protected View getItemView(Context context, int itemType) {
        // Inflated against the RecyclerView stored in onAttachedToRecyclerView so its root layout
        // params are kept, but it is not attached.
        return LayoutInflater.from(context).inflate(getItemLayoutId(itemType), recyclerView, false);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Recorded for every bound row, footer included.
        lastPosition = position;
        // The footer returns before the item binding and the animation step, so it never advances
        // lastAnimPosition.
        if (holder instanceof FooterViewHolder && getItemViewType(position) == ITEM_TYPE_FOOTER) {
            return;
        }
        onBindItemViewHolder(holder, position);
        // Example: after rows 0 to 7 have animated, binding row 3 again skips this, while row 8
        // animates and becomes the new mark.
        if (position > lastAnimPosition) {
            lastAnimPosition = position;
            Animator[] animators = getItemViewAnim(holder.itemView);
            if (animators != null && animators.length > 0) {
                AnimatorSet set = new AnimatorSet();
                set.playTogether(animators);
                // One 300 ms duration is applied to all returned animators, which play together.
                set.setDuration(300);
                set.start();
            }
        }
    }

    /**
     * 网格布局中尾巴占满一行
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager glm = (GridLayoutManager) lm;
            // The existing span lookup is kept for items and only the footer gets the full span
            // count, e.g. 3 of 3 columns; this happens only if the grid layout manager is set
            // before the adapter is attached.
            GridLayoutManager.SpanSizeLookup old = glm.getSpanSizeLookup();
            glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == ITEM_TYPE_FOOTER ? glm.getSpanCount() : old.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // In a staggered grid the footer is stretched across all columns when it is attached.
        if (holder instanceof FooterViewHolder) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }
}
