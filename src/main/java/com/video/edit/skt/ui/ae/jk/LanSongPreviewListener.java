/*
 * Events of an AE template preview: the template drawable once loaded, its length in
 * microseconds, playback start and end, a failed load, and the path of a finished export. May be
 * called off the main thread.
 */
package com.video.edit.skt.ui.ae.jk;

import com.lansosdk.LanSongAe.LSOAeDrawable;

public interface LanSongPreviewListener {
    void onDrawableBack(LSOAeDrawable drawable);

    void onDuration(long durationUs);

    void startPlay();

    void onComplete();

    void onErrorPreview();

    void onExportSuccess(String outputPath);
}
