/*
 * Full-screen crop of a clip or picture-in-picture layer: the layer's picture with a frame that is
 * dragged and resized over it. Confirm crops the layer to the frame, "original" removes its crop,
 * close leaves it as it was.
 */
package com.bridatix.editvideo.popup;

import android.app.Activity;
import android.graphics.RectF;
import android.view.View;

import com.bridatix.common.base.BasePopupWindow;
import com.bridatix.common.bean.LayerWrapper;
import com.bridatix.common.view.MosaicView2;
import com.bridatix.editvideo.R;
import com.lansosdk.box.LSOLayer;
import com.lansosdk.videoeditor.LSOLayerCrop;

public class CropPopupWindow extends BasePopupWindow {
    private final LSOLayerCrop layerCrop;
    private final MosaicView2 cropView;
    private final float[] frame = new float[4];
    private LSOLayer layer;

    public CropPopupWindow(View contentView, int width, int height, Activity activity) {
        super(contentView, width, height, activity);
        layerCrop = contentView.findViewById(R.id.lso_layer_crop);
        cropView = contentView.findViewById(R.id.crop_view);
        cropView.setOnMoveListener((x, y, w, h) -> {
            frame[0] = x;
            frame[1] = y;
            frame[2] = w;
            frame[3] = h;
        });
        View original = contentView.findViewById(R.id.crop_ll_btn_freedom);
        if (original != null) original.setOnClickListener(v -> {
            if (layer != null) layer.setCropRectPercent(null);
            if (layerCrop != null) layerCrop.setCropRectToOriginal();
            resetFrame();
        });
        View close = contentView.findViewById(R.id.iv_close);
        if (close != null) close.setOnClickListener(v -> dismiss());
        View confirm = contentView.findViewById(R.id.iv_confirm);
        if (confirm != null) confirm.setOnClickListener(v -> {
            float w = cropView.getWidth();
            float h = cropView.getHeight();
            if (layer != null && w > 0 && h > 0 && frame[2] > 0 && frame[3] > 0) {
                float[] rect = {frame[0] / w, frame[1] / h, frame[2] / w, frame[3] / h};
                layer.setCropRectPercent(rect);
                if (layerCrop != null) layerCrop.setCropRectPercent(rect[0], rect[1], rect[2], rect[3]);
            }
            dismiss();
        });
    }

    /**
     * The clip or layer to crop; its picture is shown once the popup has its size.
     */
    public void setCommonLayer(LayerWrapper wrapper) {
        layer = wrapper == null ? null : wrapper.getLsoConcatVideoLayer();
        if (layer != null && layerCrop != null) {
            layerCrop.onCreateAsync(layer, () -> layerCrop.seekToTimeUs(0));
        }
        cropView.post(this::resetFrame);
    }

    private void resetFrame() {
        cropView.setLimitRectF(new RectF(0, 0, cropView.getWidth(), cropView.getHeight()));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (layerCrop != null) layerCrop.onDestroy();
    }
}
