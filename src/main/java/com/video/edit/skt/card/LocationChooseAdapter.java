/*
 * Lists the places found for the location search (item_activity_loaction): title, address and a
 * check mark on the one picked.
 */
package com.video.edit.skt.card;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.edit.skt.R;
import com.video.edit.skt.card.response.PublbsqqResponse;

import java.util.List;

public class LocationChooseAdapter extends BaseQuickAdapter<PublbsqqResponse.LocationDataBean, BaseViewHolder> {
    public LocationChooseAdapter(int layoutResId, List<PublbsqqResponse.LocationDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublbsqqResponse.LocationDataBean item) {
        helper.setText(R.id.item_activity_loaction_title, StringPrintUtilsKt.printNoNull(item.getTitle()));
        helper.setText(R.id.item_activity_loaction_content, StringPrintUtilsKt.printNoNull(item.getAddress()));
        helper.setVisible(R.id.checkIv, item.isChoose());
    }
}
