/*
 * Binds where a customer came from (GodSourceBean.DataBean) to item_detail_source: style 1 rows
 * are date headers, the others show the sharer's avatar, the time, the title and a subtitle.
 */
package com.video.edit.skt.card.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.edit.skt.R;
import com.video.edit.skt.card.StringPrintUtilsKt;
import com.video.edit.skt.card.entity.GodSourceBean;

import java.util.List;

public class SourceAdapter extends BaseQuickAdapter<GodSourceBean.DataBean, BaseViewHolder> {
    public SourceAdapter(int layoutResId, List<GodSourceBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GodSourceBean.DataBean item) {
        // Only style 1 is a date header; every other style is drawn as an entry row.
        boolean header = item.getStyle() == 1;
        helper.setGone(R.id.viewDay, header);
        helper.setGone(R.id.viewInfo, !header);
        if (header) {
            helper.setText(R.id.textDay, StringPrintUtilsKt.printNoNull(item.getDay()));
            // Headers return here and skip the entry fields and avatar load; those views are gone,
            // so a recycled row's old values stay hidden.
            return;
        }
        helper.setText(R.id.content_textTime, StringPrintUtilsKt.printNoNull(item.getCreate_time()));
        helper.setText(R.id.content_textTitle, StringPrintUtilsKt.printNoNull(item.getTitle()));
        helper.setText(R.id.tvSub, StringPrintUtilsKt.printNoNull(item.getSub()));
        ImageView head = helper.getView(R.id.ivHead);
        // The sharer's avatar is cropped to a circle, with the header placeholder shown while it
        // loads.
        Glide.with(mContext).load(item.getHeadImg())
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.fill_info_header))
                .into(head);
    }
}
