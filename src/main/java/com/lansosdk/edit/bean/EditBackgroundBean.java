/*
 * Background option that carries either an icon id or a file path, plus its position. Each
 * constructor sets only one of the two, leaving the other field at 0 or null.
 */
package com.lansosdk.edit.bean;

public class EditBackgroundBean {

    private int iconID;
    private int position;
    private String path;

    public EditBackgroundBean(int iconID, int position) {
        this.iconID = iconID;
        this.position = position;
    }

    public EditBackgroundBean(String path, int position) {
        this.position = position;
        this.path = path;
    }

    public int getIconID() {
        return iconID;
    }

    public int getPosition() {
        return position;
    }

    public void setIconID(int iconID) {
        this.iconID = iconID;
    }

    public String getPath() {
        return path;
    }
}
