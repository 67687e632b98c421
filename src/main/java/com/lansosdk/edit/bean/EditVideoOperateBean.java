/*
 * Pairs an int resource id with an operation name, both public fields.
 */
package com.lansosdk.edit.bean;

public class EditVideoOperateBean {
    public int resId;
    public String operateName;

    public EditVideoOperateBean(int resId, String operateName) {
        this.resId = resId;
        this.operateName = operateName;
    }
}
