/*
 * Icon and title of one main-menu entry.
 */
package com.bridatix.common.bean;

public class IconNameItem {
    public int icon;
    public String name;

    public IconNameItem(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }
}
