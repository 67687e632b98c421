/*
 * Shows a list of curve-speed choices, each with an icon and a title, and keeps track of one
 * selected index. A caller selects a row through refreshItem, which redraws both the previous row
 * and the new one. During binding, row 0 is painted red when selected, and any other selected row
 * shows an edit button instead. Taps on the icon and on the edit button are passed by position to
 * OnClickCurveSpeedListener.
 */
package com.lansosdk.edit.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritedex.base.adapter.BaseRecyclerViewAdapter;
import com.pritedex.glide.GlideUtil;
import com.lansosdk.edit.bean.EditClipBean;
import com.lansosdk.videoeditor.R;
import com.lansosdk.videoeditor.databinding.EditItemVariableSpeedCurveBinding;

import java.util.List;

/**
 * 编辑 曲线变速 数据适配器
 */
public class EditMyVariableSpeedCurveAdapter extends BaseRecyclerViewAdapter {
    /**
     * Backing list supplied by the caller; replaceData changes it in place, so the caller's own
     * list sees the same contents.
     */
    private final List<EditClipBean> dataList;

    private Activity mActivity;
    private EditMyVariableSpeedCurveAdapter.OnClickCurveSpeedListener onClickCurveSpeedListener;

    /**
     * Index of the selected row, or -1 when none is selected; every bind compares its position
     * against it.
     */
    private int selectedPos = -1;
    /**
     * Previously selected index, kept so that row can be redrawn without its selection marks;
     * stays -1 until a second selection happens.
     */
    private int oldPos = -1;

    public EditMyVariableSpeedCurveAdapter(Activity activity, List<EditClipBean> dataList) {
        super();
        this.dataList = dataList;
        this.mActivity = activity;
    }


    @Override
    public boolean getFooterEnable() {
        return false;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view, int i) {
        return new ItemHolder(view);
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.edit_item_variable_speed_curve;
    }

    public void setOnClickCurveSpeedListener(OnClickCurveSpeedListener onClickCurveSpeedListener1) {
        this.onClickCurveSpeedListener = onClickCurveSpeedListener1;
    }

    /**
     * 选中某项
     */
    public void refreshItem(int pos) {
        // Example: with selectedPos 2, refreshItem(5) sets oldPos to 2 and selectedPos to 5, then
        // rebinds rows 2 and 5, so row 2 loses its edit button; selecting the same row again makes
        // oldPos equal pos and rebinds it twice.
        if (selectedPos != -1) {
            oldPos = selectedPos;
        }
        selectedPos = pos;

        if (oldPos != -1) {
            notifyItemChanged(oldPos);
        }
        notifyItemChanged(selectedPos);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) viewHolder;
            EditClipBean editBean = dataList.get(position);

            GlideUtil.instance().setDefaultImage(mActivity, editBean.getIconID(), itemHolder.binding.variableSpeedCurveImg);
            itemHolder.binding.variableSpeedCurveTitle.setText(editBean.getTitleName());

            // Clear the background first, because a recycled holder may still be red from an
            // earlier row 0 selection.
            itemHolder.binding.variableSpeedCurveImg.setBackgroundColor(Color.TRANSPARENT);

            itemHolder.binding.variableSpeedCurveImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != onClickCurveSpeedListener) {
                        // Reports the position captured at bind time; the adapter never changes
                        // selectedPos on a tap itself, so selection only moves when the listener
                        // calls refreshItem.
                        onClickCurveSpeedListener.onClickCurve(position);
                    }
                }
            });
            // Row 0 marks its selection only with a red background and never gets the edit button.
            if (position == selectedPos && position == 0) {
                itemHolder.binding.variableSpeedCurveImg.setBackgroundColor(Color.RED);
            }
            // Any other selected row gets the edit button, wired to report its own position to
            // onClickCurveEdit.
            if (selectedPos != -1 && selectedPos == position && position != 0) {
                itemHolder.binding.variableSpeedCurveEdit.setVisibility(View.VISIBLE);
                itemHolder.binding.variableSpeedCurveEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view1) {
                        if (null != onClickCurveSpeedListener) {
                            onClickCurveSpeedListener.onClickCurveEdit(position);
                        }
                    }
                });
            } else {
                // Unselected rows hide the button and drop its listener, so a recycled view cannot
                // report an edit for a row that is no longer selected.
                itemHolder.binding.variableSpeedCurveEdit.setVisibility(View.GONE);
                itemHolder.binding.variableSpeedCurveEdit.setOnClickListener(null);
            }
        }
    }

    /**
     * Holds the view binding, created once per inflated item view and reused on every rebind.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {

        private final EditItemVariableSpeedCurveBinding binding;

        ItemHolder(@NonNull View itemView) {
            super(itemView);

            binding = EditItemVariableSpeedCurveBinding.bind(itemView);
        }
    }

    public void replaceData(List<EditClipBean> clipList) {
        // Copy only when a different list is passed: if it were the same object, clear() would
        // empty the source before addAll ran. The full redraw that follows always runs, so passing
        // the same list simply refreshes the rows.
        if (clipList != dataList) {
            dataList.clear();
            dataList.addAll(clipList);
        }
        notifyDataSetChanged();
    }

    public interface OnClickCurveSpeedListener {
        /**
         * 选择了某个曲线
         */
        void onClickCurve(int pos);

        /**
         * 修改曲线
         */
        void onClickCurveEdit(int pos);
    }


}
