/*
 * Binds tags (GodTagsBean) to item_label chips, e.g. a customer's tags or the tags recommended for
 * it.
 */
package com.video.edit.skt.card.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.edit.skt.R;
import com.video.edit.skt.card.entity.GodTagsBean;

import java.util.List;

public class LabelAdapter2 extends BaseQuickAdapter<GodTagsBean, BaseViewHolder> {
    public LabelAdapter2(int layoutResId, List<GodTagsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GodTagsBean item) {
        helper.setText(R.id.textTitle, item.getName());
    }
}
