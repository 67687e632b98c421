/*
 * Binds the filter groups of the customer list (FillterBean) to item_radar_filter: the group name
 * over a grid of its values. Tapping a value switches its act between 1 (chosen, orange) and 0;
 * the dialog reads the flags back when the user confirms.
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
import com.video.edit.skt.card.entity.FillterBean;
import com.video.edit.skt.card.view.GridView4ScrollView;

import java.util.List;

/**
 * Each row is one filter group; its values grid gets its own small adapter, built fresh on every
 * bind.
 */
public class CustomerFilterAdapter extends BaseQuickAdapter<FillterBean, BaseViewHolder> {
    public CustomerFilterAdapter(int layoutResId, List<FillterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FillterBean item) {
        helper.setText(R.id.textTitle, item.getName());
        GridView4ScrollView grid = helper.getView(R.id.gridView);
        // The grid adapter holds the list it is given, so getView and the click handler below both
        // read the same list of the group's values.
        ValueGridAdapter values = new ValueGridAdapter(item.getValue());
        grid.setAdapter(values);
        // The click reads the tapped ValueBean from item.getValue() at tap time, flips its act,
        // and redraws the grid, so the choice lives in the bean the dialog later reads.
        grid.setOnItemClickListener((parent, view, position, id) -> {
            FillterBean.ValueBean value = item.getValue().get(position);
            // Only act 1 counts as chosen, so 1 becomes 0 and any other value (0, or e.g. 2)
            // becomes 1.
            value.setAct(value.getAct() == 1 ? 0 : 1);
            // Without this refresh getView is not re-run, and the chip keeps its old colours even
            // though its act has changed.
            values.notifyDataSetChanged();
        });
    }

    /** The values of one group as item_add_label chips. */
    private static class ValueGridAdapter extends BaseAdapter {
        private final List<FillterBean.ValueBean> values;

        ValueGridAdapter(List<FillterBean.ValueBean> values) {
            this.values = values;
        }

        @Override
        public int getCount() {
            return values.size();
        }

        @Override
        public Object getItem(int position) {
            return values.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, so ids follow positions rather than values.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled chip view still carries another value's text and colours, which is why
            // every field below is set on each call.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_label, parent, false);
            TextView title = view.findViewById(R.id.textTitle);
            FillterBean.ValueBean value = values.get(position);
            title.setText(value.getName());
            // Only act exactly 1 is drawn as chosen; every other act gets the grey background and
            // dark text.
            boolean chosen = value.getAct() == 1;
            title.setBackgroundColor(Color.parseColor(chosen ? "#FFF1E6" : "#F6F7FB"));
            title.setTextColor(Color.parseColor(chosen ? "#FD7205" : "#333333"));
            return view;
        }
    }
}
