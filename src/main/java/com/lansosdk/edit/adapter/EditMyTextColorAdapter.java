/*
 * Shows a colour picker whose first cell can become a "none" choice and whose other cells are
 * filled with colours from the array. Taps are reported through OnClickColorListener as a colour
 * plus a row position. The row count is the array length plus one, and cell n draws dataList[n-1],
 * so the array is read one slot behind the row index. setHasNone switches the first cell between the
 * none icon and a hidden view, then redraws all rows.
 */
package com.lansosdk.edit.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritedex.base.adapter.BaseRecyclerViewAdapter;
import com.lansosdk.videoeditor.R;
import com.lansosdk.videoeditor.databinding.EditTextStyleRecyclerviewItemBinding;

//文字颜色 的数据源
public class EditMyTextColorAdapter extends BaseRecyclerViewAdapter {

    // 数据源和 上下文
    private final int[] dataList;
    private Context mContext;

    //是否有 可选择的 None按钮
    private boolean hasNone;

    private OnClickColorListener onClickColorListener;

    public EditMyTextColorAdapter(Context context, int[] list) {
        super();
        dataList = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.length + 1;
    }

    @Override
    public boolean getFooterEnable() {
        return false;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View rootView, int viewType) {
        return new ItemHolder(rootView);
    }

    /**
     * Redraws every row after the change, since row 0 is the one that depends on the flag.
     */
    public void setHasNone(boolean has) {
        hasNone = has;
        notifyDataSetChanged();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        private final EditTextStyleRecyclerviewItemBinding binding;
        ItemHolder(View itemView) {
            super(itemView);
            binding = EditTextStyleRecyclerviewItemBinding.bind(itemView);
        }
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder r_holder, final int position) {
        if (r_holder instanceof ItemHolder) {
            final ItemHolder holder = (ItemHolder) r_holder;
            final int resid = position == 0 ? 0 : dataList[position - 1];

            // Row 0 never shows a colour. With hasNone it shows the none icon on a transparent
            // background and reports colour 0; otherwise it is hidden.
            if (position == 0) {
                if (hasNone) {
                    holder.binding.textStyleRecyclerviewItemColor.setVisibility(View.VISIBLE);
                    holder.binding.textStyleRecyclerviewItemColor.setBackgroundColor(Color.TRANSPARENT);
                    holder.binding.textStyleRecyclerviewItemColor.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    holder.binding.textStyleRecyclerviewItemColor.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_none_selector));
                    holder.binding.textStyleRecyclerviewItemColor.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onClickColorListener != null) {
                                // 0 is sent as the colour for none, so listeners can tell it from
                                // a transparent entry only by position 0.
                                onClickColorListener.OnClickColor(0, position);
                            }
                        }
                    });
                } else {
                    holder.binding.textStyleRecyclerviewItemColor.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    holder.binding.textStyleRecyclerviewItemColor.setVisibility(View.GONE);
                }
            } else {
                // Resets the scale type, which a recycled row 0 may have left as CENTER_INSIDE.
                holder.binding.textStyleRecyclerviewItemColor.setScaleType(ImageView.ScaleType.CENTER_CROP);
                holder.binding.textStyleRecyclerviewItemColor.setVisibility(View.VISIBLE);
            }

            // Example: with dataList holding four colours there are five rows, and rows 1 to 4
            // show and report dataList[0] to dataList[3].
            if (position > 0) {
                // Clears the none icon that a recycled row 0 may have left, so only the background
                // colour shows.
                holder.binding.textStyleRecyclerviewItemColor.setImageBitmap(null);
                holder.binding.textStyleRecyclerviewItemColor.setBackgroundColor(dataList[position-1]);
                holder.binding.textStyleRecyclerviewItemColor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickColorListener != null) {
                            onClickColorListener.OnClickColor(dataList[position-1], position);
                        }
                    }
                });
            }
        }
    }


    public interface OnClickColorListener {
        void OnClickColor(int color, int position);
    }

    public void setOnClickColorListener(OnClickColorListener onClickColorListener) {
        this.onClickColorListener = onClickColorListener;
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.edit_text_style_recyclerview_item;
    }


}
