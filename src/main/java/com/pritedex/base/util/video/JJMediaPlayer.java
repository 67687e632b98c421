/*
 * Video player on a TextureView or SurfaceView: JJMediaPlayerV2 under its original name.
 */
package com.pritedex.base.util.video;

import android.content.Context;
import android.view.SurfaceView;
import android.view.TextureView;

public class JJMediaPlayer extends JJMediaPlayerV2 {

    public JJMediaPlayer(Context context) {
        super(context);
    }

    public JJMediaPlayer(Context context, TextureView videoView) {
        super(context, videoView);
    }

    public JJMediaPlayer(Context context, SurfaceView videoView) {
        super(context, videoView);
    }
}
