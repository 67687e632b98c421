/*
 * Grid of local pictures or videos for the media picker. Each cell shows the cover, a video's
 * length, a mark on media the project already uses and a check circle numbered with the item's
 * place in the selection. Tapping the circle asks the listener to add (onCheck) or remove
 * (onUnCheck) the item; tapping elsewhere previews it. Showing the last rows asks for the next
 * page once per page.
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
import com.bridatix.common.view.CircleCheckView;
import com.bridatix.editvideo.R;
import com.bumptech.glide.Glide;
import com.lansosdk.self.OnBridaTixSimpleListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds MediaBean entries whose selected, selectedPosition and added fields are set from outside.
 * The adapter never changes them itself: a tap on a circle only calls the listener, which is
 * expected to update the beans and refresh the cells. setCircleCheckEnable switches unchecked
 * circles on or off. onBindViewHolder also triggers paging when it binds any of the last three
 * cells.
 */
public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.Holder> {
    private final Context context;
    private List<MediaBean> datas = new ArrayList<>();
    private boolean circleCheckEnable = true;
    /**
     * The list size at the last load-more request (-1 for none), so each size is requested only
     * once.
     */
    private int loadMoreRequestedAt = -1;
    private OnCheckListener onCheckListener;
    private OnItemClickListener onItemClickListener;
    private OnBridaTixSimpleListener onNeedLoadMoreListener;

    public interface OnCheckListener {
        void onCheck(int position, MediaBean entity);

        void onUnCheck(int position, MediaBean entity);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, MediaBean entity);
    }

    public MediaAdapter(Context context) {
        this.context = context;
    }

    public List<MediaBean> getDatas() {
        return datas;
    }

    public void setDatas(List<MediaBean> datas) {
        // A null list is replaced by an empty one, so getItemCount and binding never see null.
        this.datas = datas == null ? new ArrayList<>() : datas;
        notifyDataSetChanged();
    }

    /**
     * With false, unchecked circles are greyed and ignore taps (the selection is full).
     */
    public void setCircleCheckEnable(boolean enable) {
        // The cells are rebound only when the flag actually changes.
        if (circleCheckEnable != enable) {
            circleCheckEnable = enable;
            notifyDataSetChanged();
        }
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnNeedLoadMoreListener(OnBridaTixSimpleListener onNeedLoadMoreListener) {
        this.onNeedLoadMoreListener = onNeedLoadMoreListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_bridatix_media, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MediaBean bean = datas.get(position);
        Glide.with(context).load(new File(bean.path)).centerCrop().into(holder.cover);
        // Pictures get an empty length text, so a recycled cell does not keep a video's length.
        holder.duration.setText(bean.isVideo() ? TimeUtil.generateTime(bean.duration * 1000) : "");
        holder.added.setVisibility(bean.added ? View.VISIBLE : View.GONE);
        holder.check.setCheck(bean.selected);
        // The number shows only on selected items; unselected cells get 0.
        holder.check.setCount(bean.selected ? bean.selectedPosition : 0);
        // Selected circles stay enabled even when the selection is full, so they can still be
        // unchecked.
        holder.check.setEnabled(bean.selected || circleCheckEnable);
        holder.check.setOnCircleCheckListener(new CircleCheckView.OnCircleCheckListener() {
            @Override
            public void onCheck() {
                // The position and bean are looked up when the tap happens, not at bind time,
                // because the holder may have moved; NO_POSITION taps are dropped.
                int p = holder.getAdapterPosition();
                if (onCheckListener != null && p != RecyclerView.NO_POSITION) onCheckListener.onCheck(p, datas.get(p));
            }

            @Override
            public void onUnCheck() {
                int p = holder.getAdapterPosition();
                if (onCheckListener != null && p != RecyclerView.NO_POSITION) onCheckListener.onUnCheck(p, datas.get(p));
            }
        });
        holder.itemView.setOnClickListener(v -> {
            int p = holder.getAdapterPosition();
            if (onItemClickListener != null && p != RecyclerView.NO_POSITION) onItemClickListener.onItemClick(p, datas.get(p));
        });
        // With 60 items, binding position 57 requests more and records 60. Binding 57 to 59 again
        // asks nothing until the size changes, for example to 90. If a page adds no items, no
        // further request is made.
        if (position >= datas.size() - 3 && loadMoreRequestedAt != datas.size() && onNeedLoadMoreListener != null) {
            loadMoreRequestedAt = datas.size();
            onNeedLoadMoreListener.onListen();
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView duration;
        final TextView added;
        final CircleCheckView check;

        Holder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.bridatix_media_cover);
            duration = itemView.findViewById(R.id.bridatix_media_duration);
            added = itemView.findViewById(R.id.bridatix_media_added);
            check = itemView.findViewById(R.id.bridatix_media_check);
        }
    }
}
