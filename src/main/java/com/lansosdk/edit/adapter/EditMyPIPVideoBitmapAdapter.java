/*
 * Shows picture-in-picture video candidates in a RecyclerView, with one row per inner list of
 * Bitmaps. Each bitmap becomes a cropped ImageView in that row's strip. The row whose index equals
 * selectedPos gets a white background and every other row a faint one. A tap only reports the row
 * position through the listener. The highlight moves only when refreshItem is called, because
 * nothing else in the adapter changes selectedPos.
 */
package com.lansosdk.edit.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pritedex.base.adapter.BaseRecyclerViewAdapter;
import com.pritedex.base.jk.OnClickNoDoubleListener;
import com.pritedex.base.jk.OnListener;
import com.lansosdk.edit.utils.EditViewCalculateUtils;
import com.lansosdk.videoeditor.R;
import com.lansosdk.videoeditor.databinding.EditPopupwindowPipItemBinding;

import java.util.List;

// 画中画 选取视频的数据源
public class EditMyPIPVideoBitmapAdapter extends BaseRecyclerViewAdapter {

    /**
     * Both start at -1, meaning no row. oldPos keeps the previously highlighted row so refreshItem
     * can redraw it back to the faint background.
     */
    private int selectedPos = -1, oldPos = -1;

    // 数据源
    private final List<List<Bitmap>> dataList;

    private Context mContext;

    private OnListener<Integer> onItemClickListener;

    public EditMyPIPVideoBitmapAdapter(Context context, List<List<Bitmap>> list) {
        super();
        dataList = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public boolean getFooterEnable() {
        return false;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View rootView, int viewType) {
        return new ItemHolder(rootView);
    }

    public void setOnItemClickListener(OnListener<Integer> onItemClickListener) {
        this.onItemClickListener=onItemClickListener;
    }


    static class ItemHolder extends RecyclerView.ViewHolder {
        private final EditPopupwindowPipItemBinding binding;

        ItemHolder(View itemView) {
            super(itemView);
            binding = EditPopupwindowPipItemBinding.bind(itemView);

        }

    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder r_holder, final int position) {
        if (r_holder instanceof ItemHolder) {
            final ItemHolder holder = (ItemHolder) r_holder;
            List<Bitmap> bitmapList = dataList.get(position);
            // Each thumbnail is sized from 180 through EditViewCalculateUtils and cropped to fill,
            // so frames of any aspect ratio take equal cells.
            holder.binding.pipLlVideoPic.removeAllViews();
            for (int i = 0; i < bitmapList.size(); i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(EditViewCalculateUtils.getWith(180), EditViewCalculateUtils.getHeight(180));
                ImageView pip_image = new ImageView(mContext);
                pip_image.setLayoutParams(params);
                pip_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                pip_image.setImageBitmap(bitmapList.get(i));
                holder.binding.pipLlVideoPic.addView(pip_image);
            }

            if (selectedPos == position) {
                holder.binding.pipLlVideoPic.setBackgroundColor(Color.WHITE);
            } else {
                // ARGB with alpha 0x0D over white, about 5% opaque, marking unselected rows.
                holder.binding.pipLlVideoPic.setBackgroundColor(0x0DFFFFFF);
            }

            // The position is captured at bind time. A row reports a current index only after it
            // rebinds, which the full refresh in replaceData forces.
            holder.itemView.setOnClickListener(new OnClickNoDoubleListener() {
                @Override
                public void onClick1(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onListen(position);
                    }
                }
            });


        }
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.edit_popupwindow_pip_item;
    }


    public void replaceData(List<List<Bitmap>> bitmapList) {
        // The copy is skipped when the caller passes the adapter's own list, because clearing it
        // first would empty the source before addAll and leave no rows.
        if (bitmapList != dataList) {
            dataList.clear();
            dataList.addAll(bitmapList);
        }
        notifyDataSetChanged();
    }

    /**
     * Example: on a fresh adapter, refreshItem(2) redraws only row 2. A following refreshItem(5)
     * sets oldPos to 2 and redraws rows 2 and 5, turning 2 faint and 5 white.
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
}
