/*
 * Stand-in for the XPopup library: loads the pictures of the image viewer popup.
 */
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.io.File;

public interface XPopupImageLoader {
    void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView);

    /** The picture as a local file (for saving it), fetched off the main thread. */
    File getImageFile(@NonNull Context context, @NonNull Object uri);
}
