/*
 * Offers a palette of colours, with each row drawing its label text in its colour. A tap sends the
 * colour value itself, not the row index, to the listener, so the host needs no access to the
 * array. The array is held as given and never changed here, so its length fixes the row count.
 */
package com.lansosdk.edit.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pritedex.base.adapter.BaseRecyclerViewAdapter;
import com.pritedex.base.jk.OnClickNoDoubleListener;
import com.pritedex.base.jk.OnListener;
import com.lansosdk.videoeditor.R;
import com.lansosdk.videoeditor.databinding.EditSubtitleEditColorRecyclerviewItemBinding;

// 颜色 数据源
public class EditMySubTitleEditColorAdapter extends BaseRecyclerViewAdapter {
    // 数据源和 上下文
    private final int[] dataList;
    private final Context mContext;
    /**
     * The Integer it receives is an ARGB colour taken from the array, not a row position.
     */
    private OnListener<Integer> onItemClickListener;

    public EditMySubTitleEditColorAdapter(Context mContext, int[] dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    public void setOnItemClickListener(OnListener<Integer> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.length;
    }

    @Override
    public boolean getFooterEnable() {
        return false;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View rootView, int viewType) {
        return new ItemHolder(rootView);
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        private final EditSubtitleEditColorRecyclerviewItemBinding binding;

        ItemHolder(View itemView) {
            super(itemView);
            binding = EditSubtitleEditColorRecyclerviewItemBinding.bind(itemView);
        }
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder r_holder, final int position) {
        if (r_holder instanceof ItemHolder) {
            ItemHolder holder = (ItemHolder) r_holder;
            // Captured as final so the click handler can send this row's colour directly.
            final int color = dataList[position];
            holder.binding.textStyleColor.setTextColor(color);
            holder.binding.textStyleColor.setOnClickListener(new OnClickNoDoubleListener() {
                @Override
                public void onClick1(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onListen(color);
                    }
                }
            });
        }
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.edit_subtitle_edit_color_recyclerview_item;
    }


}
