/*
 * Adapter of VScrollViewGroup: one page per data item. A page view comes from getItemView, or is
 * inflated from getItemLayoutId when that returns null; its holder is made once by getViewHolder.
 * The group calls prepare when a page is created (also for the neighbours of the current page),
 * show when it becomes the current page, hide when it stops being current, and destroy when it is
 * dropped.
 */
package com.pritedex.base.widget.viewgroup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseScrollViewGroupAdapter<H, D> {
    private final List<D> datas;

    public BaseScrollViewGroupAdapter(List<D> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public D getItem(int position) {
        return datas.get(position);
    }

    public List<D> getDatas() {
        return datas;
    }

    protected abstract int getItemLayoutId(int position);

    /**
     * 代码创建的itemView，返回null时使用getItemLayoutId
     */
    public View getItemView(int position) {
        return null;
    }

    protected abstract H getViewHolder(View itemView, int position);

    protected abstract void prepare(H holder, D obj, int position);

    protected abstract void show(H holder, D obj, int position);

    protected abstract void hide(H holder, D obj, int position);

    protected abstract void destroy(H holder, D obj, int position);

    View createView(ViewGroup parent, int position) {
        View view = getItemView(position);
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(position), parent, false);
        }
        return view;
    }

    void doPrepare(Object holder, int position) {
        prepare(cast(holder), getItem(position), position);
    }

    void doShow(Object holder, int position) {
        show(cast(holder), getItem(position), position);
    }

    void doHide(Object holder, int position) {
        hide(cast(holder), getItem(position), position);
    }

    void doDestroy(Object holder, int position) {
        destroy(cast(holder), getItem(position), position);
    }

    @SuppressWarnings("unchecked")
    private H cast(Object holder) {
        return (H) holder;
    }
}
