/*
 * Settings of an added picture, sticker, text or watermark layer: its opacity, and arrows that
 * nudge it 10 pixels at a time.
 */
package com.bridatix.editvideo.popup;

import android.app.Activity;
import android.view.View;

import com.bridatix.common.base.BasePopupWindow;
import com.bridatix.common.bean.TotalLayer;
import com.bridatix.common.view.CustomSeekBar;
import com.bridatix.editvideo.R;
import com.lansosdk.box.LSOLayer;

/**
 * The slider and the four arrows act on whatever layer setTotalLayer last supplied. Until then, or
 * while that wrapper has no LSOLayer, they do nothing. Every change is applied to the layer at
 * once; there is no confirm, and close only hides the popup.
 */
public class AdjustAttributePopupWindow extends BasePopupWindow {
    /**
     * Up and left subtract STEP, while down and right add it. For example, a layer at (100, 200)
     * goes to (100, 190) after one tap on up.
     */
    private static final float STEP = 10;
    private final CustomSeekBar transparentSeekBar;
    private TotalLayer totalLayer;

    public AdjustAttributePopupWindow(View contentView, int width, int height, Activity activity) {
        super(contentView, width, height, activity);
        transparentSeekBar = contentView.findViewById(R.id.adjust_attribute_transparent_seekbar);
        transparentSeekBar.setRangeValue(0, 1);
        transparentSeekBar.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
            @Override
            public void onProgressChange(float progress) {
                // The layer is looked up on every slider move, so a layer swapped in by
                // setTotalLayer takes effect without rebinding.
                LSOLayer layer = layer();
                if (layer != null) layer.setOpacityPercent(progress);
            }

            @Override
            public void onChangeStart(float progress) {
            }

            @Override
            public void onChangeEnd(float progress) {
            }
        });
        nudge(contentView.findViewById(R.id.adjust_attribute_up_direction), 0, -STEP);
        nudge(contentView.findViewById(R.id.adjust_attribute_down_direction), 0, STEP);
        nudge(contentView.findViewById(R.id.adjust_attribute_left_direction), -STEP, 0);
        nudge(contentView.findViewById(R.id.adjust_attribute_right_direction), STEP, 0);
        View close = contentView.findViewById(R.id.iv_close);
        if (close != null) close.setOnClickListener(v -> dismiss());
    }

    /**
     * This returns null when no wrapper has been set yet.
     */
    private LSOLayer layer() {
        return totalLayer == null ? null : totalLayer.getLsoLayer();
    }

    /**
     * Each tap reads the layer's current position and adds the offset, so repeated taps
     * accumulate. A missing arrow view is skipped.
     */
    private void nudge(View view, float dx, float dy) {
        if (view == null) return;
        view.setOnClickListener(v -> {
            LSOLayer layer = layer();
            if (layer != null) layer.setPosition(layer.getPositionX() + dx, layer.getPositionY() + dy);
        });
    }

    /**
     * The layer the settings act on; the slider shows its opacity.
     */
    public void setTotalLayer(TotalLayer totalLayer) {
        // The field is stored first so that the slider's listener sees the new layer. When the
        // layer is null, the slider keeps its previous value.
        this.totalLayer = totalLayer;
        LSOLayer layer = layer();
        if (layer != null) transparentSeekBar.setProgressValue(layer.getOpacityPercent());
    }
}
