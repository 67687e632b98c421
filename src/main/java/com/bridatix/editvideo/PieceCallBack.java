/*
 * Result of the editor fragment's export: the exported file, or a failure.
 */
package com.bridatix.editvideo;

public interface PieceCallBack {
    void onSuccess(String videoPath);

    void onFail();
}
