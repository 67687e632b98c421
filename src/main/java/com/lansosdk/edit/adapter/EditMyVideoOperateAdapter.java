/*
 * Lists video edit operations as rows, each with an icon and a name taken from an
 * EditVideoOperateBean. Tapping a row sends its position to a single OnListener<Integer>, through
 * an OnClickNoDoubleListener that routes taps into onClick1. replaceData refills the caller's list
 * in place and redraws every row.
 */
package com.lansosdk.edit.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritedex.base.adapter.BaseRecyclerViewAdapter;
import com.pritedex.base.jk.OnClickNoDoubleListener;
import com.pritedex.base.jk.OnListener;
import com.lansosdk.edit.bean.EditVideoOperateBean;
import com.lansosdk.videoeditor.R;
import com.lansosdk.videoeditor.databinding.EditItemVideoOperateBinding;

import java.util.List;

public class EditMyVideoOperateAdapter extends BaseRecyclerViewAdapter {
    /**
     * Caller-owned list that getCount and binding read from and that replaceData refills in place.
     */
    private final List<EditVideoOperateBean> dataList;
    /**
     * Single receiver for row taps; while it is null, taps do nothing.
     */
    private OnListener<Integer> onItemClickListener;

    public EditMyVideoOperateAdapter(List<EditVideoOperateBean> dataList) {
        super();
        this.dataList = dataList;
    }


    @Override
    public boolean getFooterEnable() {
        return false;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of failing.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view, int i) {
        return new ItemHolder(view);
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.edit_item_video_operate;
    }


    public void setOnItemClickListener(OnListener<Integer> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) viewHolder;
            EditVideoOperateBean operateBean = dataList.get(position);

            // The icon resource and the name are read straight from the bean's fields.
            itemHolder.binding.ivOperateIc.setImageResource(operateBean.resId);
            itemHolder.binding.tvOperateName.setText(operateBean.operateName);

            // A new listener is set on every bind so it carries the position being bound now; the
            // tap handling lives in onClick1 rather than onClick.
            itemHolder.itemView.setOnClickListener(new OnClickNoDoubleListener() {
                @Override
                public void onClick1(View view) {
                    if (null != onItemClickListener) {
                        onItemClickListener.onListen(position);
                    }
                }
            });
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        private final EditItemVideoOperateBinding binding;

        ItemHolder(@NonNull View itemView) {
            super(itemView);
            binding = EditItemVideoOperateBinding.bind(itemView);
        }
    }

    public void replaceData(List<EditVideoOperateBean> clipList) {
        // Skip clear and addAll when the same list object is passed, since clearing it would also
        // wipe the source; the full redraw still runs.
        if (clipList != dataList) {
            dataList.clear();
            dataList.addAll(clipList);
        }
        notifyDataSetChanged();
    }


}
