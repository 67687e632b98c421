/*
 * Adapts a list of data to a RecyclerView, creating each row's view binding through ReflexUtil and
 * passing each row's holder, binding, data and position to the abstract onBindViewHolder that
 * subclasses implement. onAttachedToRecyclerView must run first. It stores the RecyclerView that
 * getContext and getLayoutInflater read, and records whether the list sits in a ViewPager2 or
 * scrolls horizontally, which picks the row layout params in onCreateViewHolder. It also installs
 * the grid span rule, under which any negative item view type spans a full row in grid and
 * staggered layouts. The add and remove methods edit dataList in place and send matching
 * fine-grained change notifications.
 */
package com.pritedex.base.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pritedex.base.util.ReflexUtil;
import com.pritedex.base.util.UIHelper;
import com.pritedex.base.vb.list.VbHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：ViewBinding的适配器
 * <p>
 * 1.绑定条目的的数据
 * 重写：
 * {@link #onBindViewHolder(RecyclerView.ViewHolder, ViewBinding, Object, int)}
 */

public abstract class VbAdapter<D, VB extends ViewBinding> extends RecyclerView.Adapter<VbHolder<VB>> {

    /**
     * May be null, in which case getItemCount reports 0 and the add methods create an ArrayList on
     * first use. The list passed in is kept, not copied, so edits made here change the caller's
     * list.
     */
    private List<D> dataList;

    /**
     * Both flags are set in onAttachedToRecyclerView and only read when rows are created.
     */
    private boolean isRecyclerViewUseInViewPager2;
    private boolean isRecyclerViewHOrientation;

    private Context context;
    private LayoutInflater layoutInflater;
    private RecyclerView recyclerView;

    public VbAdapter(List<D> dataList) {
        this.dataList = dataList;
    }

    /**
     * 获取指定位置的数据
     */
    public D getData(int index) {
        // A negative or out-of-range index, or a null list, returns null instead of throwing.
        if (dataList != null && index >= 0 && index < dataList.size()) {
            return dataList.get(index);
        }
        return null;
    }

    /**
     * 获取 布局加载器
     */
    public LayoutInflater getLayoutInflater() {
        if (layoutInflater == null) {
            if (recyclerView == null) {
                // recyclerView stays null until onAttachedToRecyclerView, so calling this earlier
                // throws.
                throw new RuntimeException("Only can use this api after setAdapter");
            } else {
                layoutInflater = LayoutInflater.from(recyclerView.getContext());
            }
        }
        return layoutInflater;
    }

    /**
     * 获取画面的上下文
     */
    public Context getContext() {
        if (context == null) {
            if (recyclerView == null) {
                throw new RuntimeException("Only can use this api after setAdapter");
            } else {
                context = recyclerView.getContext();
            }
        }
        return context;
    }

    public String getSimpleName() {
        return this.getClass().getSimpleName();
    }

    /**
     * 创建视图
     */
    @NonNull
    @Override
    public VbHolder<VB> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's own context, so row creation does not depend on
        // getLayoutInflater; the binding class comes from getViewBindingClass.
        ViewBinding vbObj = (ViewBinding) ReflexUtil.doViewBindingInflate(getViewBindingClass(viewType), LayoutInflater.from(parent.getContext()));
        // ViewPager2 requires its pages to fill it, so both sides match the parent; a horizontal
        // list wraps width and matches height; otherwise rows match width and wrap height.
        if (isRecyclerViewUseInViewPager2) {
            vbObj.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (isRecyclerViewHOrientation) {
            vbObj.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            vbObj.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new VbHolder<>((VB) vbObj);
    }

    /**
     * 获取条目类型的ViewBinding：默认取ReflexUtil.getParadigmClass的第1个泛型参数
     */
    public Class<? extends ViewBinding> getViewBindingClass(int viewType) {
        return ReflexUtil.getParadigmClass(getClass(), 1);
    }

    /**
     * 绑定数据
     */
    @Override
    public void onBindViewHolder(@NonNull VbHolder<VB> holder, int position) {
        if (dataList != null) {
            // Positions outside the current list are skipped without calling the subclass.
            if (position >= 0 && position < dataList.size()) {
                onBindViewHolder(holder, holder.vb, dataList.get(position), position);
            }
        }
    }

    /**
     * 获取条目总数
     */
    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * 网格布局中类型小于0的条目占满整行
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Stored for getContext and getLayoutInflater; the ViewPager2 check looks only at the
        // direct parent.
        this.recyclerView = recyclerView;
        //判断是否在ViewPage中
        this.isRecyclerViewUseInViewPager2 = recyclerView.getParent() instanceof ViewPager2;
        //判断是否为横向滑动
        this.isRecyclerViewHOrientation = UIHelper.isRecyclerViewHOrientation(recyclerView);
        //设置网格布局的跨列规则
        try {
            RecyclerView.LayoutManager layoutManagerObj = recyclerView.getLayoutManager();
            if (layoutManagerObj instanceof GridLayoutManager) {
                final GridLayoutManager gridManager = (GridLayoutManager) layoutManagerObj;
                // Replaces any span lookup set before. For example, with spanCount 3 a row of type
                // -1 takes all 3 spans and every other row takes 1.
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        int itemViewType = getItemViewType(position);
                        return itemViewType < 0 ? gridManager.getSpanCount() : 1;
                    }
                });
            }
        } catch (Exception e) {
            // Failures are only printed, so attaching continues without the span rule.
            e.printStackTrace();
        }
    }

    /**
     * 调整瀑布流item位置
     */
    @Override
    public void onViewAttachedToWindow(@NonNull VbHolder<VB> holder) {
        super.onViewAttachedToWindow(holder);
        try {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            // Only StaggeredGridLayoutManager params carry a full-span flag, so under other layout
            // managers the row is left unchanged.
            int itemViewType = getItemViewType(holder.getLayoutPosition());
            // 类型小于0的条目在瀑布流中占满整行
            if (itemViewType < 0 && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
                lp.setFullSpan(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重新设置数据
     */
    public void setDataList(List<D> dataList) {
        // The new list is kept by reference and may be null, which shows an empty list.
        this.dataList = dataList;
        onDataChange();
    }

    /**
     * 数据改变的时候触发该方法 可以做数据的监测
     * 默认调用
     * 1.{@link #notifyDataSetChanged()}
     */
    public void onDataChange() {
        // Subclasses can override this hook to observe data changes; the notify call must stay, or
        // the view will not refresh after setDataList.
        notifyDataSetChanged();
    }

    /**
     * 判断是否包含
     */
    public boolean isContainData(D data) {
        if (data != null && null != dataList) {
            return dataList.contains(data);
        } else {
            return false;
        }
    }

    /**
     * 删除指定数据
     */
    @SafeVarargs
    public final void removeData(D... removeItem) {
        if (null == removeItem || removeItem.length == 0) {
            return;
        }
        if (null == dataList) {
            return;
        }
        // Each item goes through removeData(D), which removes and notifies one row at a time and
        // skips items that are not found.
        for (D item : removeItem) {
            removeData(item);
        }
    }

    /**
     * 删除指定数据
     */
    public void removeData(List<D> removeList) {
        if (null == removeList || removeList.size() == 0) {
            return;
        }
        if (null == dataList) {
            return;
        }
        for (D exercise : removeList) {
            removeData(exercise);
        }
    }

    /**
     * 删除指定数据
     */
    public void removeData(D item) {
        if (item == null) return;
        if (null == dataList) return;

        // The index is taken before removal because notifyItemRemoved needs the row's old
        // position. remove(item) then drops the first equal element, which is the one at that
        // index.
        int indexOf = dataList.indexOf(item);
        if (indexOf < 0) return;

        dataList.remove(item);
        notifyItemRemoved(indexOf);
    }

    /**
     * 删除指定位置的数据
     */
    public void removeDataAt(List<Integer> indexList) {
        if (null == indexList || indexList.size() == 0) {
            return;
        }
        if (null == dataList) {
            return;
        }
        // Items are looked up by index before any removal so that later indexes are not shifted.
        // For example, with [a, b, c, d] and indexes [1, 3], b and d are collected and then
        // removed by value. Each index must lie within the list, because dataList.get is called on
        // it directly.
        List<D> removeList = new ArrayList<>();
        for (int index : indexList) {
            removeList.add(dataList.get(index));
        }
        removeData(removeList);
    }

    /**
     * 删除指定位置的数据
     */
    public void removeDataAt(int... indexs) {
        if (null == indexs || indexs.length == 0) {
            return;
        }
        if (null == dataList) {
            return;
        }
        // Same two-pass approach as the list version: collect by index first, then remove by
        // value.
        List<D> removeList = new ArrayList<>();
        for (int index : indexs) {
            removeList.add(dataList.get(index));
        }
        removeData(removeList);
    }

    /**
     * 删除指定位置的数据
     */
    public void removeDataAt(int index) {
        if (null == dataList) {
            return;
        }
        // Only negative indexes are filtered out; an index at or past the size goes straight to
        // dataList.remove.
        if (index < 0) {
            return;
        }
        dataList.remove(index);
        notifyItemRemoved(index);
    }

    /**
     * 添加数据
     */
    public void addData(D item) {
        if (item == null) return;
        if (null == dataList) {
            dataList = new ArrayList<>();
        }
        dataList.add(item);
        notifyItemInserted(dataList.size() - 1);
    }

    /**
     * 添加数据
     */
    public void addData(int index, D item) {
        if (item == null) return;
        if (null == dataList) {
            dataList = new ArrayList<>();
        }
        // index must lie from 0 to the current size inclusive; the list is created on demand.
        dataList.add(index, item);
        notifyItemInserted(index);
    }

    /**
     * 批量加载数据
     */
    public void addData(List<D> dataList) {
        if (null == dataList || dataList.size() == 0) {
            return;
        }
        if (null == this.dataList) {
            this.dataList = new ArrayList<>();
        }
        // The old size is the first new position: adding 2 items to a list of 3 notifies insertion
        // at positions 3 and 4.
        int size = this.dataList.size();
        this.dataList.addAll(dataList);
        notifyItemRangeInserted(size, dataList.size());
    }

    /**
     * 批量加载数据
     */
    @SafeVarargs
    public final void addData(final D... datas) {
        if (null == datas || datas.length == 0) {
            return;
        }
        if (null == this.dataList) {
            this.dataList = new ArrayList<>();
        }
        int size = this.dataList.size();
        // The inserted count is taken from datas.length, which matches the appended array.
        this.dataList.addAll(UIHelper.array2List(datas));
        notifyItemRangeInserted(size, datas.length);
    }

    /**
     * 绑定数据
     */
    public abstract void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull VB vb, D data, int position);
}
