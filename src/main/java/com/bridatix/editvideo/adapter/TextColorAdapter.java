/*
 * Colour swatches of the text style tabs. With hasNone a "none" swatch comes first (position 0,
 * reported with colour 0), for the styles that can be switched off; the tapped swatch is framed.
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

public class TextColorAdapter extends RecyclerView.Adapter<TextColorAdapter.Holder> {
    private final int[] colors;
    private final Context context;
    private boolean hasNone;
    /**
     * -1 means no swatch is framed. When hasNone is on, positions count the "none" swatch as 0.
     */
    private int selectPosition = -1;
    private OnClickColorListener onClickColorListener;

    public interface OnClickColorListener {
        void OnClickColor(int color, int position);
    }

    public TextColorAdapter(int[] colors, Context context) {
        this.colors = colors;
        this.context = context;
    }

    /**
     * Turning hasNone on or off moves every colour by one position, so the old index would frame
     * the wrong swatch. The selection is cleared and all items are rebound. Passing the current
     * value does nothing.
     */
    public void setHasNone(boolean hasNone) {
        if (this.hasNone != hasNone) {
            this.hasNone = hasNone;
            selectPosition = -1;
            notifyDataSetChanged();
        }
    }

    public void setOnClickColorListener(OnClickColorListener onClickColorListener) {
        this.onClickColorListener = onClickColorListener;
    }

    /**
     * Maps a position to its colour. Example: with colors {A, B} and hasNone on, 0 gives 0, 1
     * gives A and 2 gives B. With hasNone off, 0 gives A.
     */
    private int colorAt(int position) {
        if (hasNone) {
            return position == 0 ? 0 : colors[position - 1];
        }
        return colors[position];
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_bridatix_color, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        boolean none = hasNone && position == 0;
        holder.view.setText(none ? "⊘" : "");
        // The "none" swatch gets the dark background and the ⊘ sign instead of colour 0.
        holder.view.setBackgroundColor(none ? 0xff222222 : colorAt(position));
        // Both cases are set on every bind, so a recycled holder loses a frame it had before.
        holder.itemView.setBackgroundColor(position == selectPosition ? 0xffffd200 : 0);
        holder.itemView.setOnClickListener(v -> {
            int p = holder.getAdapterPosition();
            if (p == RecyclerView.NO_POSITION) return;
            selectPosition = p;
            // A full rebind is needed so the previously framed swatch is redrawn without its
            // frame.
            notifyDataSetChanged();
            if (onClickColorListener != null) onClickColorListener.OnClickColor(colorAt(p), p);
        });
    }

    @Override
    public int getItemCount() {
        // One extra slot for the "none" swatch when hasNone is on.
        return (colors == null ? 0 : colors.length) + (hasNone ? 1 : 0);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView view;

        Holder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.bridatix_color_view);
        }
    }
}
