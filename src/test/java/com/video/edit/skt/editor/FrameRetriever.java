package com.video.edit.skt.editor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * The phone's frame decoder for the tests: Robolectric's retriever knows no files, so a frame of a
 * picture file the engine wrote (its export of a still composition) is that picture.
 */
@Implements(MediaMetadataRetriever.class)
public class FrameRetriever extends ShadowMediaMetadataRetriever {
    private String path;

    @Implementation
    @Override
    protected void setDataSource(String path) {
        super.setDataSource(path);
        this.path = path;
    }

    @Implementation
    @Override
    protected Bitmap getFrameAtTime() {
        Bitmap frame = super.getFrameAtTime();
        return frame != null ? frame : BitmapFactory.decodeFile(path);
    }
}
