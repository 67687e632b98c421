/*
 * Grid of background choices for the editor. The first two entries are built-in icons drawn
 * centered on a grey tile. Every later entry is an image file decoded at reduced resolution and
 * cropped to fill its tile. A tap reports the position to the item listener, and replaceData
 * refills the held list in place.
 */
package com.lansosdk.edit.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritedex.base.adapter.BaseRecyclerViewAdapter;
import com.pritedex.base.jk.OnClickNoDoubleListener;
import com.pritedex.base.jk.OnListener;
import com.lansosdk.edit.bean.EditBackgroundBean;
import com.lansosdk.videoeditor.R;
import com.lansosdk.videoeditor.databinding.EditDialogBackgroundItemBinding;

import java.util.List;

public class EditMyBackgroundAdapter extends BaseRecyclerViewAdapter {
    private final List<EditBackgroundBean> dataList;
    private OnListener<Integer> onItemClickListener;

    public EditMyBackgroundAdapter(List<EditBackgroundBean> dataList) {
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
            EditBackgroundBean itemBean = dataList.get(position);
            // Positions 0 and 1 always use the bean's icon resource, whatever the bean's path
            // holds. From position 2 onward the path is decoded.
            if (position <= 1) {
                itemHolder.binding.imgIcon.setImageResource(itemBean.getIconID());
                itemHolder.binding.imgIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                itemHolder.binding.imgIcon.setBackgroundColor(Color.parseColor("#8a8f99"));
            } else {
                // Decoding happens synchronously during binding, at a quarter of the file's width
                // and height.
                Bitmap map = compress(4, itemBean.getPath());
                itemHolder.binding.imgIcon.setImageBitmap(map);
                itemHolder.binding.imgIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // A transparent background clears the grey a reused holder may keep from rows 0
                // and 1.
                itemHolder.binding.imgIcon.setBackgroundColor(Color.parseColor("#00000000"));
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
     * The held list is cleared and refilled unless the same instance is passed; a null argument is
     * not accepted.
     */
    public void replaceData(List<EditBackgroundBean> dataList) {
        if (dataList != this.dataList) {
            this.dataList.clear();
            this.dataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    /**
     * Decodes the file at path, downsampled by scale, and returns the bitmap. BitmapFactory
     * returns null if the file is missing or cannot be decoded.
     */
    public Bitmap compress(int scale, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only reads the image's dimensions into options and returns no pixels;
        // those dimensions are not used afterwards.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        // The decoder treats the sample size as a power of two. Example: scale 4 turns a 4000x3000
        // image into roughly 1000x750, cutting memory about sixteenfold.
        options.inSampleSize = scale;
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.edit_dialog_background_item;
    }

    @Override
    public boolean getFooterEnable() {
        return false;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        private final EditDialogBackgroundItemBinding binding;

        ItemHolder(View view) {
            super(view);
            binding = EditDialogBackgroundItemBinding.bind(view);
        }
    }
}
