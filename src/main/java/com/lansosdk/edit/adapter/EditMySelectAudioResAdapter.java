/*
 * Lists audio entries with their name and duration, each with a confirm button. The button reports
 * the row position together with the current type string to OnSelectorAudioListener. setMusics
 * swaps in a new list and a type tag in one step, and that tag is what every later confirm
 * callback carries. replaceData swaps only the list and keeps the old type.
 */
package com.lansosdk.edit.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pritedex.base.adapter.BaseRecyclerViewAdapter;
import com.lansosdk.edit.bean.EditMediaEntityBean;
import com.lansosdk.edit.utils.EditTimeUtil;
import com.lansosdk.videoeditor.R;
import com.lansosdk.videoeditor.databinding.EditItemSelectorAudioResBinding;

import java.util.List;

// 音频选取 数据源
public class EditMySelectAudioResAdapter extends BaseRecyclerViewAdapter {

    private final List<EditMediaEntityBean> dataList;
    private final Context mContext;
    private OnSelectorAudioListener onSelectorAudioListener;
    /**
     * Set only by setMusics, so it stays null until then and confirm callbacks before that pass a
     * null type.
     */
    private String type;

    public EditMySelectAudioResAdapter(Context mContext, List<EditMediaEntityBean> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    /**
     * When list is the adapter's own list, the clear and addAll are skipped because clearing first
     * would wipe the source. Rows are redrawn either way.
     */
    public void replaceData(List<EditMediaEntityBean> list) {
        if (list != dataList) {
            dataList.clear();
            dataList.addAll(list);
        }
        notifyDataSetChanged();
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


    /**
     * Copies musics into the held list rather than keeping the reference, so later changes to
     * musics are not seen until the next call.
     */
    public void setMusics(List<EditMediaEntityBean> musics,String type) {
        if (dataList != null) {
            dataList.clear();
        }
        dataList.addAll(musics);
        this.type=type;
        notifyDataSetChanged();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        private final EditItemSelectorAudioResBinding binding;

        ItemHolder(View itemView) {
            super(itemView);
            binding = EditItemSelectorAudioResBinding.bind(itemView);
        }
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder r_holder, final int position) {
        if (r_holder instanceof ItemHolder) {
            ItemHolder holder = (ItemHolder) r_holder;
            EditMediaEntityBean bean = dataList.get(position);
            holder.binding.selectorAudioName.setText(bean.name);
            // duration is narrowed to int before msToSecond formats it, so values above
            // Integer.MAX_VALUE wrap around.
            holder.binding.selectorAudioDuration.setText(EditTimeUtil.msToSecond((int) bean.duration));
            holder.binding.selectorTvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSelectorAudioListener!=null){
                        // type is read when the button is clicked, not when the row is bound, so
                        // the latest setMusics tag is what gets reported.
                        onSelectorAudioListener.onSelectorAudioConfirm(position,type);
                    }
                }
            });
        }
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.edit_item_selector_audio_res;
    }


    public void setOnSelectorAudioListener(OnSelectorAudioListener onSelectorAudioListener) {
        this.onSelectorAudioListener=onSelectorAudioListener;
    }


   public interface OnSelectorAudioListener{
       void onSelectorAudioConfirm(int position,String type);
    }

}
