/*
 * Clip tool menu (filter, speed, rotate, ...). Entries the selected clip cannot use are dimmed.
 */
package com.bridatix.editvideo.adapter;

import androidx.annotation.Nullable;

import com.bridatix.common.bean.ClipBean;
import com.bridatix.editvideo.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Binds each ClipBean's icon and title into a BaseQuickAdapter cell, and its isEdit flag decides
 * whether the cell can be used.
 */
public class ClipAdapter extends BaseQuickAdapter<ClipBean, BaseViewHolder> {

    public ClipAdapter(int layoutResId, @Nullable List<ClipBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClipBean item) {
        helper.setImageResource(R.id.img_icon, item.getIcon());
        helper.setText(R.id.tv_title, item.getTitleName());
        // Entries with isEdit false are drawn at 0.35 alpha and disabled, so they ignore taps.
        helper.itemView.setAlpha(item.isEdit() ? 1f : 0.35f);
        helper.itemView.setEnabled(item.isEdit());
    }
}
