/*
 * Form entries left by one visitor (godform_data), one page.
 */
package com.video.edit.skt.card.response;

import com.video.edit.skt.card.entity.CurJson;
import com.video.edit.skt.card.entity.PageBean;
import java.util.ArrayList;
import java.util.List;

public class godform_dataResponse extends CurJson {
    /**
     * Starts as an empty ArrayList, so a new object returns an empty list; setData keeps the given
     * reference without copying it.
     */
    private List<DataBean> data = new ArrayList<>();
    /**
     * Stays null until setPage is called.
     */
    private PageBean page;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    /** One form entry. */
    public static class DataBean {
        /**
         * The id is a String, so ids are compared as text.
         */
        private String id;
        private String name;
        private String value;
        /**
         * The time is held as text and is not parsed.
         */
        private String create_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
