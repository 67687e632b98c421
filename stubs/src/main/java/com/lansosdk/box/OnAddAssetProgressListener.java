/* Plain stand-in for the video engine SDK: a listener. */
package com.lansosdk.box;

public interface OnAddAssetProgressListener {
    void onAddAssetProgress(int assetIndex, int assetCount, int percent);

    void onAddAssetCompleted(java.util.List<LSOLayer> layers, boolean success);
}
