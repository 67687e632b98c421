/*
 * Holds a whole draft as a JSON-mapped tree: canvas width and height, then an ordered list of
 * concatenated clips and a list of overlay layers, each list starting empty rather than null. The
 * fastjson annotations fix the key names and emit the keys in ordinal order 1 to 4.
 */
package com.bridatix.editvideo.manager;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class DraftBox {
    @JSONField(name = "width", ordinal = 1)
    int width;
    @JSONField(name = "height", ordinal = 2)
    int height;
    @JSONField(name = "layerOperations", ordinal = 3)
    List<DraftBoxConcatItem> layerOperations = new ArrayList<DraftBoxConcatItem>();
    /**
     * Serialized under the key overlayLayers, not under the field name elementLayers.
     */
    @JSONField(name = "overlayLayers", ordinal = 4)
    List<DraftBoxOverLayItem> elementLayers = new ArrayList<DraftBoxOverLayItem>();

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public List<DraftBoxConcatItem> getConcatItems() {
        return layerOperations;
    }

    public void setConcatItems(List<DraftBoxConcatItem> layerOperations) {
        this.layerOperations = layerOperations;
    }

    public List<DraftBoxOverLayItem> getOverLayItems() {
        return elementLayers;
    }

    public void setOverLayItems(List<DraftBoxOverLayItem> elementLayers) {
        this.elementLayers = elementLayers;
    }


    @Override
    public String toString() {
        // Prints only the two lists, not width or height.
        return "RecordPlayerOperation{\n" + ", layerOperations=" + layerOperations + "\n" + ", elementLayers=" + elementLayers + "\n}";
    }
}
