/*
 * Shows the media the user has picked as thumbnail cells, each with a duration label, a delete
 * icon and a tappable picture. Rows are split by the prefix of the bean's type. Video entries get
 * a frame thumbnail and their real length, and image entries get a Glide-loaded picture and a
 * fixed three-second label. Delete taps and picture taps report the row position to separate
 * listeners. Neither listener changes dataList; it changes only through setSelected, whose full
 * refresh rebinds every row with current positions.
 */
package com.lansosdk.edit.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pritedex.base.adapter.BaseRecyclerViewAdapter;
import com.pritedex.base.jk.OnClickNoDoubleListener;
import com.pritedex.base.jk.OnListener;
import com.pritedex.glide.GlideUtil;
import com.lansosdk.edit.bean.EditMediaEntityBean;
import com.lansosdk.edit.utils.EditFileManager;
import com.lansosdk.edit.utils.EditTimeUtil;
import com.lansosdk.videoeditor.R;
import com.lansosdk.videoeditor.databinding.EditItemSelectedResBinding;

import java.util.List;

//选取资源的数据源
public class EditMySelectResAdapter extends BaseRecyclerViewAdapter {

    /**
     * Not final, because setSelected replaces the reference outright.
     */
    private List<EditMediaEntityBean> dataList;
    private final Context mContext;
    private OnListener<Integer> onItemClickListener;
    private OnSelectedResDeleteListener onSelectedResDeleteListener;


    public EditMySelectResAdapter(Context mContext, List<EditMediaEntityBean> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }


    /**
     * Unlike the other adapters, this adopts res itself instead of copying it. The previous list
     * object is emptied first, so any caller still holding it sees it empty. If res is the same
     * list, it is left intact.
     */
    public void setSelected(List<EditMediaEntityBean> res) {
        if (res != dataList) {
            dataList.clear();
            dataList = res;
        }
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(OnListener<Integer> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public boolean getFooterEnable() {
        return false;
    }


    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View rootView, int viewType) {
        return new ItemHolder(rootView);
    }


    static class ItemHolder extends RecyclerView.ViewHolder {
        private final EditItemSelectedResBinding binding;
        ItemHolder(View itemView) {
            super(itemView);
            binding = EditItemSelectedResBinding.bind(itemView);

        }
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder r_holder, final int position) {
        if (r_holder instanceof ItemHolder) {
            ItemHolder holder = (ItemHolder) r_holder;
            EditMediaEntityBean bean = dataList.get(position);

            //视频缩略图
            if (bean.type.startsWith("video")) {
                holder.binding.selectedDurTv.setText(EditTimeUtil.msToSecond((int) bean.duration));
                // The thumbnail is fetched from bean.id on the binding thread every time the row
                // binds; nothing here caches it.
                Bitmap bitmap=EditFileManager.getVideoThumbnail(mContext,bean.id);
                    holder.binding.selectedPicImg.setImageBitmap(bitmap);

            }
            //图片缩略图
            else if (bean.type.startsWith("image")) {
                holder.binding.selectedDurTv.setText("00:03");
                GlideUtil.instance().setDefaultImage(mContext,bean.path,holder.binding.selectedPicImg);
            }
            // The count badge is hidden for every row in this list.
            holder.binding.selectedCountTv.setVisibility(View.GONE);

            holder.binding.selectedDeleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onSelectedResDeleteListener != null) {
                        // position is the index at bind time. It stays valid as long as a
                        // setSelected full refresh follows any removal.
                        onSelectedResDeleteListener.onResDelete(position);
                    }

                }
            });

            holder.binding.selectedPicImg.setOnClickListener(new OnClickNoDoubleListener() {
                @Override
                public void onClick1(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onListen(position);
                    }
                }
            });

        }
    }

    public void setOnSelectedResDeleteListener(OnSelectedResDeleteListener onSelectedResDeleteListener) {
        this.onSelectedResDeleteListener = onSelectedResDeleteListener;
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.edit_item_selected_res;
    }


    public interface OnSelectedResDeleteListener {
        void onResDelete(int position);
    }

}
