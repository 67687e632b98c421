/*
 * One local media item (image, video or audio) or, when dir is true, one folder of media with its
 * display name, thumbnail and item count. Items are equal when their paths are equal.
 */
package com.pritedex.base.util.choose;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * equals and hashCode use only path. Two instances for the same file therefore match in lists and
 * sets whatever their other fields hold, and two items with null paths are equal.
 */
public class JJChooseMediaInfo implements Serializable {
    private String path;
    private String name;
    private String title;
    private String artist;
    private int width, height;
    private long size;
    /**
     * 时长(ms)
     */
    private long duration;
    /**
     * 选中时所在的位置
     */
    private int mediaTag = -1;
    private boolean dir;
    private String dirName;
    private String thumbIfDir;
    private int childCountIfDir;
    /**
     * Non-transient, so the list put here must itself be serializable for this item to serialize.
     */
    private List<JJChooseMediaInfo> chooseMediaList;

    public JJChooseMediaInfo() {
    }

    public JJChooseMediaInfo(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        // An empty or null name falls back to the part of the path after the last '/': "dir/a.jpg"
        // gives "a.jpg". A path with no '/' is returned whole, because lastIndexOf gives -1 and
        // substring starts at 0. With a null path, the stored name is returned as it is.
        if (TextUtils.isEmpty(name) && path != null) {
            return path.substring(path.lastIndexOf('/') + 1);
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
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

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getMediaTag() {
        return mediaTag;
    }

    public void setMediaTag(int mediaTag) {
        this.mediaTag = mediaTag;
    }

    public boolean isDir() {
        return dir;
    }

    public void setDir(boolean dir) {
        this.dir = dir;
    }

    public String getDirName() {
        return dirName;
    }

    public void setDirName(String dirName) {
        this.dirName = dirName;
    }

    public String getThumbIfDir() {
        return thumbIfDir;
    }

    public void setThumbIfDir(String thumbIfDir) {
        this.thumbIfDir = thumbIfDir;
    }

    public int getChildCountIfDir() {
        return childCountIfDir;
    }

    public void setChildCountIfDir(int childCountIfDir) {
        this.childCountIfDir = childCountIfDir;
    }

    public List<JJChooseMediaInfo> getChooseMediaList() {
        return chooseMediaList;
    }

    public void setChooseMediaList(List<JJChooseMediaInfo> chooseMediaList) {
        this.chooseMediaList = chooseMediaList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof JJChooseMediaInfo)) return false;
        // TextUtils.equals treats two null paths as equal.
        return TextUtils.equals(path, ((JJChooseMediaInfo) o).path);
    }

    @Override
    public int hashCode() {
        // 0 for a null path keeps hashCode consistent with equals, which makes null-path items
        // equal.
        return path == null ? 0 : path.hashCode();
    }
}
