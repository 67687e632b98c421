/*
 * Holds one filter choice: a title, an int resource id and an optional LanSongFilter, which stays
 * null when the two-argument constructor is used. scale and selected are public fields for callers
 * to set and read.
 */
package com.lansosdk.edit.bean;

import com.lansosdk.LanSongFilter.LanSongFilter;

public class EditFilterBean {
    private String titleName;
    private int resId;
    private LanSongFilter filter;
    public float scale;
    public boolean selected = false;

    public EditFilterBean(String titleName, int resId) {
        this.titleName = titleName;
        this.resId = resId;
    }

    public EditFilterBean(String titleName, int resId, LanSongFilter filter) {
        this.titleName = titleName;
        this.resId = resId;
        this.filter = filter;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public LanSongFilter getFilter() {
        return filter;
    }

    public void setFilter(LanSongFilter filter) {
        this.filter = filter;
    }
}
