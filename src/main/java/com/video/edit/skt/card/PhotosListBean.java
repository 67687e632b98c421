/*
 * A page of albums (photosList) or of one album's photos (photosCateList, name being the album's
 * name).
 */
package com.video.edit.skt.card;

import com.video.edit.skt.card.entity.CurJson;
import com.video.edit.skt.card.entity.PageBean;
import java.util.ArrayList;
import java.util.List;

/**
 * The status and info that the album screen checks before it uses the list are inherited from
 * CurJson.
 */
public class PhotosListBean extends CurJson {
    private String name;
    /**
     * The album screen treats a missing page as the last page. Otherwise it ends paging when fewer
     * than pageSize items arrive.
     */
    private PageBean page;
    /**
     * Starts as an empty list, so a bean that is never filled gives an empty list, not null.
     */
    private List<Data> list = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    /**
     * Returns the list itself, not a copy; the album screen hands it to its adapter.
     */
    public List<Data> getList() {
        return list;
    }

    public void setList(List<Data> list) {
        this.list = list;
    }

    /** An album (pic its cover, photos_count its size) or a photo; isChoose is the local selection flag. */
    public static class Data {
        private int id;
        private String name;
        private String pic;
        /**
         * Held as text, not a number; the album screen keeps only its digits when it reports the
         * showcase size.
         */
        private String photos_count;
        private boolean isChoose;

        public Data() {
        }

        /**
         * Used for the album screen's create tile: the name is empty and pic stays null.
         */
        public Data(String name) {
            this.name = name;
        }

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

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getPhotos_count() {
            return photos_count;
        }

        public void setPhotos_count(String photos_count) {
            this.photos_count = photos_count;
        }

        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean isChoose) {
            this.isChoose = isChoose;
        }
    }
}
