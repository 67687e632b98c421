/*
 * The card API's reply envelope: status 1 means success, any other value failure, with info as the
 * server's message. Replies that carry data extend it.
 */
package com.video.edit.skt.card.entity;

public class CurJson {
    private int status;
    private String info;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
