/*
 * Describes one overlay layer of a draft on top of the inherited LayerAttribute settings, holding
 * a string type tag, an id, text styling fields, two MV paths and an effect path. The id starts at
 * -1 and the text colour fields at -1, while transparency and border size start at 0. Some fields
 * are public and some package-private, but every one also has a getter and setter. toString dumps
 * the type tag, the id and mostly inherited layout and filter values.
 */
package com.bridatix.editvideo.manager;

import com.bridatix.common.bean.LayerAttribute;

public class DraftBoxOverLayItem extends LayerAttribute {

    /**
     * Defaults to -1, so a fresh item is distinguishable from any id of 0 or more that a caller
     * assigns.
     */
    public int id = -1;
    /**
     * Free-form string with no default; it stays null until setElementType is called, and nothing
     * here restricts its values.
     */
    public String elementType;
    //MV分离合成背景图
    public String mvEffectColorPath;
    public String mvEffectMaskPath;
    public String textContent;
    int textTransparency = 0;
    /**
     * The colour fields all default to -1 and textTransparency to 0; setters store values
     * unchecked.
     */
    int textColor = -1;
    int textBorderColor = -1;
    /**
     * Stored as a float starting at 0, unlike the int colour fields around it.
     */
    float textBorderSize = 0;
    int textBackgroundColor = -1;
    int textShaderColor = -1;
    public String effectPath;

    /**
     * Explicit no-argument constructor that reflection-based binders, like the fastjson mapping
     * DraftBox uses, can call before filling fields through setters.
     */
    public DraftBoxOverLayItem() {
    }

    public String getElementType() {
        return elementType;
    }

    public void setElementType(String elementType) {
        this.elementType = elementType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMvEffectColorPath() {
        return mvEffectColorPath;
    }

    public void setMvEffectColorPath(String mvEffectColorPath) {
        this.mvEffectColorPath = mvEffectColorPath;
    }

    public String getMvEffectMaskPath() {
        return mvEffectMaskPath;
    }

    public void setMvEffectMaskPath(String mvEffectMaskPath) {
        this.mvEffectMaskPath = mvEffectMaskPath;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public int getTextTransparency() {
        return textTransparency;
    }

    public void setTextTransparency(int textTransparency) {
        this.textTransparency = textTransparency;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextBorderColor() {
        return textBorderColor;
    }

    public void setTextBorderColor(int textBorderColor) {
        this.textBorderColor = textBorderColor;
    }

    public float getTextBorderSize() {
        return textBorderSize;
    }

    public void setTextBorderSize(float textBorderSize) {
        this.textBorderSize = textBorderSize;
    }

    public int getTextBackgroundColor() {
        return textBackgroundColor;
    }

    public void setTextBackgroundColor(int textBackgroundColor) {
        this.textBackgroundColor = textBackgroundColor;
    }

    public int getTextShaderColor() {
        return textShaderColor;
    }

    public void setTextShaderColor(int textShaderColor) {
        this.textShaderColor = textShaderColor;
    }

    public String getEffectPath() {
        return effectPath;
    }

    public void setEffectPath(String effectPath) {
        this.effectPath = effectPath;
    }

    @Override
    public String toString() {
        // Prints elementType and id, then many fields inherited from LayerAttribute, one per line
        // with a leading comma; text, MV and effect fields are not included, and the label
        // animationInPath shows the animationIn field.
        return "ElementLayer{" + "\n" +
                "elementType='" + elementType + '\'' + "\n" +
                ", id=" + id + "\n" +
                ", order=" + order + "\n" +
                ", path='" + path + '\'' + "\n" +
                ", filterPosition=" + filterPosition + "\n" +
                ", brightnessPercent2X=" + brightnessPercent2X + "\n" +
                ", contrastFilterPercent2X=" + contrastFilterPercent2X + "\n" +
                ", saturationFilterPercent2X=" + saturationFilterPercent2X + "\n" +
                ", sharpFilterPercent2X=" + sharpFilterPercent2X + "\n" +
                ", whiteBalanceFilterPercent2X=" + whiteBalanceFilterPercent2X + "\n" +
                ", hueFilterPercent2X=" + hueFilterPercent2X + "\n" +
                ", exposurePercent2X=" + exposurePercent2X + "\n" +
                ", opacityPercent=" + opacityPercent + "\n" +
                ", beauty=" + beauty + "\n" +
                ", volume=" + volume + "\n" +
                ", animationInPath='" + animationIn + '\'' + "\n" +
                ", animationOutPath='" + animationOut + '\'' + "\n" +
                ", animationGroups=" + animationGroups + "\n" +
                ", rotate=" + rotate + "\n" +
                ", width=" + width + "\n" +
                ", height=" + height + "\n" +
                ", centerPosition=" + centerPosition + "\n" +
                ", hasHorizontalFlip=" + hasHorizontalFlip + "\n" +
                ", hasVerticalFlip=" + hasVerticalFlip + "\n" +
                ", hasCropped=" + hasCropped + "\n" +
                ", cropLeft=" + cropLeft + "\n" +
                ", cropTop=" + cropTop + "\n" +
                ", cropWidth=" + cropWidth + "\n" +
                ", cropHeight=" + cropHeight + "\n" +
                ", cutStartTimeUs=" + cutStartTimeUs + "\n" +
                ", cutEndTimeUs=" + cutEndTimeUs + "\n" +
                '}';
    }
}
