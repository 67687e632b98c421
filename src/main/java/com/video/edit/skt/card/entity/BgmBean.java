/*
 * Background music of the card (bgmList): whether it is on (is_bgm 1) and the tracks, act 1
 * marking the chosen one.
 */
package com.video.edit.skt.card.entity;

import java.util.ArrayList;
import java.util.List;

public class BgmBean extends CurJson {
    /**
     * 1 means music is on; any other value, including the default 0 when the field is absent,
     * means off.
     */
    private int is_bgm;
    /**
     * Starts as an empty list, so getList returns null only if null is set through setList.
     */
    private List<MusicBean> list = new ArrayList<>();

    public int getIs_bgm() {
        return is_bgm;
    }

    public void setIs_bgm(int is_bgm) {
        this.is_bgm = is_bgm;
    }

    public List<MusicBean> getList() {
        return list;
    }

    public void setList(List<MusicBean> list) {
        this.list = list;
    }

    /** One track; isPlay is the local preview flag. */
    public static class MusicBean {
        private int id;
        private String name;
        private String time;
        private String url;
        private String pic;
        /**
         * Act 1 marks the chosen track; the other tracks carry a different value.
         */
        private int act;
        /**
         * The preview flag starts false on every new bean; it changes only through setPlay.
         */
        private boolean isPlay;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getAct() {
            return act;
        }

        public void setAct(int act) {
            this.act = act;
        }

        public boolean isPlay() {
            return isPlay;
        }

        public void setPlay(boolean isPlay) {
            this.isPlay = isPlay;
        }
    }
}
