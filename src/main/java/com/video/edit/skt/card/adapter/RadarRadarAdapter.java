/*
 * Binds the visitor radar (Radar.DataBean) to item_radar_radar: avatar, sex, WeChat name, summary,
 * the latest actions (nodes) or the loaded trail (data, with a "more" row), where the visitor came
 * from, the customer and block state, and the call, copy and message buttons. textTitle,
 * textGod, the eye icon and the three buttons report child clicks to the radar screen.
 */
package com.video.edit.skt.card.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.edit.skt.R;
import com.video.edit.skt.card.StringPrintUtilsKt;
import com.video.edit.skt.card.entity.DesInfoData;
import com.video.edit.skt.card.entity.Radar;

import java.util.List;

public class RadarRadarAdapter extends BaseQuickAdapter<Radar.DataBean, BaseViewHolder> {
    public RadarRadarAdapter(int layoutResId, List<Radar.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Radar.DataBean item) {
        // The avatar is cropped to a circle, and the header placeholder shows while it loads.
        Glide.with(mContext).load(item.getHeadImg())
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.fill_info_header))
                .into((ImageView) helper.getView(R.id.image_header));
        // Only sex 1 gets the man icon; any other value, including 0, gets the woman icon.
        helper.setImageResource(R.id.image_sex, item.getSex() == 1 ? R.drawable.radar_sex_man : R.drawable.radar_sex_woman);
        helper.setText(R.id.text_name, StringPrintUtilsKt.printNoNull(item.getNickName()));
        helper.setText(R.id.text_des, StringPrintUtilsKt.printNoNull(item.getDes()));
        helper.setText(R.id.textTitle, StringPrintUtilsKt.printNoNull(item.getTitle()));
        // setGone shows textNodes only when nodes is non-empty, and hides it for null or "".
        helper.setGone(R.id.textNodes, !TextUtils.isEmpty(item.getNodes()));
        helper.setText(R.id.textNodes, StringPrintUtilsKt.printNoNull(item.getNodes()));
        // is_god 1 shows the "already a customer" label; any other value offers to convert the
        // visitor to a customer.
        helper.setText(R.id.textGod, item.getIs_god() == 1 ? "已是客户" : "转为客户");
        // A blocked visitor (isLook false) shows its eye icon faded.
        helper.getView(R.id.item_radar_radar_radar_card_iv).setAlpha(item.isLook() ? 1f : 0.4f);
        CustomerAdapter.dim(helper, R.id.callIv, R.id.callTv, StringUtils.isEmpty(item.getMobile()));
        CustomerAdapter.dim(helper, R.id.messageIv, R.id.messageTv, StringUtils.isEmpty(item.getIm_id()));

        RecyclerView trail = helper.getView(R.id.listDes);
        // Null and empty trails are treated alike and hide the list; visibility is set on both
        // paths because a recycled row may have shown another visitor's trail.
        boolean hasTrail = item.getData() != null && !item.getData().isEmpty();
        trail.setVisibility(hasTrail ? View.VISIBLE : View.GONE);
        if (hasTrail) {
            // A new layout manager and nested adapter are set on every bind, so the nested list
            // always shows this item's data.
            trail.setLayoutManager(new LinearLayoutManager(mContext));
            trail.setAdapter(new BaseQuickAdapter<DesInfoData, BaseViewHolder>(R.layout.item_radar_clue_item, item.getData()) {
                // Style 2 rows show only the title; any other style puts create_time, two spaces,
                // then the title, e.g. "09:30  Viewed the card".
                @Override
                protected void convert(BaseViewHolder h, DesInfoData d) {
                    ((android.widget.TextView) h.itemView).setText(d.getStyle() == 2
                            ? d.getTitle() : StringPrintUtilsKt.printNoNull(d.getCreate_time()) + "  " + StringPrintUtilsKt.printNoNull(d.getTitle()));
                }
            });
        }
        RecyclerView sources = helper.getView(R.id.rvSource);
        boolean hasSource = item.getSource() != null && !item.getSource().isEmpty();
        // llSource wraps the horizontal list, so a null or empty source list hides the whole "came
        // from" block.
        helper.setGone(R.id.llSource, hasSource);
        if (hasSource) {
            sources.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            // Each source name becomes one chip in the horizontal strip.
            sources.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_source, item.getSource()) {
                @Override
                protected void convert(BaseViewHolder h, String name) {
                    h.setText(R.id.tvName, name);
                }
            });
        }
        // Only these six view ids report taps as child clicks; the radar screen tells them apart
        // by view id.
        helper.addOnClickListener(R.id.textTitle, R.id.textGod, R.id.viewCall, R.id.viewFZ, R.id.viewSendMsg,
                R.id.item_radar_radar_radar_card_iv);
    }
}
