/*
 * Animation tool of a layer: entrance, exit or group animations; the screen binds the three
 * entries.
 */
package com.bridatix.editvideo.popup;

import android.app.Activity;
import android.view.View;

import com.bridatix.common.base.BasePopupWindow;
import com.bridatix.editvideo.R;

/**
 * Holds the three entries as public fields for the screen to bind. Only close is wired here, and
 * it just dismisses.
 */
public class AnimationPopupwindow extends BasePopupWindow {
    public View animation_in;
    public View animation_out;
    public View animation_group;

    public AnimationPopupwindow(View contentView, int width, int height, Activity activity) {
        super(contentView, width, height, activity);
        // A field is null if its id is absent from the layout.
        animation_in = contentView.findViewById(R.id.animation_in);
        animation_out = contentView.findViewById(R.id.animation_out);
        animation_group = contentView.findViewById(R.id.animation_group);
        View close = contentView.findViewById(R.id.iv_close);
        if (close != null) close.setOnClickListener(v -> dismiss());
    }
}
