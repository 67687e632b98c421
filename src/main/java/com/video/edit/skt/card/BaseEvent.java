/*
 * EventBus message of the card module: an action name such as REFRESH_MYCARDINF, CREATE_ALBUM or
 * CHOOSE_ARTICLE, and the data that goes with it (possibly null).
 */
package com.video.edit.skt.card;

public class BaseEvent {
    private String action;
    private Object data;

    public BaseEvent(String action, Object data) {
        this.action = action;
        this.data = data;
    }

    public String getAction() {
        return action;
    }

    public Object getData() {
        return data;
    }
}
