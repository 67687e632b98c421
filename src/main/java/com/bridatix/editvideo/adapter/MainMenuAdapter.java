/*
 * Horizontal list of icon-and-title entries: the editor's main menus and the item lists of its
 * tool dialogs. A tap reports the entry's position and title; setSelectPosition highlights one
 * entry (the tool dialogs show their current choice with it).
 */
package com.bridatix.editvideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridatix.common.bean.IconNameItem;
import com.bridatix.editvideo.R;

import java.util.List;

/**
 * Binds a list of IconNameItem entries and holds one highlighted position. setSelectPosition
 * rebinds every entry, so the old highlight clears and the new one shows. Each entry's click
 * reports its current position and name to the single listener.
 */
public class MainMenuAdapter extends RecyclerView.Adapter<MainMenuAdapter.Holder> {
    private final List<IconNameItem> items;
    private final Context context;
    /**
     * -1 means no entry is highlighted.
     */
    private int selectPosition = -1;
    private OnClickListener onClickListener;

    public interface OnClickListener {
        void onClickListener(int position, String title);
    }

    public MainMenuAdapter(List<IconNameItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Highlights the entry at position (-1 none).
     */
    public void setSelectPosition(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_bridatix_main_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        IconNameItem item = items.get(position);
        // An icon of 0 means no icon. The drawable is cleared so a recycled holder does not keep
        // the previous entry's icon.
        if (item.icon != 0) {
            holder.icon.setImageResource(item.icon);
        } else {
            holder.icon.setImageDrawable(null);
        }
        holder.name.setText(item.name);
        holder.name.setTextColor(position == selectPosition ? 0xffffd200 : 0xffffffff);
        // The highlight colours both the title and the icon's background; 0 is a transparent
        // background for the other entries.
        holder.icon.setBackgroundColor(position == selectPosition ? 0xffffd200 : 0);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, because the holder may have moved since it was
            // bound; NO_POSITION clicks are dropped.
            int p = holder.getAdapterPosition();
            if (onClickListener != null && p != RecyclerView.NO_POSITION) {
                onClickListener.onClickListener(p, items.get(p).name);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no entries.
        return items == null ? 0 : items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.bridatix_menu_icon);
            name = itemView.findViewById(R.id.bridatix_menu_name);
        }
    }
}
