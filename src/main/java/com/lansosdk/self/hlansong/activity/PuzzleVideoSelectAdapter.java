/*
 * Shows a list of media thumbnails with rounded corners and keeps one item marked as selected.
 * selectPosition, starting at 0, decides which item shows its marker when bound. selectHolder
 * remembers the holder currently showing the marker, so a click can hide the old marker directly
 * instead of rebinding the list. Each click is reported to the optional listener before the
 * selection moves.
 */
package com.lansosdk.self.hlansong.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pritedex.glide.GlideUtil;
import com.lansosdk.self.hlansong.bean.MediaMergeListInfo;
import com.lansosdk.videoeditor.R;

import java.util.List;

public class PuzzleVideoSelectAdapter extends RecyclerView.Adapter<PuzzleVideoSelectAdapter.ItemViewHolder> {

    private final List<MediaMergeListInfo> dataList;
    private final FragmentActivity activity;

    /**
     * Index of the selected item; the first item starts selected.
     */
    private int selectPosition = 0;

    public PuzzleVideoSelectAdapter(List<MediaMergeListInfo> dataList, FragmentActivity activity) {
        this.dataList = dataList;
        this.activity = activity;
    }

    /**
     * Holder bound at, or clicked into, the selected position; its marker is hidden when another
     * item is picked.
     */
    private ItemViewHolder selectHolder;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_puzzle_setting, parent, false);
        return new ItemViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ItemViewHolder itemHolder, int position) {
        // Recorded during binding so that the first click on another item can clear the initial
        // marker.
        if (position == selectPosition) {
            selectHolder = itemHolder;
        }

        MediaMergeListInfo info = dataList.get(position);

        // The play icon and the padding are reset on every bind, since holders are reused across
        // positions.
        itemHolder.ids_select_play.setVisibility(View.GONE);
        itemHolder.ids_select_img.setPadding(0, 0, 0, 0);
        GlideUtil.instance().setConnerImage(activity, info.getMediaPath(),
                itemHolder.ids_select_img, 5, R.drawable.trans);

        itemHolder.selectView.setVisibility(selectPosition == position ? View.VISIBLE : View.GONE);
        itemHolder.itemView.setOnClickListener(v -> {
            // The click uses the position captured at bind time, and the listener is called even
            // when that item is already selected; only the marker change is skipped then.
            if (onItemClickListener != null) onItemClickListener.onItemClick(position);

            if (selectPosition != position) {

                if (selectHolder != null) {
                    selectHolder.selectView.setVisibility(View.GONE);
                }
                selectPosition = position;
                // The new marker is shown directly on this holder instead of through a rebind.
                itemHolder.selectView.setVisibility(View.VISIBLE);
                selectHolder = itemHolder;
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Caches the item's views; selectView is the selection marker toggled by clicks.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        FrameLayout selectView;
        FrameLayout ids_select_pic;
        ImageView ids_select_img;
        ImageView ids_select_play;

        public ItemViewHolder(View itemView) {
            super(itemView);
            selectView = itemView.findViewById(R.id.ips_select_line);
            ids_select_pic = itemView.findViewById(R.id.ids_select_pic);
            ids_select_img = itemView.findViewById(R.id.ids_select_img);
            ids_select_play = itemView.findViewById(R.id.ids_select_play);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
