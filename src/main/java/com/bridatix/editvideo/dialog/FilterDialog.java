/*
 * Filter list of a clip or layer: a tap puts that filter on it at once, "无" takes it off. Close
 * puts back the filter it had when the dialog opened; the pick of each layer is remembered so the
 * list opens on it.
 */
package com.bridatix.editvideo.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridatix.common.base.BaseDialog;
import com.bridatix.common.bean.IconNameItem;
import com.bridatix.common.bean.LayerWrapper;
import com.bridatix.editvideo.R;
import com.bridatix.editvideo.adapter.MainMenuAdapter;
import com.bridatix.editvideo.util.EditIconManager;
import com.lansosdk.LanSongFilter.LanSongFilter;
import com.lansosdk.LanSongFilter.LanSongIF1977Filter;
import com.lansosdk.LanSongFilter.LanSongIFAmaroFilter;
import com.lansosdk.LanSongFilter.LanSongIFBrannanFilter;
import com.lansosdk.LanSongFilter.LanSongIFEarlybirdFilter;
import com.lansosdk.LanSongFilter.LanSongIFHefeFilter;
import com.lansosdk.LanSongFilter.LanSongIFHudsonFilter;
import com.lansosdk.LanSongFilter.LanSongIFInkwellFilter;
import com.lansosdk.LanSongFilter.LanSongIFLomofiFilter;
import com.lansosdk.LanSongFilter.LanSongIFLordKelvinFilter;
import com.lansosdk.LanSongFilter.LanSongIFNashvilleFilter;
import com.lansosdk.LanSongFilter.LanSongIFRiseFilter;
import com.lansosdk.LanSongFilter.LanSongIFSierraFilter;
import com.lansosdk.LanSongFilter.LanSongIFSutroFilter;
import com.lansosdk.LanSongFilter.LanSongIFToasterFilter;
import com.lansosdk.LanSongFilter.LanSongIFValenciaFilter;
import com.lansosdk.LanSongFilter.LanSongIFWaldenFilter;
import com.lansosdk.LanSongFilter.LanSongIFXproIIFilter;
import com.lansosdk.box.LSOLayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class FilterDialog extends BaseDialog {
    /**
     * Static, so every FilterDialog instance shares it. It maps a layer to the list index last
     * applied to it. Weak keys let an entry go once its layer is no longer referenced anywhere
     * else.
     */
    private static final Map<LSOLayer, Integer> chosen = new WeakHashMap<>();
    private final MainMenuAdapter adapter;
    private LSOLayer layer;
    /**
     * The index that close restores. It is 0 for a layer this dialog has never filtered.
     */
    private int openedWith;

    public FilterDialog(Activity activity, boolean canCancel, int layoutId) {
        super(activity, canCancel, layoutId);
        EditIconManager icons = EditIconManager.getInstance(activity);
        List<IconNameItem> items = new ArrayList<>();
        // List item i is index i for createFilter, so the titles must come in the same order as
        // that switch. Item 0 is the "无" entry.
        for (int i = 0; i < icons.getFilterTitle().length; i++) {
            items.add(new IconNameItem(icons.getFilterIcon()[i], icons.getFilterTitle()[i]));
        }
        RecyclerView rvFilter = findViewById(R.id.rv_filter);
        rvFilter.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        adapter = new MainMenuAdapter(items, activity);
        rvFilter.setAdapter(adapter);
        // A tap applies the filter at once. Confirm only dismisses, keeping whatever was applied
        // last.
        adapter.setOnClickListener((position, title) -> apply(position));
        TextView title = findViewById(R.id.iv_title);
        if (title != null) title.setText("滤镜");
        View close = findViewById(R.id.iv_close);
        if (close != null) close.setOnClickListener(v -> {
            // Restoring builds a new filter of the opening index rather than reusing an earlier
            // object. This also records that index again in the map.
            apply(openedWith);
            dismiss();
        });
        View confirm = findViewById(R.id.iv_confirm);
        if (confirm != null) confirm.setOnClickListener(v -> dismiss());
    }

    /**
     * Call before the dialog is used. Until then layer is null and apply does nothing. A null
     * wrapper gives a null layer and opens on 0.
     */
    public void setLayer(LayerWrapper wrapper) {
        layer = wrapper == null ? null : wrapper.getLsoConcatVideoLayer();
        // A layer that is not in the map opens on 0.
        Integer index = layer == null ? null : chosen.get(layer);
        openedWith = index == null ? 0 : index;
        adapter.setSelectPosition(openedWith);
    }

    private void apply(int index) {
        // With no layer, a tap changes neither the filter nor the highlight.
        if (layer == null) return;
        // createFilter gives null for 0 and for any unknown index, so the layer is then set to no
        // filter.
        layer.setFilter(createFilter(index));
        // Index 0 is recorded too, so the next opening shows "无" rather than an older pick.
        chosen.put(layer, index);
        adapter.setSelectPosition(index);
    }

    /**
     * The filter at index of the list, null for "无".
     */
    private LanSongFilter createFilter(int index) {
        Activity a = mActivity;
        // Each case builds a new filter object from the Activity. Index 0 and anything above 17
        // fall to default.
        switch (index) {
            case 1: return new LanSongIFAmaroFilter(a, "1AMARO");
            case 2: return new LanSongIFRiseFilter(a, "2RISE");
            case 3: return new LanSongIFHudsonFilter(a, "3HUDSON");
            case 4: return new LanSongIFXproIIFilter(a, "4XPROII");
            case 5: return new LanSongIFSierraFilter(a, "5SIERRA");
            case 6: return new LanSongIFLomofiFilter(a, "6LOMOFI");
            case 7: return new LanSongIFEarlybirdFilter(a, "7EARLYBIRD");
            case 8: return new LanSongIFSutroFilter(a, "8SUTRO");
            case 9: return new LanSongIFToasterFilter(a, "9TOASTER");
            case 10: return new LanSongIFBrannanFilter(a, "10BRANNAN");
            case 11: return new LanSongIFInkwellFilter(a, "11INKWELL");
            case 12: return new LanSongIFWaldenFilter(a, "12WALDEN");
            case 13: return new LanSongIFHefeFilter(a, "13HEFE");
            case 14: return new LanSongIFValenciaFilter(a, "14VALENCIA");
            case 15: return new LanSongIFNashvilleFilter(a, "15NASHVILLE");
            case 16: return new LanSongIFLordKelvinFilter(a, "16LORDKELVIN");
            case 17: return new LanSongIF1977Filter(a, "17if1977");
            default: return null;
        }
    }
}
