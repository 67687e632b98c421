/*
 * Drag-reorderable strip of media thumbnails in which one item at a time shows a "playing" marker.
 * Binding records each position's marker view in a map. setPlayView moves the marker by toggling
 * those recorded views directly, without rebinding. After the caller moves an item, changeMap
 * swaps the recorded views so the map follows the drag and reports where the playing item went.
 * Taps go to the registered callback: the cut button reports onDoubleClick and the row reports
 * onOneClick, both with the row's current position as tracked by the map.
 */
package com.lansosdk.edit.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pritedex.base.util.UIHelper;
import com.pritedex.glide.GlideUtil;
import com.lansosdk.edit.jk.EditOnClickDoubleListener;
import com.lansosdk.edit.jk.EditOnDoubleClickListener;
import com.lansosdk.self.hlansong.bean.MediaMergeListInfo;
import com.lansosdk.videoeditor.R;
import com.lansosdk.videoeditor.databinding.EditItemDragTouchSelectBinding;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EditDragTouchSelectAdapter extends EditAnimListAdapter {
    /**
     * Bound position to that row's dragVideoSelect marker view. Entries are filled in
     * onBindItemViewHolder and swapped in changeMap.
     */
    private Map<Integer, View> dragPlayViewMap = new HashMap<>();
    /**
     * Position whose marker is currently shown; -1 means none has been marked yet.
     */
    private int lastPlay = -1;
    private Context context;
    private List<MediaMergeListInfo> mDataList;
    private EditOnDoubleClickListener.DoubleClickCallback onDoubleClickListener;

    public EditDragTouchSelectAdapter(Context context, List<MediaMergeListInfo> dataList) {
        this.context = context;
        this.mDataList = dataList;
    }

    public void setOnDoubleClickListener(EditOnDoubleClickListener.DoubleClickCallback onDoubleClickListener) {
        this.onDoubleClickListener = onDoubleClickListener;
    }

    /**
     * Replaces the list reference outright, unlike the copy-in replaceData of the sibling
     * adapters, and then rebinds every row.
     */
    public void notifyDataSetChanged(List<MediaMergeListInfo> dataList) {
        this.mDataList = dataList;
        super.notifyDataSetChanged();
    }

    /**
     * Call after items at oldPos and newPos have traded places, e.g. dragging item 2 onto 4 swaps
     * their marker views. The map is then scanned for the selected marker, so lastPlay follows the
     * playing item. If no marker is selected, lastPlay keeps its previous value.
     */
    public int changeMap(int oldPos, int newPos) {
        View oldView = dragPlayViewMap.get(oldPos);
        View newView = dragPlayViewMap.get(newPos);
        dragPlayViewMap.put(oldPos, newView);
        dragPlayViewMap.put(newPos, oldView);
        // find the position whose view is currently marked as playing
        Set<Map.Entry<Integer, View>> entries = dragPlayViewMap.entrySet();
        for (Map.Entry<Integer, View> entry : entries) {
            if (entry.getValue().isSelected()) {
                lastPlay = entry.getKey();
            }
        }
        return lastPlay;
    }

    public void setPlayView(int pos) {
        // Re-selecting the current item does nothing, so its marker is not hidden and shown again.
        if (lastPlay == pos) return;
        View view = dragPlayViewMap.get(pos);
        if (view != null) {
            view.setSelected(true);
            view.setVisibility(View.VISIBLE);
        }
        // Example: lastPlay 2 and pos 5. Marker 5 becomes selected and visible, marker 2 is
        // deselected and GONE, and lastPlay becomes 5, so only one marker stays selected.
        if (lastPlay != -1) {
            View laseView = dragPlayViewMap.get(lastPlay);
            if (laseView != null) {
                laseView.setSelected(false);
                laseView.setVisibility(View.GONE);
            }
        }
        lastPlay = pos;
    }

    private int positionOf(View marker, int fallback) {
        for (Map.Entry<Integer, View> entry : dragPlayViewMap.entrySet()) {
            if (entry.getValue() == marker) return entry.getKey();
        }
        return fallback;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view, int position) {
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            MediaMergeListInfo itemBean = mDataList.get(position);
            // Overwrites any earlier entry for this position, so the map always holds the most
            // recently bound marker view.
            View marker = itemHolder.binding.dragVideoSelect;
            Iterator<Map.Entry<Integer, View>> it = dragPlayViewMap.entrySet().iterator();
            while (it.hasNext()) {
                if (it.next().getValue() == marker) it.remove();
            }
            dragPlayViewMap.put(position, marker);
            boolean playing = position == lastPlay;
            marker.setSelected(playing);
            marker.setVisibility(playing ? View.VISIBLE : View.GONE);
            itemHolder.binding.dragVideoCut.setOnClickListener(new EditOnClickDoubleListener() {
                @Override
                public void onClick1(View view, int clickType) {
                    if (onDoubleClickListener != null) {
                        // The position reported is the one the map currently records for this row.
                        onDoubleClickListener.onDoubleClick(positionOf(itemHolder.binding.dragVideoSelect, position));
                    }
                }
            });
            itemHolder.itemView.setOnClickListener(new EditOnClickDoubleListener() {
                @Override
                public void onClick1(View view, int clickType) {
                    if (onDoubleClickListener != null) {
                        onDoubleClickListener.onOneClick(positionOf(itemHolder.binding.dragVideoSelect, position));
                    }
                }
            });
            String path = itemBean.getMediaPath();
            // Loads the thumbnail for the item's media path into the thumb view, with 50 and 70 dp
            // converted to pixels for the target size.
            GlideUtil.instance().setConnerImage(context, path, itemHolder.binding.dragVideoThumb, 5, UIHelper.dip2px(context, 50), UIHelper.dip2px(context, 70));
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.edit_item_drag_touch_select;
    }

    @Override
    public boolean getFooterEnable() {
        return false;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        private final EditItemDragTouchSelectBinding binding;

        public ItemViewHolder(View view) {
            super(view);
            binding = EditItemDragTouchSelectBinding.bind(view);
        }
    }
}
