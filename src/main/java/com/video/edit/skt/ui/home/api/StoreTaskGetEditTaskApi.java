/*
 * Describes the "/StoreTask/getEditTask" call: setParam stores the id of the task to edit and
 * returns this. The reply carries the task itself (rows), the system keywords and the store's own
 * keywords; the same reply shape also comes back from "/StoreTask/getKeywords" for a new task.
 * keywordBean and StoreKeywordDTO also serve as the screen's chip models, whose status is 0
 * unselected, 1 selected or 2 the "+自定义" entry.
 */
package com.video.edit.skt.ui.home.api;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public final class StoreTaskGetEditTaskApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/StoreTask/getEditTask";
    }

    private String id;

    public StoreTaskGetEditTaskApi setParam(String id) {
        this.id = id;
        return this;
    }

    /**
     * A system keyword shown as a chip.
     */
    public static class keywordBean {
        private String name;
        private Integer status;

        public keywordBean(String name, Integer status) {
            this.name = name;
            this.status = status;
        }

        public String getName() {
            return name;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }
    }

    public static final class DataBean {
        private RowsDTO rows;
        private List<String> system_word;
        private List<StoreKeywordDTO> store_keyword;

        public RowsDTO getRows() {
            return rows;
        }

        public List<String> getSystem_word() {
            return system_word;
        }

        public List<StoreKeywordDTO> getStore_keyword() {
            return store_keyword;
        }

        public static final class RowsDTO {
            private Integer id;
            private String title;
            private String url;
            private Integer status;

            public Integer getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public Integer getStatus() {
                return status;
            }
        }

        public static class StoreKeywordDTO {
            private Integer id;
            private String keyword;
            private Integer store_id;
            private Integer status;

            public StoreKeywordDTO(Integer id, String keyword, Integer store_id, Integer status) {
                this.id = id;
                this.keyword = keyword;
                this.store_id = store_id;
                this.status = status;
            }

            public Integer getId() {
                return id;
            }

            public String getKeyword() {
                return keyword;
            }

            public void setKeyword(String keyword) {
                this.keyword = keyword;
            }

            public Integer getStore_id() {
                return store_id;
            }

            public Integer getStatus() {
                return status;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }
        }
    }
}
