package com.lansosdk.edit.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pritedex.base.adapter.BaseRecyclerViewAdapter;
import com.pritedex.base.jk.OnClickNoDoubleListener;
import com.pritedex.base.jk.OnListener;
import com.pritedex.glide.GlideUtil;
import com.lansosdk.edit.bean.EditMediaEntityBean;
import com.lansosdk.edit.utils.EditFileManager;
import com.lansosdk.edit.utils.EditMeasureUtil;
import com.lansosdk.edit.utils.EditTimeUtil;
import com.lansosdk.videoeditor.R;
import com.lansosdk.videoeditor.databinding.EditItemAeVideoAndPicBinding;

import java.util.List;

/**
 * Grid of the user's videos and pictures, three tiles across. Each tile shows a cover, its
 * duration when known, and an "已导入" badge for entries already selected. A tap reports the tile's
 * position to the item listener. The adapter keeps the list it was given and refills that same
 * list in replaceData, so the caller's list changes with it.
 */
public class EditMyAEVideoAdapter extends BaseRecyclerViewAdapter {
    private final Context mContext;
    private final List<EditMediaEntityBean> dataList;
    private OnListener<Integer> onItemClickListener;

    public EditMyAEVideoAdapter(Context mContext, List<EditMediaEntityBean> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    public void setOnItemClickListener(OnListener<Integer> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * When given the list it already holds, it only refreshes. Otherwise the held list is cleared
     * and refilled from the argument, which therefore must be non-null, and the held list must be
     * mutable.
     */
    public void replaceData(List<EditMediaEntityBean> dataList) {
        if (dataList != this.dataList) {
            this.dataList.clear();
            this.dataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view, int position) {
        return new ItemHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            EditMediaEntityBean entityBean = dataList.get(position);
            // Three tiles share the screen width less 60 dp. Example: 1080 px wide at density 3
            // gives (1080 - 180) / 3 = 300 px per tile height.
            itemHolder.binding.rlParent.getLayoutParams().height = (EditMeasureUtil.getScreenWidth(mContext) -
                    EditMeasureUtil.dip2px(mContext,60)) / 3;
            // Only positive durations are written, converted from milliseconds by msToSecond after
            // narrowing to int.
            if (entityBean.duration > 0) {
                itemHolder.binding.tvDur.setText(EditTimeUtil.msToSecond((int) entityBean.duration));
            } else {
                itemHolder.binding.tvDur.setText("");
            }
            // The type is matched ignoring case. Videos get a thumbnail looked up by the entry's
            // id, and every other type is loaded from its path with Glide.
            if (entityBean.type.equalsIgnoreCase("video")) {
                itemHolder.binding.ivCoverPic.setImageBitmap(EditFileManager.getVideoThumbnail(mContext, entityBean.id));
            } else {
                GlideUtil.instance().setDefaultImage(mContext, entityBean.path, itemHolder.binding.ivCoverPic);
            }
            // Both branches set visibility and text because reused holders may still show a
            // previous tile's badge.
            if (entityBean.selected) {
                itemHolder.binding.aeVideoSelected.setVisibility(View.VISIBLE);
                itemHolder.binding.aeVideoSelected.setText("已导入");
            }else{
                itemHolder.binding.aeVideoSelected.setVisibility(View.GONE);
                itemHolder.binding.aeVideoSelected.setText("");
            }
            itemHolder.itemView.setOnClickListener(new OnClickNoDoubleListener() {
                @Override
                public void onClick1(View view) {
                    if (onItemClickListener != null) {
                        // Reports the bound position. The listener looks the entry up in the list
                        // itself.
                        onItemClickListener.onListen(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.edit_item_ae_video_and_pic;
    }

    @Override
    public boolean getFooterEnable() {
        return false;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        private final EditItemAeVideoAndPicBinding binding;

        ItemHolder(View view) {
            super(view);
            binding = EditItemAeVideoAndPicBinding.bind(view);
        }
    }
}
