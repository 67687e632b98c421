/*
 * Describes the "/StoreTask/getKeyNowords" call, which sends no fields. The reply carries the
 * system's and the store's excluded words (words a lead must not contain). keywordBean and
 * StoreKeywordDTO also serve as the screen's chip models, whose status is 0 unselected, 1
 * selected or 2 the "+自定义" entry.
 */
package com.video.edit.skt.ui.home.api;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public final class StoreTaskGetKeyNowordsApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/StoreTask/getKeyNowords";
    }

    /**
     * A system excluded word shown as a chip.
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
        private List<String> system_noword;
        private List<StoreKeywordDTO> store_keynoword;

        public List<String> getSystem_noword() {
            return system_noword;
        }

        public List<StoreKeywordDTO> getStore_keynoword() {
            return store_keynoword;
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
