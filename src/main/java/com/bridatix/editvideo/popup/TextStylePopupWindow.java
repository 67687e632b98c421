/*
 * Bottom panel for a text layer's style. The screens edit text styles in their own panel and only
 * close this one when the selection changes.
 */
package com.bridatix.editvideo.popup;

import android.app.Activity;
import android.view.View;

import com.bridatix.common.base.BasePopupWindow;

public class TextStylePopupWindow extends BasePopupWindow {

    public TextStylePopupWindow(View contentView, int width, int height, Activity activity) {
        super(contentView, width, height, activity);
    }
}
