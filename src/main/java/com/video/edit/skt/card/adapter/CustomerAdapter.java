/*
 * Binds the customer list (God.DataBean) to item_customer: avatar, WeChat name, summary, visit
 * count and tags. The call and message buttons are greyed when the customer gave no phone or chat
 * id; the name, call, message and follow-up buttons report child clicks to the list screen.
 */
package com.video.edit.skt.card.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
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
import com.video.edit.skt.card.entity.God;

import java.util.List;

public class CustomerAdapter extends BaseQuickAdapter<God.DataBean, BaseViewHolder> {
    public CustomerAdapter(List<God.DataBean> data) {
        super(R.layout.item_customer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, God.DataBean item) {
        // The avatar is cropped to a circle, and the placeholder shows while it loads.
        Glide.with(mContext).load(item.getHeadImg())
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.fill_info_header))
                .into((ImageView) helper.getView(R.id.image_header));
        helper.setText(R.id.textName, StringPrintUtilsKt.printNoNull(item.getNickName()));
        helper.setText(R.id.textDes, StringPrintUtilsKt.printNoNull(item.getDes()));
        // Puts the visit count inside the fixed text; for example, num 5 gives 访问5次.
        helper.setText(R.id.textNum, "访问" + item.getNum() + "次");
        // StringUtils.isEmpty treats null as empty, so a missing phone or chat id dims its button
        // just as a blank one does.
        dim(helper, R.id.callIv, R.id.callTv, StringUtils.isEmpty(item.getMobile()));
        dim(helper, R.id.messageIv, R.id.messageTv, StringUtils.isEmpty(item.getIm_id()));
        // Each bind gives the recycled row's tag strip a fresh horizontal layout and an adapter
        // over this customer's tags.
        RecyclerView tags = helper.getView(R.id.mRecyclerView);
        tags.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        tags.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_coustomer_tags, item.getTags()) {
            @Override
            protected void convert(BaseViewHolder h, String tag) {
                h.setText(R.id.textTitle, tag);
            }
        });
        // These clicks are reported even when call or message is dimmed. Dimming changes only
        // colours, so the list screen decides what a tap does.
        helper.addOnClickListener(R.id.item_customer_weixin_nicename, R.id.item_customer_call_tel,
                R.id.item_customer_weixin, R.id.addFloolowUpBt);
    }

    /**
     * Greys an icon and its label, or restores them. SRC_ATOP paints #999999 over only the icon's
     * opaque pixels, so its shape stays visible. The else branch clears the filter because rows
     * are recycled, and a row dimmed for one customer would otherwise stay grey for the next.
     */
    static void dim(BaseViewHolder helper, int iconId, int textId, boolean off) {
        ImageView icon = helper.getView(iconId);
        if (off) {
            icon.setColorFilter(Color.parseColor("#999999"), PorterDuff.Mode.SRC_ATOP);
        } else {
            icon.clearColorFilter();
        }
        helper.setTextColor(textId, Color.parseColor(off ? "#C8C8C8" : "#333333"));
    }
}
