/*
 * Quick colour presets of the text panel; a tap reports the colour itself.
 */
package com.bridatix.editvideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridatix.editvideo.R;

/**
 * Has no selection state. Each tap reports the colour value itself, not its position.
 */
public class SubtitleEditColorAdapter extends RecyclerView.Adapter<SubtitleEditColorAdapter.Holder> {
    private final int[] colors;
    private final Context context;
    private OnItemOnclick onItemOnclick;

    public interface OnItemOnclick {
        void OnClickColor(int color);
    }

    public SubtitleEditColorAdapter(int[] colors, Context context) {
        this.colors = colors;
        this.context = context;
    }

    public void setOnItemOnclick(OnItemOnclick onItemOnclick) {
        this.onItemOnclick = onItemOnclick;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_bridatix_color, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The click lambda captures this colour at bind time. A rebind installs a new lambda, so a
        // recycled holder always reports the colour it currently shows.
        int color = colors[position];
        // Every swatch is a "T" drawn in the colour over one fixed dark background, so pale and
        // dark colours both stay visible.
        holder.view.setText("T");
        holder.view.setTextColor(color);
        holder.view.setBackgroundColor(0xff222222);
        holder.itemView.setOnClickListener(v -> {
            if (onItemOnclick != null) onItemOnclick.OnClickColor(color);
        });
    }

    @Override
    public int getItemCount() {
        // A null array gives no swatches.
        return colors == null ? 0 : colors.length;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView view;

        Holder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.bridatix_color_view);
        }
    }
}
