/*
 * Colour adjustments of a clip or layer: brightness, contrast, saturation, sharpness, white
 * balance, hue and exposure, each a factor from 0 to 2 (1 untouched). Pick an adjustment in the
 * list, then move the slider; reset sets all back to 1, close puts back the values the dialog
 * opened with.
 */
package com.bridatix.editvideo.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridatix.common.base.BaseDialog;
import com.bridatix.common.bean.IconNameItem;
import com.bridatix.common.view.CustomSeekBar;
import com.bridatix.editvideo.R;
import com.bridatix.editvideo.adapter.MainMenuAdapter;
import com.lansosdk.box.LSOLayer;

import java.util.ArrayList;
import java.util.List;

public class VideoAdjustDialog extends BaseDialog {
    /**
     * The index in TITLES is the index used by read and by the switch in write. ICONS runs
     * parallel to TITLES.
     */
    private static final String[] TITLES = {"亮度", "对比度", "饱和度", "锐化", "色温", "色调", "曝光"};
    private static final int[] ICONS = {R.drawable.liangdu_true, R.drawable.duibidu_true, R.drawable.paohedu_true,
            R.drawable.sharpen_true, R.drawable.wendu_true, R.drawable.wendu_true, R.drawable.liangdu_true};
    private final MainMenuAdapter adapter;
    private final CustomSeekBar seekBar;
    private LSOLayer mVideoLayer;
    /**
     * The adjustment the slider currently drives; it starts at 0 on each setmVideoLayer.
     */
    private int current;
    /**
     * Snapshot taken by setmVideoLayer and used by close. Before any layer is set it holds zeros,
     * but write ignores them while there is no layer.
     */
    private float[] openedWith = new float[TITLES.length];

    public VideoAdjustDialog(Activity activity, boolean canCancel, int layoutId) {
        super(activity, canCancel, layoutId);
        List<IconNameItem> items = new ArrayList<>();
        for (int i = 0; i < TITLES.length; i++) {
            items.add(new IconNameItem(ICONS[i], TITLES[i]));
        }
        RecyclerView rvAdjust = findViewById(R.id.rv_adjust);
        rvAdjust.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        adapter = new MainMenuAdapter(items, activity);
        rvAdjust.setAdapter(adapter);
        seekBar = findViewById(R.id.seek_bar_filter);
        seekBar.setRangeValue(0, 2);
        // Re-reads the live values from the layer, so the slider shows the current value, not the
        // snapshot.
        adapter.setOnClickListener((position, title) -> {
            current = position;
            adapter.setSelectPosition(position);
            if (mVideoLayer != null) seekBar.setProgressValue(read(mVideoLayer)[position]);
        });
        seekBar.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
            @Override
            public void onProgressChange(float progress) {
                // Writes on every move and again at the end; the start of a drag changes nothing.
                write(current, progress);
            }

            @Override
            public void onChangeStart(float progress) {
            }

            @Override
            public void onChangeEnd(float progress) {
                write(current, progress);
            }
        });
        View reset = findViewById(R.id.tv_reset);
        if (reset != null) reset.setOnClickListener(v -> {
            // Sets all seven adjustments to 1. openedWith stays as it was, so close after reset
            // still restores the values the dialog opened with.
            for (int i = 0; i < TITLES.length; i++) write(i, 1f);
            seekBar.setProgressValue(1f);
        });
        TextView title = findViewById(R.id.iv_title);
        if (title != null) title.setText("调色");
        View close = findViewById(R.id.iv_close);
        if (close != null) close.setOnClickListener(v -> {
            // Writes back all seven snapshot values, including ones never touched.
            for (int i = 0; i < TITLES.length; i++) write(i, openedWith[i]);
            dismiss();
        });
        View confirm = findViewById(R.id.iv_confirm);
        if (confirm != null) confirm.setOnClickListener(v -> dismiss());
    }

    /**
     * With null, later writes are ignored, but openedWith, current and the slider keep the
     * previous layer's state.
     */
    public void setmVideoLayer(LSOLayer layer) {
        mVideoLayer = layer;
        if (layer == null) return;
        openedWith = read(layer);
        current = 0;
        adapter.setSelectPosition(0);
        seekBar.setProgressValue(openedWith[0]);
    }

    /**
     * The order must match TITLES and the cases in write.
     */
    private static float[] read(LSOLayer layer) {
        return new float[]{layer.getBrightnessPercent2X(), layer.getContrastFilterPercent2X(), layer.getSaturationFilterPercent2X(),
                layer.getSharpFilterPercent2X(), layer.getWhiteBalanceFilterPercent2X(), layer.getHueFilterPercent2X(),
                layer.getExposurePercent2X()};
    }

    private void write(int index, float value) {
        LSOLayer layer = mVideoLayer;
        if (layer == null) return;
        switch (index) {
            case 0: layer.setBrightnessPercent2X(value); break;
            case 1: layer.setContrastFilterPercent2X(value); break;
            case 2: layer.setSaturationFilterPercent2X(value); break;
            case 3: layer.setSharpFilterPercent2X(value); break;
            case 4: layer.setWhiteBalanceFilterPercent2X(value); break;
            case 5: layer.setHueFilterPercent2X(value); break;
            // Covers index 6 and any other index not listed above.
            default: layer.setExposurePercent2X(value); break;
        }
    }
}
