/*
 * Horizontal strip of the media chosen so far in the picker, in selection order, each with its
 * length and a delete button.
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

import com.bridatix.common.bean.MediaBean;
import com.bridatix.common.util.TimeUtil;
import com.bridatix.editvideo.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

/**
 * Keeps the caller's list by reference and never changes it itself, not even on delete. The caller
 * removes the item and notifies the adapter.
 */
public class SelectorResAdapter extends RecyclerView.Adapter<SelectorResAdapter.Holder> {
    private final List<MediaBean> selectedList;
    private final Context context;
    private OnSelectedResDeleteListener onSelectedResDeleteListener;

    public interface OnSelectedResDeleteListener {
        /**
         * position is the adapter position at the moment of the tap. The listener must remove that
         * item from the shared list and notify the adapter, or the strip will still show it.
         */
        void onResDelete(int position);
    }

    public SelectorResAdapter(List<MediaBean> selectedList, Context context) {
        this.selectedList = selectedList;
        this.context = context;
    }

    public void setOnSelectedResDeleteListener(OnSelectedResDeleteListener listener) {
        this.onSelectedResDeleteListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bridatix_selected_res, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MediaBean bean = selectedList.get(position);
        Glide.with(context).load(new File(bean.path)).centerCrop().into(holder.cover);
        // Non-video items get an empty text, so a recycled holder does not keep a length from a
        // video it showed before. The duration is multiplied by 1000 before it is formatted.
        holder.duration.setText(bean.isVideo() ? TimeUtil.generateTime(bean.duration * 1000) : "");
        holder.delete.setOnClickListener(v -> {
            // The position is read at tap time, not taken from the bind, because earlier deletions
            // shift items. NO_POSITION, seen while a holder is being removed, is ignored.
            int p = holder.getAdapterPosition();
            if (onSelectedResDeleteListener != null && p != RecyclerView.NO_POSITION) onSelectedResDeleteListener.onResDelete(p);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return selectedList == null ? 0 : selectedList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView duration;
        final TextView delete;

        Holder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.bridatix_selected_cover);
            duration = itemView.findViewById(R.id.bridatix_selected_duration);
            delete = itemView.findViewById(R.id.bridatix_selected_delete);
        }
    }
}
