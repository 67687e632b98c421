/*
 * Binds the tag groups offered for a customer (GodTagBefore.DataBean) to item_add_labels: the
 * group title and its side lines in the group's colour, and a grid of its tags. A tag the customer
 * has (act 1) is filled with the group's colour; tapping a tag posts a "Tid" BaseEvent with its id,
 * which the screen turns into a godTagClick request.
 */
package com.video.edit.skt.card.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.edit.skt.R;
import com.video.edit.skt.card.BaseEvent;
import com.video.edit.skt.card.entity.GodTagBefore;
import com.video.edit.skt.card.view.GridView4ScrollView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class AddLabelsAdapter extends BaseQuickAdapter<GodTagBefore.DataBean, BaseViewHolder> {
    public AddLabelsAdapter(int layoutResId, List<GodTagBefore.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GodTagBefore.DataBean item) {
        helper.setText(R.id.textTitle, item.getTitle());
        helper.setTextColor(R.id.textTitle, item.getTitleColor());
        helper.setBackgroundColor(R.id.lineLeft, item.getTitleColor());
        helper.setBackgroundColor(R.id.lineRight, item.getTitleColor());
        GridView4ScrollView grid = helper.getView(R.id.gridLabels);
        grid.setAdapter(new LabelGridAdapter(item));
        grid.setOnItemClickListener((parent, view, position, id) ->
                EventBus.getDefault().post(new BaseEvent("Tid", "" + item.getList().get(position).getId())));
    }

    /** The tags of one group as item_add_label chips. */
    private static class LabelGridAdapter extends BaseAdapter {
        private final GodTagBefore.DataBean group;

        LabelGridAdapter(GodTagBefore.DataBean group) {
            this.group = group;
        }

        @Override
        public int getCount() {
            return group.getList().size();
        }

        @Override
        public Object getItem(int position) {
            return group.getList().get(position);
        }

        @Override
        public long getItemId(int position) {
            return group.getList().get(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_label, parent, false);
            TextView title = view.findViewById(R.id.textTitle);
            GodTagBefore.DataBean.LabelBean label = group.getList().get(position);
            title.setText(label.getName());
            boolean chosen = label.getAct() == 1;
            title.setBackgroundColor(chosen ? group.getSelectBgColor() : group.getUnselectBgColor());
            title.setTextColor(chosen ? Color.WHITE : group.getUnselectTvColor());
            return view;
        }
    }
}
