/*
 * Aspect ratio of the composition: original, 9:16, 3:4, 1:1, 4:3, 16:9, 2:1, 2.35:1 or 1.85:1. A
 * pick is reported with its width and height parts (-1 for the original).
 */
package com.bridatix.editvideo.dialog;

import android.app.Activity;
import android.view.View;

import com.bridatix.common.base.BaseDialog;
import com.bridatix.editvideo.R;
import com.lansosdk.box.LSORatioType;

/**
 * Each ratio view is wired by bind to report its width and height parts and its ratio type when
 * tapped. The last tapped view is remembered in checkedView, so only one view is marked selected
 * at a time. The listener field is read at click time, so it can be set after construction.
 */
public class VideoSizeRatioDialog extends BaseDialog {
    private OnCheckVideoRatioListener onCheckVideoRatioListener;
    private View checkedView;

    public interface OnCheckVideoRatioListener {
        void onCheckRatio(float width, float height, LSORatioType ratioType);
    }

    public VideoSizeRatioDialog(Activity activity, boolean canCancel, int layoutId) {
        super(activity, canCancel, layoutId);
        bind(R.id.video_size_original, -1, -1, LSORatioType.RATIO_ORIGINAL);
        bind(R.id.video_size_9_16, 9, 16, LSORatioType.RATIO_9_16);
        bind(R.id.video_size_3_4, 3, 4, LSORatioType.RATIO_3_4);
        bind(R.id.video_size_1_1, 1, 1, LSORatioType.RATIO_1_1);
        bind(R.id.video_size_4_3, 4, 3, LSORatioType.RATIO_4_3);
        bind(R.id.video_size_16_9, 16, 9, LSORatioType.RATIO_16_9);
        bind(R.id.video_size_2_1, 2, 1, LSORatioType.RATIO_2_1);
        bind(R.id.video_size_2_35_1, 2.35f, 1, LSORatioType.RATIO_235_1);
        bind(R.id.video_size_1_85_1, 1.85f, 1, LSORatioType.RATIO_185_1);
        View back = findViewById(R.id.video_size_back);
        if (back != null) back.setOnClickListener(v -> dismiss());
    }

    /**
     * An id missing from the layout is skipped, so that ratio is simply not offered. For example,
     * tapping the 9:16 view clears the previous view's selection, selects this one and reports (9,
     * 16, RATIO_9_16).
     */
    private void bind(int id, float width, float height, LSORatioType type) {
        View view = findViewById(id);
        if (view == null) return;
        view.setOnClickListener(v -> {
            if (checkedView != null) checkedView.setSelected(false);
            v.setSelected(true);
            checkedView = v;
            if (onCheckVideoRatioListener != null) onCheckVideoRatioListener.onCheckRatio(width, height, type);
        });
    }

    /**
     * With no listener set, a tap still moves the selection but reports nothing.
     */
    public void setOnCheckVideoRatioListener(OnCheckVideoRatioListener listener) {
        this.onCheckVideoRatioListener = listener;
    }
}
