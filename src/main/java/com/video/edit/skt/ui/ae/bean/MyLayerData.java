/*
 * Holds an LSOLayer together with its thumbnail string and a matting flag, plus a second layer for
 * matting that is attached later.
 */
package com.video.edit.skt.ui.ae.bean;

import com.lansosdk.box.LSOLayer;

public class MyLayerData {
    private boolean isEnableMatting;
    private LSOLayer layer;
    /**
     * Null until setLayerMatting is called, whatever isEnableMatting says.
     */
    private LSOLayer layerMatting;
    private String layerThumb;

    public MyLayerData(LSOLayer layer, String layerThumb, boolean isEnableMatting) {
        this.layer = layer;
        this.layerThumb = layerThumb;
        this.isEnableMatting = isEnableMatting;
    }

    public boolean isEnableMatting() {
        return isEnableMatting;
    }

    public LSOLayer getLayer() {
        return layer;
    }

    public String getLayerThumb() {
        return layerThumb;
    }

    public void setLayerMatting(LSOLayer layerMatting) {
        this.layerMatting = layerMatting;
    }

    public LSOLayer getLayerMatting() {
        return layerMatting;
    }
}
