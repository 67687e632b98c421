/*
 * Audio-only player: doPrepare prepares the path as music (no video surface or sizing).
 */
package com.pritedex.base.util.video;

import android.content.Context;

public class JJMusicController extends JJMediaPlayerV2 {

    public JJMusicController(Context context) {
        super(context);
        setTAG("JJMusicController");
    }

    @Override
    public void doPrepare(String mediaPath) {
        doPrepareMusic(mediaPath);
    }
}
