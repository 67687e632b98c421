/*
 * Serializable description of a layered output: frame size, duration in seconds and the list of
 * input layers. The size setters store raw values, and the getters return them rounded by
 * Utils.getFitSize.
 */
package com.lansosdk.self.pritedex.bean;

import com.lansosdk.self.pritedex.Utils;

import java.io.Serializable;
import java.util.List;

public class LSEditLayerData implements Serializable {
    private static final long serialVersionUID = 7603037295693835692L;

    private int outputWidth;
    private int outputHeight;
    private float outputDurationSecond;
    /**
     * The list is stored and returned by reference, so callers share it.
     */
    private List<LSEditLayerInfo> inputLayerInfoList;

    public LSEditLayerData() {
        super();
    }

    public LSEditLayerData(int outputWidth, int outputHeight, float outputDurationSecond, List<LSEditLayerInfo> inputLayerInfoList) {
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;
        this.outputDurationSecond = outputDurationSecond;
        this.inputLayerInfoList = inputLayerInfoList;
    }

    /**
     * A stored 100 comes back as 96, and 720 stays 720; values below 16 are returned as is.
     */
    public int getOutputWidth() {
        return Utils.getFitSize(outputWidth);
    }

    public void setOutputWidth(int outputWidth) {
        this.outputWidth = outputWidth;
    }

    public int getOutputHeight() {
        return Utils.getFitSize(outputHeight);
    }

    public void setOutputHeight(int outputHeight) {
        this.outputHeight = outputHeight;
    }

    public float getOutputDurationSecond() {
        return outputDurationSecond;
    }

    public void setOutputDurationSecond(float outputDurationSecond) {
        this.outputDurationSecond = outputDurationSecond;
    }

    public List<LSEditLayerInfo> getInputLayerInfoList() {
        return inputLayerInfoList;
    }

    public void setInputLayerInfoList(List<LSEditLayerInfo> inputLayerInfoList) {
        this.inputLayerInfoList = inputLayerInfoList;
    }
}
