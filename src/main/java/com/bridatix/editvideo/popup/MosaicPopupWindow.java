/*
 * Mosaic tool: "mosaic" (type 1) puts a mosaic frame on the layer, "none" (type 2) takes the last
 * one off; the slider sets the mosaic's cell size, reported as a fraction of the layer (slider /
 * 100). Close takes every mosaic off, confirm keeps them.
 */
package com.bridatix.editvideo.popup;

import android.app.Activity;
import android.view.View;

import com.bridatix.common.base.BasePopupWindow;
import com.bridatix.common.view.CustomSeekBar;
import com.bridatix.editvideo.R;

public class MosaicPopupWindow extends BasePopupWindow {
    public CustomSeekBar seekBarMosaic;
    private int type = -1;
    private OnMosaicClickListener onMosaicClickListener;

    public interface OnMosaicClickListener {
        void onMosaicClick(int type, float progress);

        void onTypeChange(int type);

        void onCancel();
    }

    public MosaicPopupWindow(View contentView, int width, int height, Activity activity) {
        super(contentView, width, height, activity);
        seekBarMosaic = contentView.findViewById(R.id.seek_bar_mosaic);
        seekBarMosaic.setRangeValue(1, 20);
        seekBarMosaic.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
            @Override
            public void onProgressChange(float progress) {
                if (onMosaicClickListener != null) onMosaicClickListener.onMosaicClick(type, progress / 100f);
            }

            @Override
            public void onChangeStart(float progress) {
            }

            @Override
            public void onChangeEnd(float progress) {
                if (onMosaicClickListener != null) onMosaicClickListener.onMosaicClick(type, progress / 100f);
            }
        });
        bindType(contentView.findViewById(R.id.ll_mosaic), 1);
        bindType(contentView.findViewById(R.id.ll_watermark), 2);
        View close = contentView.findViewById(R.id.iv_close);
        if (close != null) close.setOnClickListener(v -> {
            if (onMosaicClickListener != null) onMosaicClickListener.onCancel();
            dismiss();
        });
        View confirm = contentView.findViewById(R.id.iv_confirm);
        if (confirm != null) confirm.setOnClickListener(v -> dismiss());
    }

    private void bindType(View view, int value) {
        if (view == null) return;
        view.setOnClickListener(v -> {
            setType(value);
            if (onMosaicClickListener != null) onMosaicClickListener.onTypeChange(value);
        });
    }

    /**
     * The chosen kind, -1 for none yet; the slider works only for a mosaic.
     */
    public void setType(int type) {
        this.type = type;
        seekBarMosaic.setEnabled(type == 1);
    }

    public void setOnMosaicClickListener(OnMosaicClickListener onMosaicClickListener) {
        this.onMosaicClickListener = onMosaicClickListener;
    }
}
