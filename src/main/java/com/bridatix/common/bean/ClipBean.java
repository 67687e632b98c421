/*
 * One entry of the clip menu: icon, title and whether the entry can be used for the selected clip
 * (ClipAdapter greys out entries whose edit flag is off).
 */
package com.bridatix.common.bean;

public class ClipBean {
    private int icon;
    private String titleName;
    private boolean edit;

    public ClipBean(int icon, String titleName, boolean edit) {
        this.icon = icon;
        this.titleName = titleName;
        this.edit = edit;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitleName() {
        return titleName;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }
}
