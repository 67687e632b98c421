/*
 * One transition in the transition grid: its title, its preview icon and whether it is the one
 * currently applied.
 */
package com.bridatix.common.bean;

public class TransitionBean {
    public String name;
    public int icon;
    public boolean isSelect;

    public TransitionBean(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }
}
