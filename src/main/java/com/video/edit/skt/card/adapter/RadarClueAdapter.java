/*
 * Binds a visitor's leads (RadarClue.DataBean) to one-line item_radar_clue_item rows.
 */
package com.video.edit.skt.card.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.edit.skt.R;
import com.video.edit.skt.card.entity.RadarClue;

import java.util.List;

/**
 * Every row uses the same fixed layout; callers pass only the list of leads.
 */
public class RadarClueAdapter extends BaseQuickAdapter<RadarClue.DataBean, BaseViewHolder> {
    public RadarClueAdapter(List<RadarClue.DataBean> data) {
        super(R.layout.item_radar_clue_item, data);
    }

    /**
     * The cast needs the root view of item_radar_clue_item to be a TextView; any other root fails
     * with a ClassCastException on bind.
     */
    @Override
    protected void convert(BaseViewHolder helper, RadarClue.DataBean item) {
        ((TextView) helper.itemView).setText(item.getText());
    }
}
