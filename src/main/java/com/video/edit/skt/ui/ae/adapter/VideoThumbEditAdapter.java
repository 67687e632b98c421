/*
 * Shows a growing list of bitmap thumbnails, one item per bitmap, each sized to the width given at
 * construction. Callers add frames one at a time with addBitmap, which notifies only the new
 * position.
 */
package com.video.edit.skt.ui.ae.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.video.edit.skt.R;

import java.util.ArrayList;
import java.util.List;

public class VideoThumbEditAdapter extends RecyclerView.Adapter {
    private Context context;
    private final int itemW;
    private List<Bitmap> bitmapList = new ArrayList<Bitmap>();

    /**
     * @param itemW   每个缩略图的宽度
     */
    public VideoThumbEditAdapter(Context context, int itemW) {
        this.context = context;
        this.itemW = itemW;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyHolder myHolder = new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_video_thumb_edit, parent, false));
        return myHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        // The position maps directly to the list index.
        myHolder.img.setImageBitmap(bitmapList.get(position));
    }

    @Override
    public int getItemCount() {
        return bitmapList.size();
    }


    public void addBitmap(Bitmap bitmap) {
        bitmapList.add(bitmap);
        // Notifies only the new last index, so earlier items are not rebound. For example, the
        // third bitmap is inserted at position 2.
        notifyItemInserted(bitmapList.size() - 1);
    }

    /**
     * Empties the list and drops it. The adapter only references the bitmaps and does not recycle
     * them.
     */
    public void release() {
        if (bitmapList != null) {
            bitmapList.clear();
            bitmapList = null;
        }
    }


    private final class MyHolder extends RecyclerView.ViewHolder {
        ImageView img;

        MyHolder(View v) {
            super(v);
            img = (ImageView) v.findViewById(R.id.ivte_image);
            ViewGroup.LayoutParams params;
            params = img.getLayoutParams();
            // Overrides the layout's width for every inflated item; the height stays as the layout
            // sets it.
            params.width = itemW;
            img.setLayoutParams(params);
        }
    }


}
