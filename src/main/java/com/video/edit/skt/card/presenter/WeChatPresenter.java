/*
 * Look of the image picker for the VR cover: thumbnails center-cropped, the full-screen preview
 * fitted to the screen, both loaded with Glide; picker messages are shown as toasts.
 */
package com.video.edit.skt.card.presenter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.presenter.IPickerPresenter;

public class WeChatPresenter implements IPickerPresenter {
    @Override
    public void displayImage(View view, ImageItem item, int size, boolean fullScreen) {
        if (!(view instanceof ImageView)) return;
        if (fullScreen) {
            Glide.with(view).load(item.getPath()).fitCenter().into((ImageView) view);
        } else {
            Glide.with(view).load(item.getPath()).override(size).centerCrop().into((ImageView) view);
        }
    }

    @Override
    public void tip(Context context, String msg) {
        if (context != null) Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
