/*
 * List of filters, each with an icon and title; the selected filter gets a translucent colour
 * overlay. A tap reports the position to the item listener. The caller then calls refreshItem,
 * which stores the new selection and rebinds the old and new rows so the overlay moves.
 */
package com.lansosdk.edit.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pritedex.base.adapter.BaseRecyclerViewAdapter;
import com.pritedex.base.jk.OnClickNoDoubleListener;
import com.pritedex.base.jk.OnListener;
import com.lansosdk.edit.bean.EditFilterBean;
import com.lansosdk.videoeditor.R;
import com.lansosdk.videoeditor.databinding.EditDialogFilterItemBinding;

import java.util.List;

public class EditMyFilterAdapter extends BaseRecyclerViewAdapter {
    private final List<EditFilterBean> dataList;
    private OnListener<Integer> onItemClickListener;
    /**
     * selectedPos is the highlighted filter and oldPos the one before it; -1 means none.
     */
    private int selectedPos = -1, oldPos = -1;

    public EditMyFilterAdapter(List<EditFilterBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view, int position) {
        return new ItemHolder(view);
    }

    public void setOnItemClickListener(OnListener<Integer> listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            EditFilterBean itemBean = dataList.get(position);
            itemHolder.binding.tvTitle.setText(itemBean.getTitleName());
            itemHolder.binding.imgIcon.setImageResource(itemBean.getResId());
            // 0x99d81b60 is an ARGB colour at alpha 0x99, about 60% opaque. Other rows are set
            // fully transparent so reused holders lose the overlay.
            if (selectedPos == position) {
                itemHolder.binding.ivFilterSelect.setBackgroundColor(0x99d81b60);
            } else {
                itemHolder.binding.ivFilterSelect.setBackgroundColor(0x00000000);
            }
            itemHolder.itemView.setOnClickListener(new OnClickNoDoubleListener() {
                @Override
                public void onClick1(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onListen(position);
                    }
                }
            });
        }
    }

    /**
     * Copies a different list into the held one, which must be mutable; a null argument is not
     * accepted.
     */
    public void replaceData(List<EditFilterBean> dataList) {
        if (dataList != this.dataList) {
            this.dataList.clear();
            this.dataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    /**
     * Example: after refreshItem(1), refreshItem(4) sets oldPos to 1 and notifies rows 1 and 4. A
     * first call notifies only the new row because oldPos is still -1.
     */
    public void refreshItem(int position) {
        if (selectedPos != -1) {
            oldPos = selectedPos;
        }
        selectedPos = position;
        if (oldPos != -1) {
            notifyItemChanged(oldPos);
        }
        notifyItemChanged(selectedPos);
    }


    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.edit_dialog_filter_item;
    }

    @Override
    public boolean getFooterEnable() {
        return false;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        private final EditDialogFilterItemBinding binding;

        ItemHolder(View view) {
            super(view);
            binding = EditDialogFilterItemBinding.bind(view);
        }
    }
}
