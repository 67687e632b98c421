/*
 * What the add-follow-up screen shows (godFollowBefore): the customer's name and avatar and the
 * user's saved follow-up phrases.
 */
package com.video.edit.skt.card.response;

import com.video.edit.skt.card.entity.CurJson;
import java.util.ArrayList;
import java.util.List;

public class GodFollowBeforeResponse extends CurJson {
    private String nickName;
    private String headImg;
    private List<String> divContent = new ArrayList<>();

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public List<String> getDivContent() {
        return divContent;
    }

    public void setDivContent(List<String> divContent) {
        this.divContent = divContent;
    }
}
