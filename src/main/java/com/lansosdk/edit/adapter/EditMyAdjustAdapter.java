/*
 * List of adjustment tools, each drawn with its title and one of two icons depending on whether it
 * is the selected tool. The caller turns a tap reported by the item listener into a selection
 * change through refreshItem. refreshItem records the new selection and rebinds only the previous
 * and new rows, so the icon swap happens in onBindItemViewHolder.
 */
package com.lansosdk.edit.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pritedex.base.adapter.BaseRecyclerViewAdapter;
import com.pritedex.base.jk.OnClickNoDoubleListener;
import com.pritedex.base.jk.OnListener;
import com.lansosdk.edit.bean.EditAdjustBean;
import com.lansosdk.videoeditor.R;
import com.lansosdk.videoeditor.databinding.EditDialogVideoAdjustItemBinding;

import java.util.List;

public class EditMyAdjustAdapter extends BaseRecyclerViewAdapter {
    private final List<EditAdjustBean> dataList;
    private OnListener<Integer> onItemClickListener;
    /**
     * selectedPos is the highlighted row and oldPos the one highlighted before it; -1 means none.
     */
    private int selectedPos = -1, oldPos = -1;

    public EditMyAdjustAdapter(List<EditAdjustBean> dataList) {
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
            EditAdjustBean itemBean = dataList.get(position);
            itemHolder.binding.tvTitle.setText(itemBean.getTitleName());
            // The selection decides between the bean's "true" and "false" icon resources.
            if (selectedPos == position) {
                itemHolder.binding.imgIcon.setImageResource(itemBean.getIconTure());
            } else {
                itemHolder.binding.imgIcon.setImageResource(itemBean.getIconFalse());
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
     * Same list is only refreshed; a different list is copied into the held one, so the argument
     * must be non-null.
     */
    public void replaceData(List<EditAdjustBean> dataList) {
        if (dataList != this.dataList) {
            this.dataList.clear();
            this.dataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    /**
     * Trace: from -1, refreshItem(3) notifies row 3 only. Then refreshItem(5) sets oldPos to 3 and
     * notifies rows 3 and 5. Calling with the current position sets oldPos equal to it and
     * notifies that row twice.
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
        return R.layout.edit_dialog_video_adjust_item;
    }

    @Override
    public boolean getFooterEnable() {
        return false;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        private final EditDialogVideoAdjustItemBinding binding;

        ItemHolder(View view) {
            super(view);
            binding = EditDialogVideoAdjustItemBinding.bind(view);
        }
    }
}
