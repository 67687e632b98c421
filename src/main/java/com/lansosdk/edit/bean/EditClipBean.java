/*
 * Clip tool entry that holds an icon id, a title and an isEdit flag, all set through the
 * constructor.
 */
package com.lansosdk.edit.bean;

public class EditClipBean {

    private int iconID;
    private String titleName;
    /**
     * Public and with a setter but no getter, so callers read the field directly.
     */
    public boolean isEdit;

    public EditClipBean(int iconID, String titleName,boolean isEdit) {
        this.iconID = iconID;
        this.titleName = titleName;
        this.isEdit = isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public int getIconID() {
        return iconID;
    }

    public void setIconID(int iconID) {
        this.iconID = iconID;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }
}
