/*
 * One special effect of the effects dialog. A JSON effect (isMv false) is applied from jsonPath;
 * an MV effect is a colour video and its mask video played over the clip.
 */
package com.bridatix.common.bean;

public class SpecialEffectsBean {
    public String name;
    public int icon;
    public boolean isMv;
    public String jsonPath;
    public String colorPath;
    public String maskPath;
    public boolean isSelect;

    public SpecialEffectsBean(String name, int icon, String jsonPath) {
        this.name = name;
        this.icon = icon;
        this.jsonPath = jsonPath;
    }

    public SpecialEffectsBean(String name, int icon, String colorPath, String maskPath) {
        this.name = name;
        this.icon = icon;
        this.isMv = true;
        this.colorPath = colorPath;
        this.maskPath = maskPath;
    }
}
