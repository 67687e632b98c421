/*
 * Plain data holder for one adjust option: a title, two int icon ids named iconTure and iconFalse,
 * and a float progress. The constructor sets all four fields, and each can be changed later
 * through its setter.
 */
package com.lansosdk.edit.bean;

public class EditAdjustBean {

    private int iconTure;
    private int iconFalse;
    private String titleName;
    /**
     * No range is enforced; whatever value is passed in is stored as is.
     */
    private float progress;

    public EditAdjustBean(int iconTure, int iconFalse, String titleName,float progress) {
        this.iconTure = iconTure;
        this.iconFalse = iconFalse;
        this.titleName = titleName;
        this.progress = progress;
    }

    public int getIconTure() {
        return iconTure;
    }

    public void setIconTure(int iconTure) {
        this.iconTure = iconTure;
    }

    public int getIconFalse() {
        return iconFalse;
    }

    public void setIconFalse(int iconFalse) {
        this.iconFalse = iconFalse;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }
}
