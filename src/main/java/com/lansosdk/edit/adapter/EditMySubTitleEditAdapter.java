/*
 * Lists subtitle lines, each with a start time label, an editable text field and a check toggle.
 * Edits in the field are written back into the bound EditWordsBean by a TextWatcher, so the beans
 * themselves hold the result and no save call exists. Because rows are recycled, each bind first
 * detaches the watcher left on the EditText and sets the new text. It then attaches a fresh
 * watcher and stores it in the view tag for the next bind. Check taps flip the bean flag and
 * rebind the row, and time taps report the position.
 */
package com.lansosdk.edit.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pritedex.base.adapter.BaseRecyclerViewAdapter;
import com.pritedex.base.jk.OnClickNoDoubleListener;
import com.pritedex.base.jk.OnListener;
import com.lansosdk.edit.bean.EditWordsBean;
import com.lansosdk.videoeditor.R;
import com.lansosdk.videoeditor.databinding.EditSubtitleEditRecyclerviewItemBinding;

import java.util.List;

// 字幕 编辑 界面的数据源
public class EditMySubTitleEditAdapter extends BaseRecyclerViewAdapter {
    /**
     * 0 means no colour was chosen, and binding then falls back to yellow. Since 0 is also
     * Color.TRANSPARENT, a transparent choice shows as yellow too.
     */
    private int textColor=0;

    // 数据源和 上下文
    private final List<EditWordsBean> dataList;
    private final Context mContext;

    //点击时间时的回调
    private OnListener<Integer> onItemClickListener;


    public EditMySubTitleEditAdapter(Context mContext, List<EditWordsBean> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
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

    // 设置文本的颜色
    public void setTextColor(int color) {
        // Does not notify, so rows already on screen keep their old colour until they rebind.
        textColor = color;
    }


    static class ItemHolder extends RecyclerView.ViewHolder {
        private final EditSubtitleEditRecyclerviewItemBinding binding;

        ItemHolder(View itemView) {
            super(itemView);
            binding = EditSubtitleEditRecyclerviewItemBinding.bind(itemView);

        }

    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder r_holder, final int position) {
        if (r_holder instanceof ItemHolder) {
            final ItemHolder holder = (ItemHolder) r_holder;
            final EditWordsBean bean = dataList.get(position);

            // 可能有的edittext上 保存有textWatcher 所以先移除掉
            if (holder.binding.subtitleEditText.getTag() instanceof TextWatcher) {
                holder.binding.subtitleEditText.removeTextChangedListener((TextWatcher) holder.binding.subtitleEditText.getTag());
            }

            // bgTime is divided by 100000 and rounded, then shown as tenths. For example, bgTime
            // 250000 gives 2.5, which rounds to 3 and shows as "0.3s". Anything under 50000 rounds
            // to 0 and shows "0s" rather than "0.0s".
            int time = Math.round((bean.bgTime / 100.0f) / 1000);
            if (time == 0) {
                holder.binding.subtitleEditTime.setText("0s");
            } else {
                holder.binding.subtitleEditTime.setText((float) time * 1 / 10 + "s");
            }
            // The text is set before the new watcher is attached, so loading it does not write
            // back into the bean.
            holder.binding.subtitleEditText.setText(bean.words);

            //判断是不是已选中
            if (bean.isCheck()) {
                holder.binding.subtitleEditState.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_circle_check_state));
            } else {
                holder.binding.subtitleEditState.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_circle_uncheck_state));
            }

            holder.binding.subtitleEditState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips the flag on the bean itself, so the state survives recycling and the
                    // check-state branch draws it on rebind.
                    if (!bean.isCheck()) {
                        bean.setCheck(true);
                    } else {
                        bean.setCheck(false);
                    }
                    notifyItemChanged(position);
                }
            });

            holder.binding.subtitleEditTime.setOnClickListener(new OnClickNoDoubleListener() {
                @Override
                public void onClick1(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onListen(position);
                    }
                }
            });

            if (textColor!=0){
                holder.binding.subtitleEditText.setTextColor(textColor);
            }else {
                holder.binding.subtitleEditText.setTextColor(Color.YELLOW);
            }

            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!bean.words.equals(s.toString())) {
                        if (!s.toString().isEmpty()) {
                            bean.words = new StringBuffer(s.toString());
                        }
                    }
                }
            };
            holder.binding.subtitleEditText.addTextChangedListener(watcher);
            //将watcher保存到EditText的tag内，在非首次加载时，先移除再添加.
            holder.binding.subtitleEditText.setTag(watcher);
        }
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.edit_subtitle_edit_recyclerview_item;
    }

    /**
     * The reference check stops the adapter from clearing its own list when handed it back. A full
     * refresh follows either way.
     */
    public void replaceData(List<EditWordsBean> bitmapList) {
        if (bitmapList != dataList) {
            dataList.clear();
            dataList.addAll(bitmapList);
        }
        notifyDataSetChanged();
    }

}
