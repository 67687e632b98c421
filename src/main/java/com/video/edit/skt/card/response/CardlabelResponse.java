/*
 * Tags suggested for the card (Cardlabel).
 */
package com.video.edit.skt.card.response;

import com.video.edit.skt.card.entity.CurJson;
import java.util.ArrayList;
import java.util.List;

/**
 * Tags arrive as plain strings in data. The list starts empty, so it is empty rather than null
 * until set, and getData returns it without copying.
 */
public class CardlabelResponse extends CurJson {
    private List<String> data = new ArrayList<>();

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
