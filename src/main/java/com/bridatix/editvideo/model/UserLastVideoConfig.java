/*
 * Holds a user's last-used video settings: a logo image, an ending clip, and an integer position
 * and size, each resource given by id, path and URL. fromMap builds one from a loosely typed map.
 */
package com.bridatix.editvideo.model;

import java.util.Map;

public class UserLastVideoConfig {
    //logo
    private String imageId;
    private String imagePath;
    private String imageUrl;
    //片尾
    private String videoEndId;
    private String videoEndPath;
    private String videoEndUrl;
    //位置
    private int x;
    /**
     * Coordinates and size are plain ints with no range check; fromMap leaves them 0 when absent.
     */
    private int y;
    private int width;
    private int height;

    /**
     * Each string field takes toString() of its map value, or null when the key is missing or
     * mapped to null; each int field parses toString() with Integer.parseInt and falls back to 0.
     * For example {x: 12, width: "300"} gives x 12, width 300 and y 0, but a value like 12.5 or
     * "12.0" throws NumberFormatException, and a null map throws NullPointerException.
     */
    public static UserLastVideoConfig fromMap(Map<String,Object> map){
        UserLastVideoConfig me = new UserLastVideoConfig();
        me.setImageId(map.get("imageId")!=null ? map.get("imageId").toString() : null);
        me.setImagePath(map.get("imagePath")!=null ? map.get("imagePath").toString() : null);
        me.setImageUrl(map.get("imageUrl")!=null ? map.get("imageUrl").toString() : null);
        me.setVideoEndId(map.get("videoEndId")!=null ? map.get("videoEndId").toString() : null);
        me.setVideoEndPath(map.get("videoEndPath")!=null ? map.get("videoEndPath").toString() : null);
        me.setVideoEndUrl(map.get("videoEndUrl")!=null ? map.get("videoEndUrl").toString() : null);
        // A value that is present but not a whole-number string aborts the whole build; no
        // partially filled object is returned.
        me.setX(map.get("x")!=null ? Integer.parseInt(map.get("x").toString()) : 0);
        me.setY(map.get("y")!=null ? Integer.parseInt(map.get("y").toString()) : 0);
        me.setWidth(map.get("width")!=null ? Integer.parseInt(map.get("width").toString()) : 0);
        me.setHeight(map.get("height")!=null ? Integer.parseInt(map.get("height").toString()) : 0);
        return me;
    }
    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getVideoEndId() {
        return videoEndId;
    }

    public void setVideoEndId(String videoEndId) {
        this.videoEndId = videoEndId;
    }

    public String getVideoEndPath() {
        return videoEndPath;
    }

    public void setVideoEndPath(String videoEndPath) {
        this.videoEndPath = videoEndPath;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getVideoEndUrl() {
        return videoEndUrl;
    }

    public void setVideoEndUrl(String videoEndUrl) {
        this.videoEndUrl = videoEndUrl;
    }

}
