/*
 * Binds RadarInfo.DataBean rows to a timeline list through BaseQuickAdapter, which calls convert
 * for every row it binds. Each row shows one of three blocks, picked by the item's style: a date
 * header, a content entry or a handover entry. A highlight color comes from the item's color code,
 * or is forced by the isLive flag set through setLiveColor, and is used to bold the item's text
 * inside its title. Rows whose is_before is 1 are tinted #aaaaaa; all other rows get the #D6E7D3
 * line color and the green dot.
 */
package com.video.edit.skt.card.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.edit.skt.R;
import com.video.edit.skt.card.entity.RadarInfo;

import java.util.List;

public class VistorInteractionAdapter extends BaseQuickAdapter<RadarInfo.DataBean, BaseViewHolder> {
    /**
     * Read on every bind, so after setLiveColor the list must be rebound, for example with
     * notifyDataSetChanged, before visible rows change.
     */
    boolean isLive;//是否在直播
    public VistorInteractionAdapter(int layoutResId, List<RadarInfo.DataBean> data) {
        super(layoutResId, data);
    }

    public void setLiveColor(boolean isLive){
        this.isLive = isLive;
    }

    @Override
    protected void convert(BaseViewHolder helper, RadarInfo.DataBean item) {
        // Rows are recycled, so all three blocks are hidden first; a style outside 1 to 3 leaves
        // the row with none of them shown.
        helper.setGone(R.id.viewDay, false);
        helper.setGone(R.id.viewInfo, false);
        helper.setGone(R.id.jiaojieLL, false);

        TextView textDay = helper.getView(R.id.textDay);//上方时间轴
        ImageView dayIV = helper.getView(R.id.dayIv);
        ImageView dayLine00 = helper.getView(R.id.day_line00);

        ImageView jiaojieIv = helper.getView(R.id.jiaojieIv);
        ImageView jiaojieLine00 = helper.getView(R.id.jiaojie_line000);
        ImageView jiaojieCtIv = helper.getView(R.id.jiaojie_center_iv);
        TextView jiaojieTextTitle = helper.getView(R.id.jiaojie_textTitle);
        TextView jiaojieMoreTv = helper.getView(R.id.jiaojie_moreTitle);
        ImageView jiaojieLine01 = helper.getView(R.id.jiaojie_line01);

        TextView contentTextTime = helper.getView(R.id.content_textTime);
        ImageView contentLine000 = helper.getView(R.id.content_line000);
        ImageView contentCtIv = helper.getView(R.id.content_center_iv);
        TextView contentTextTitle = helper.getView(R.id.content_textTitle);
        ImageView contentLine01 = helper.getView(R.id.content_line01);

        int colorOrange = Color.parseColor("#FD7205");//橙色
        int blackColor = Color.parseColor("#000000");//黑色
        int blueColor = Color.parseColor("#F2F2F2");
        // Font color written into the HTML highlight below; it stays #000000 unless the list is
        // not live and the item's code is 2 or 3.
        String color = "#000000";
        // Not live: code 1 keeps #000000, 2 gives #FD7205 and 3 gives #F2F2F2. Live: every row
        // uses #FD7205 whatever its code.
        if (!isLive){
            int color_item = item.getColor();
            int blackColor_item = Color.parseColor("#000000");
            if (color_item == 1 ) {
                blackColor_item = blackColor;
                color = "#000000";
            }else if (color_item == 2 ) {
                blackColor_item = colorOrange;
                color = "#FD7205";
            }else if (color_item == 3 ) {
                blackColor_item = blueColor;
                color = "#F2F2F2";
            }
        }else {
            int color_item = item.getColor();
            int blackColor_item = colorOrange;
            color = "#FD7205";
        }

        helper.setGone(R.id.viewDay, false);
        helper.setGone(R.id.viewInfo, false);
        helper.setGone(R.id.jiaojieLL, false);
        if (item.getStyle() == 1 ) {
            helper.setGone(R.id.viewDay, true);
            helper.setGone(R.id.viewInfo, false);
            helper.setGone(R.id.jiaojieLL, false);

            // With a year the header takes two lines, so title T and year Y give T, a line break,
            // then Y.
            if (item.getYear() == null){
                helper.setText(R.id.textDay,  "" + item.getTitle());
            }else {
                helper.setText(R.id.textDay,  item.getTitle() + "\n" + item.getYear());
            }
        }else if (item.getStyle() == 2){
            helper.setGone(R.id.viewDay, false);
            helper.setGone(R.id.viewInfo, true);
            helper.setGone(R.id.jiaojieLL, false);

            contentTextTime.setText(item.getCreate_time() + "" );
            contentTextTitle.setText(item.getTitle());
        }else if (item.getStyle() == 3){//交接
            helper.setGone(R.id.viewDay, false);
            helper.setGone(R.id.viewInfo, false);
            helper.setGone(R.id.jiaojieLL, true);
            jiaojieTextTitle.setText( item.getTitle() + "" );
        }

        // Reset on every bind because a recycled row may still carry the #aaaaaa title color set
        // below for past items.
        contentTextTitle.setTextColor(Color.parseColor("#999999"));
        // String.replace matches literally, so every occurrence of the text in the title is
        // wrapped in bold font tags; with title "A liked B", text "A" and live mode the title
        // becomes "<b><font color=#FD7205>A</font></b> liked B". An exception, such as one from a
        // null title, is printed and the plain text set earlier stays.
        if (!StringUtils.isEmpty(item.getText())){
            String titleString = item.getTitle();
            try{
                String htmlColor = titleString.replace(item.getText(), "<b><font color="+ color +">" + item.getText() + "</font></b>");
                contentTextTitle.setText (Html.fromHtml(htmlColor));
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // Runs after the highlight, so a past item loses it: its title is set back to plain text
        // in #aaaaaa, and the day icon is tinted with SRC_IN so only its shape takes the color.
        if (item.getIs_before() == 1){
            dayIV.setColorFilter(Color.parseColor("#aaaaaa"), PorterDuff.Mode.SRC_IN);
            dayLine00.setBackgroundColor(Color.parseColor("#aaaaaa"));
            jiaojieLine00.setBackgroundColor(Color.parseColor("#aaaaaa"));
            jiaojieLine01.setBackgroundColor(Color.parseColor("#aaaaaa"));

            contentTextTime.setTextColor(Color.parseColor("#aaaaaa"));
            contentLine000.setBackgroundColor(Color.parseColor("#aaaaaa"));
            contentCtIv.setBackgroundResource(R.drawable.shape_gray_dot);
            contentTextTitle.setText(item.getTitle());
            contentTextTitle.setTextColor(Color.parseColor("#aaaaaa"));
            contentLine01.setBackgroundColor(Color.parseColor("#aaaaaa"));
        }else {
            // Undoes the tint and line colors that a recycled row may still hold from a past item;
            // the title keeps the color chosen above.
            dayIV.clearColorFilter();
            dayLine00.setBackgroundColor(Color.parseColor("#D6E7D3"));
            jiaojieLine00.setBackgroundColor(Color.parseColor("#D6E7D3"));
            jiaojieLine01.setBackgroundColor(Color.parseColor("#D6E7D3"));

            contentTextTime.setTextColor(Color.parseColor("#999999"));
            contentLine000.setBackgroundColor(Color.parseColor("#D6E7D3"));
            contentCtIv.setBackgroundResource(R.drawable.shape_green_dot);
            contentLine01.setBackgroundColor(Color.parseColor("#D6E7D3"));
        }
    }

}
