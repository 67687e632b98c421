/*
 * Options of one JJChooseMediaActivity session: what to pick (0 images, 1 videos), how many
 * (1 picks on tap and returns at once), and the callbacks for a single pick or a confirmed
 * multi-selection.
 */
package com.pritedex.base.util.choose;

import com.pritedex.base.jk.OnListener;

import java.util.List;

public class ChooseParam {
    /**
     * 0--图片; 1--视频
     */
    private int chooseType = 0;
    private int maxCheckCount = 1;
    private OnListener<JJChooseMediaInfo> onSingleSelectCallback;
    private OnListener<List<JJChooseMediaInfo>> onMulSelectCallback;

    public int getChooseType() {
        return chooseType;
    }

    public ChooseParam setChooseType(int chooseType) {
        this.chooseType = chooseType;
        return this;
    }

    public int getMaxCheckCount() {
        return maxCheckCount;
    }

    public ChooseParam setMaxCheckCount(int maxCheckCount) {
        this.maxCheckCount = maxCheckCount;
        return this;
    }

    public OnListener<JJChooseMediaInfo> getOnSingleSelectCallback() {
        return onSingleSelectCallback;
    }

    public ChooseParam setOnSingleSelectCallback(OnListener<JJChooseMediaInfo> onSingleSelectCallback) {
        this.onSingleSelectCallback = onSingleSelectCallback;
        return this;
    }

    public OnListener<List<JJChooseMediaInfo>> getOnMulSelectCallback() {
        return onMulSelectCallback;
    }

    public ChooseParam setOnMulSelectCallback(OnListener<List<JJChooseMediaInfo>> onMulSelectCallback) {
        this.onMulSelectCallback = onMulSelectCallback;
        return this;
    }
}
