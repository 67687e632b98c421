/*
 * What to share: a web link (url with title, content and a thumbnail from fileUrl or resId), or
 * an image (fileUrl, a local path or a remote url, or a File).
 */
package com.pritedex.umeng.bean;

import android.content.Context;

import java.io.File;

public class ShareData {
    private Context context;
    private String title, content, url, fileUrl;
    private int resId;
    private File file;

    /**
     * 分享图片
     */
    public ShareData(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public ShareData(Context context, String fileUrl) {
        this.context = context;
        this.fileUrl = fileUrl;
    }

    public ShareData(Context context, File file) {
        this.context = context;
        this.file = file;
    }

    /**
     * 分享链接url，缩略图为fileUrl
     */
    public ShareData(Context context, String fileUrl, String title, String content, String url) {
        this.context = context;
        this.title = title;
        this.content = content;
        this.url = url;
        this.fileUrl = fileUrl;
    }

    /**
     * 分享链接，缩略图为资源图片
     */
    public ShareData(Context context, int resId, String title, String content, String url) {
        this.context = context;
        this.resId = resId;
        this.title = title;
        this.content = content;
        this.url = url;
    }

    public Context getContext() {
        return context;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public int getResId() {
        return resId;
    }

    public File getFile() {
        return file;
    }
}
