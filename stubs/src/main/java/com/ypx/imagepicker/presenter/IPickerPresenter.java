/*
 * Stand-in for the YImagePicker library: the app's part of a picker, which loads pictures into
 * views and shows the picker's messages.
 */
package com.ypx.imagepicker.presenter;

import android.content.Context;
import android.view.View;

import com.ypx.imagepicker.bean.ImageItem;

import java.io.Serializable;

public interface IPickerPresenter extends Serializable {

    /** Loads item into view (an ImageView), as a thumbnail of about size pixels or full screen. */
    void displayImage(View view, ImageItem item, int size, boolean fullScreen);

    /** Shows a message of the picker, such as the limit on the number of pictures. */
    void tip(Context context, String msg);
}
