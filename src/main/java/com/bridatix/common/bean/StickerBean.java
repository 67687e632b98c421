/*
 * One sticker of the sticker dialog: a drawable id for still stickers, or a file path for GIF
 * stickers (isGif).
 */
package com.bridatix.common.bean;

public class StickerBean {
    public int id;
    public String path;
    public boolean isGif;

    public StickerBean(int id) {
        this.id = id;
    }

    public StickerBean(String path) {
        this.path = path;
        this.isGif = true;
    }
}
