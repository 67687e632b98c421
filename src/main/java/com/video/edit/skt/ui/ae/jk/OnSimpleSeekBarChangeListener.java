/*
 * SeekBar listener with empty bodies, so callers override only the events they need.
 */
package com.video.edit.skt.ui.ae.jk;

import android.widget.SeekBar;

public abstract class OnSimpleSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
