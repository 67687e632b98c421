/* Plain stand-in for the video engine SDK: progress of a VideoEditor command (0..100, on the main thread). */
package com.lansosdk.videoeditor.oldVersion;

import com.lansosdk.videoeditor.VideoEditor;

public interface onVideoEditorProgressListener {
    void onProgress(VideoEditor editor, int percent);
}
