/*
 * One entry of a visitor's interaction trail shown under a radar row (radarDesinfo); style 2 is
 * the local "more" row.
 */
package com.video.edit.skt.card.entity;

public class DesInfoData {
    private String title;
    private int style;
    private int color;
    private String create_time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
