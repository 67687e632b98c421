/*
 * Binds a customer's trail or follow-ups (GodInfo.DataBean) to the timeline rows of
 * item_interaction: style 1 a date header (with the year on a second line when given), 2 an entry
 * with its time and title, 3 a handover note. The item's text is shown bold in its colour (1
 * black, 2 orange, 3 grey) inside the title; rows with is_before 1 are greyed out.
 */
package com.video.edit.skt.card.adapter;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.edit.skt.R;
import com.video.edit.skt.card.entity.GodInfo;

import java.util.List;

public class InteractionAdapter extends BaseQuickAdapter<GodInfo.DataBean, BaseViewHolder> {
    public InteractionAdapter(int layoutResId, List<GodInfo.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GodInfo.DataBean item) {
        helper.setGone(R.id.viewDay, item.getStyle() == 1);
        helper.setGone(R.id.viewInfo, item.getStyle() == 2);
        helper.setGone(R.id.jiaojieLL, item.getStyle() == 3);
        String title = item.getTitle() == null ? "" : item.getTitle();
        if (item.getStyle() == 1) {
            helper.setText(R.id.textDay, item.getYear() == null ? title : title + "\n" + item.getYear());
        } else if (item.getStyle() == 3) {
            helper.setText(R.id.jiaojie_textTitle, title);
        }
        TextView time = helper.getView(R.id.content_textTime);
        TextView content = helper.getView(R.id.content_textTitle);
        time.setText(item.getCreate_time() == null ? "" : item.getCreate_time());
        boolean past = item.getIs_before() == 1;
        String color = item.getColor() == 2 ? "#FD7205" : item.getColor() == 3 ? "#999999" : "#000000";
        if (!past && !TextUtils.isEmpty(item.getText()) && title.contains(item.getText())) {
            content.setText(Html.fromHtml(title.replace(item.getText(),
                    "<b><font color=" + color + ">" + item.getText() + "</font></b>")));
        } else {
            content.setText(title);
        }
        int grey = Color.parseColor("#aaaaaa");
        int line = past ? grey : Color.parseColor("#D6E7D3");
        content.setTextColor(past ? grey : Color.parseColor("#999999"));
        time.setTextColor(past ? grey : Color.parseColor("#999999"));
        helper.setBackgroundColor(R.id.day_line00, line);
        helper.setBackgroundColor(R.id.content_line000, line);
        helper.setBackgroundColor(R.id.content_line01, line);
        helper.setBackgroundColor(R.id.jiaojie_line000, line);
        helper.setBackgroundColor(R.id.jiaojie_line01, line);
        helper.setBackgroundRes(R.id.content_center_iv, past ? R.drawable.shape_gray_dot : R.drawable.shape_green_dot);
    }
}
