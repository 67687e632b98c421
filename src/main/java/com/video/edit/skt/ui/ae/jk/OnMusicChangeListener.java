/*
 * Changes made in the music dialog: a new background music (an empty path removes it) and the
 * volumes of the original sound and of the music, each from 0 to 1.
 */
package com.video.edit.skt.ui.ae.jk;

public interface OnMusicChangeListener {
    void onChangeMusicPath(String musicPath, String musicName);

    void onChangeVideoVolume(float volume);

    void onChangeMusicVolume(float volume);
}
