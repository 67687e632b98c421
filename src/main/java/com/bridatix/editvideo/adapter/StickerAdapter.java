/*
 * Grid of stickers; a tap reports the sticker's view, position and bean.
 */
package com.bridatix.editvideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridatix.common.bean.StickerBean;
import com.bridatix.editvideo.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

/**
 * Keeps the caller's list by reference. Taps are only reported; the adapter keeps no selection
 * state of its own.
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.Holder> {
    private final List<StickerBean> stickers;
    private final Context context;
    private OnStickerSelectListener onStickerSelectListener;

    public interface OnStickerSelectListener {
        /**
         * The listener receives the tapped cell's ImageView along with the current position and
         * the bean found again at that position.
         */
        void onSelected(ImageView imageView, int index, StickerBean sticker);
    }

    public StickerAdapter(List<StickerBean> stickers, Context context) {
        this.stickers = stickers;
        this.context = context;
    }

    public void setOnStickerSelectListener(OnStickerSelectListener onStickerSelectListener) {
        this.onStickerSelectListener = onStickerSelectListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the menu item layout; only its icon view is filled.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_bridatix_main_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        StickerBean sticker = stickers.get(position);
        if (sticker.isGif) {
            Glide.with(context).load(new File(sticker.path)).into(holder.icon);
        } else {
            // Clearing first cancels any GIF load still pending for this recycled holder, so it
            // cannot overwrite the still sticker set on the next line.
            Glide.with(context).clear(holder.icon);
            holder.icon.setImageResource(sticker.id);
        }
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, and the bean is looked up at it again, so the
            // report matches what the list holds now. NO_POSITION is ignored.
            int p = holder.getAdapterPosition();
            if (onStickerSelectListener != null && p != RecyclerView.NO_POSITION) {
                onStickerSelectListener.onSelected(holder.icon, p, stickers.get(p));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no cells.
        return stickers == null ? 0 : stickers.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.bridatix_menu_icon);
        }
    }
}
