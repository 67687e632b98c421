/*
 * Horizontal list of the cutter's thumbnails. Each item is a bridatix_trimmer_video_item whose
 * image is as wide as the width given at construction and shows the picture saved at the item's
 * path. addItemVideoInfo appends one item and notifies only its position.
 */
package com.lansosdk.self.tools.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lansosdk.self.tools.bean.BridaTixVideoEditInfo;
import com.lansosdk.videoeditor.databinding.BridatixTrimmerVideoItemBinding;

import java.util.ArrayList;
import java.util.List;

public class VideoEditAdapter extends RecyclerView.Adapter<VideoEditAdapter.EditViewHolder> {
    private final Context context;
    private final int itemW;
    private final List<BridaTixVideoEditInfo> lists = new ArrayList<>();

    /**
     * @param itemW 每个缩略图的宽度
     */
    public VideoEditAdapter(Context context, int itemW) {
        this.context = context;
        this.itemW = itemW;
    }

    @NonNull
    @Override
    public EditViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BridatixTrimmerVideoItemBinding binding = BridatixTrimmerVideoItemBinding.inflate(LayoutInflater.from(context), parent, false);
        // The item and its image both take the given width, so the list lines up with the seek bar.
        setWidth(binding.getRoot(), itemW);
        setWidth(binding.idImage, itemW);
        return new EditViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull EditViewHolder holder, int position) {
        holder.binding.idImage.setImageBitmap(BitmapFactory.decodeFile(lists.get(position).getPath()));
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    private static void setWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        params.width = width;
        view.setLayoutParams(params);
    }

    public void addItemVideoInfo(BridaTixVideoEditInfo info) {
        lists.add(info);
        notifyItemInserted(lists.size() - 1);
    }

    static final class EditViewHolder extends RecyclerView.ViewHolder {
        final BridatixTrimmerVideoItemBinding binding;

        EditViewHolder(BridatixTrimmerVideoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
