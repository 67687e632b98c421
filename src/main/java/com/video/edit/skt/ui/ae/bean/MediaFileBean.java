/*
 * Describes one local audio or video file: its path, metadata, size and duration, plus UI-only
 * playing and checked flags. Each constructor fills a different subset of fields. Equality and
 * hashing use only mediaPath, so beans for the same path are equal in sets and lists whatever
 * their other fields hold. Natural ordering sorts by the file's last-modified time on disk, newest
 * first.
 */
package com.video.edit.skt.ui.ae.bean;

import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.Serializable;

public class MediaFileBean implements Serializable, Comparable<MediaFileBean> {

    private static final long serialVersionUID = -7639748124220037303L;
    private int iconId;//本地资源id
    private int mediaId;
    private String mediaPath;//磁盘路径
    private String mediaPathUri;//磁盘Uri路径


    private String title;//歌曲名字
    private String album;//专辑名字
    private String type;
    private String mimeType;
    private String year;
    private String pinyin;
    private long size;//文件大小
    private long duration = 0L;//音视频时间长度
    private long date = 0L;//修改文件的日期

    /**
     * This default is kept only by constructors that do not set the artist. The eight-argument
     * constructor overwrites it with whatever it is passed.
     */
    private String artist = "<unknown>";//演唱者 默认
    private String fileName;//文件名字 eg:6666.mp3
    private int albumId;//专辑Id
    private String resolution;
    private String thumbPath;
    //自定义是否在播放中用于UI显示
    private boolean playing = false;

    //自定义是否选中
    private boolean isCheck = false;

    //自定义Item样式
    private int tag;


    public MediaFileBean() {
    }

    /**
     * The only place tag is assigned, because it has a getter but no setter.
     */
    public MediaFileBean(String path, long size, long duration, int tag) {
        this.mediaPath = path;
        this.size = size;
        this.duration = duration;
        this.tag = tag;
    }

    //设置本地资源
    public MediaFileBean(String path, int iconId) {
        this.mediaPath = path;
        this.iconId = iconId;
    }

    public MediaFileBean(int mediaId, String mediaPath, String resolution, long size, long date, long duration) {
        this.mediaId = mediaId;
        this.mediaPath = mediaPath;
        this.resolution = resolution;
        this.size = size;
        this.date = date;
        this.duration = duration;
    }


    public MediaFileBean(int mediaId, String title, String album, String artist, String mimeType, String path, long size, long duration) {
        this.mediaId = mediaId;
        this.title = title;
        this.album = album;
        this.artist = artist;
        this.mimeType = mimeType;
        this.mediaPath = path;
        this.size = size;
        this.duration = duration;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public void setMediaPath(String mediaPath) {
        this.mediaPath = mediaPath;
        // Also resets fileName to the last path segment. For example, "/sdcard/Music/a.mp3" gives
        // "a.mp3".
        this.fileName = new File(mediaPath).getName();
    }


    public String getMediaPathUri() {
        // Returns the value given to the setter when present. Otherwise built from mediaId by
        // appending it as the last segment of the external audio (audio mime types) or video
        // content URI. For example, id 42 ends the URI in "/42".
        if (!TextUtils.isEmpty(mediaPathUri)) {
            return mediaPathUri;
        }
        Uri base = mimeType != null && mimeType.startsWith("audio/")
                ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        return base.buildUpon().appendPath(String.valueOf(mediaId)).build().toString();
    }

    public void setMediaPathUri(String mediaPathUri) {
        this.mediaPathUri = mediaPathUri;
    }

    public int getMediaId() {
        return mediaId;
    }

    public void setMediaId(int mediaId) {
        this.mediaId = mediaId;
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

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getFileName() {
        // Derived from the path only while empty. After that, only setMediaPath or setFileName
        // change it.
        if (TextUtils.isEmpty(fileName)) {
            this.fileName = new File(mediaPath).getName();
        }
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public int getAlbumId() {
        return albumId;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    /**
     * Uses integer division and strict comparisons. For example, 1,572,864 bytes gives "1M",
     * exactly 1,048,576 gives "1024KB", 500 gives "500B", and zero or negative sizes give the
     * unknown text.
     */
    public String getSizeStr() {
        if (size > 1024 * 1024) {
            return size / 1024 / 1024 + "M";
        } else if (size > 1024) {
            return size / 1024 + "KB";
        } else if (size > 0) {
            return size + "B";
        } else {
            return "未知";
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getTag() {
        return tag;
    }

    /**
     * Compares the other file's time against this one's, which reverses the order. For example,
     * this file at time 100 and the other at 200 returns 1, so this file sorts after the other. A
     * missing file's lastModified is 0, so missing files sort last.
     */
    @Override
    public int compareTo(MediaFileBean o) {
        // 按文件修改时间从新到旧排序
        return Long.valueOf(new File(o.getMediaPath()).lastModified())
                .compareTo(Long.valueOf(new File(getMediaPath()).lastModified()));
    }

    /**
     * Two beans are equal when their paths match, and two null paths count as equal. hashCode uses
     * the same field, which keeps hash-based collections consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MediaFileBean that = (MediaFileBean) o;
        return mediaPath != null ? mediaPath.equals(that.mediaPath) : that.mediaPath == null;
    }

    @Override
    public int hashCode() {
        return mediaPath != null ? mediaPath.hashCode() : 0;
    }
}
