/*
 * List of clip-editing tools, each with an icon and title. A bean's isEdit flag decides whether
 * its row is enabled and fully drawn or disabled and dimmed. Taps on enabled rows report the
 * position to the item listener, and replaceData refills the held list in place.
 */
package com.lansosdk.edit.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pritedex.base.adapter.BaseRecyclerViewAdapter;
import com.pritedex.base.jk.OnClickNoDoubleListener;
import com.pritedex.base.jk.OnListener;
import com.lansosdk.edit.bean.EditClipBean;
import com.lansosdk.videoeditor.R;
import com.lansosdk.videoeditor.databinding.EditDialogClipItemBinding;

import java.util.List;

public class EditMyClipAdapter extends BaseRecyclerViewAdapter {
    private final FragmentActivity mActivity;
    private OnListener<Integer> onItemClickListener;
    private List<EditClipBean> dataList;

    public EditMyClipAdapter(FragmentActivity activity, List<EditClipBean> dataList) {
        this.mActivity = activity;
        this.dataList = dataList;
    }

    public void setOnItemClickListener(OnListener<Integer> listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view, int position) {
        return new ItemHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            EditClipBean itemBean = dataList.get(position);
            itemHolder.binding.imgIcon.setImageResource(itemBean.getIconID());
            itemHolder.binding.tvTitle.setText(itemBean.getTitleName());
            // Both branches set enabled state, colour and alpha, so a reused holder never keeps
            // the previous row's look.
            if (itemBean.isEdit) {
                itemHolder.itemView.setEnabled(true);
                itemHolder.binding.tvTitle.setTextColor(Color.WHITE);
                itemHolder.binding.imgIcon.setAlpha(1f);
            } else {
                // Android does not deliver taps to a disabled view, so the click listener below
                // fires only for editable tools.
                itemHolder.itemView.setEnabled(false);
                // ARGB colour with alpha 0x80, about 50% opaque white, which matches the 0.5 icon
                // alpha.
                itemHolder.binding.tvTitle.setTextColor(0x80ffffff);
                itemHolder.binding.imgIcon.setAlpha(0.5f);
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

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.edit_dialog_clip_item;
    }

    /**
     * Same instance is only refreshed; otherwise the held list is cleared and refilled, so the
     * argument must be non-null and the held list mutable.
     */
    public void replaceData(List<EditClipBean> dataList) {
        if (dataList != this.dataList) {
            this.dataList.clear();
            this.dataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    @Override
    public boolean getFooterEnable() {
        return false;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        private final EditDialogClipItemBinding binding;

        ItemHolder(View view) {
            super(view);
            binding = EditDialogClipItemBinding.bind(view);
        }
    }
}
