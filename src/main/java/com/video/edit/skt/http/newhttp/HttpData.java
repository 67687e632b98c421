/*
 * Envelope of an EasyHttp reply: a code (200, or 1 for some task replies), a message, and the
 * payload in data or, for paged task lists, in rows. Fields the reply lacks stay null.
 */
package com.video.edit.skt.http.newhttp;

public class HttpData<T> {
    private Integer code;
    private String msg;
    private T data;
    private T rows;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public T getRows() {
        return rows;
    }
}
