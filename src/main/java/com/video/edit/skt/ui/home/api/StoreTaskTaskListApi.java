/*
 * Describes the paged "/StoreTask/TaskList" call: the constructor fixes all seven String query
 * values at creation, and the reply is read into DataBean. DataBean carries page figures and task
 * counts plus a list of rowsDTO rows, and each row may hold a nested StoreDTO reached through
 * getStore. All three levels are plain mutable holders in which no accessor computes or checks
 * anything, and every getter returns the field itself, so a change made through a shared row or
 * store object is seen by everyone holding it.
 */
package com.video.edit.skt.ui.home.api;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * Unlike the other request classes here, values can only be given through the constructor and
 * there are no setters, so asking for another page needs a new instance.
 */
public final   class StoreTaskTaskListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/StoreTask/TaskList";
    }


        /**
         * Every query value is a String, so numbers go in as text; for example, page 2 is passed
         * as String.valueOf(2), which gives "2".
         */
        private String mode;
        private String sort;
        private String order;
        private String limit;
        /**
         * status is a String here, while each returned row exposes status as an Integer, and
         * "1".equals(Integer.valueOf(1)) is false, so convert with Integer.parseInt before
         * comparing across the two.
         */
        private String status;
        private String page;
        /**
         * A null argument for filter or any other value simply leaves that field null.
         */
        private String filter;

        /**
         * There is no no-argument constructor, so every caller must pass all seven values; since
         * they share one type, passing sort and order in swapped positions still compiles and
         * sends each value under the other's name.
         */
        public StoreTaskTaskListApi(String mode, String sort, String order, String limit, String status, String page, String filter) {
            this.mode = mode;
            this.sort = sort;
            this.order = order;
            this.limit = limit;
            this.status = status;
            this.page = page;
            this.filter = filter;
        }

    /**
     * Reply holder with page figures and task counts at the top level and the task rows in rows.
     */
    public static final class DataBean {

        /**
         * These have the same names and Integer type as the counts in the add and delete replies.
         */
        private Integer max_task;
        private Integer count_task;
        /**
         * total and pages stay null when the reply lacks them, so int n = getTotal() throws
         * NullPointerException in that case.
         */
        private Integer total;
        private Integer pages;
        /**
         * curent_page is a String while pages is an Integer, so a comparison needs a parse first;
         * for page "2" of 3 pages, Integer.parseInt("2") < 3 is true. The spelling is kept as
         * written, and the accessors follow it.
         */
        private String curent_page;
        /**
         * rows may be null when absent, so check it before iterating; the element type's lowercase
         * name rowsDTO is used as written.
         */
        private List<rowsDTO> rows;

        public Integer getMax_task() {
            return max_task;
        }

        public void setMax_task(Integer max_task) {
            this.max_task = max_task;
        }

        public Integer getCount_task() {
            return count_task;
        }

        public void setCount_task(Integer count_task) {
            this.count_task = count_task;
        }

        /**
         * Returns the boxed value as stored, with no default of 0 put in its place.
         */
        public Integer getTotal() {
            return total;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public Integer getPages() {
            return pages;
        }

        public void setPages(Integer pages) {
            this.pages = pages;
        }

        /**
         * The accessor names keep the field's spelling, getCurent_page, so a search for any other
         * spelling finds nothing.
         */
        public String getCurent_page() {
            return curent_page;
        }

        public void setCurent_page(String curent_page) {
            this.curent_page = curent_page;
        }

        /**
         * Returns the stored list itself, so a caller's changes to it alter this reply object.
         */
        public List<rowsDTO> getRows() {
            return rows;
        }

        /**
         * Stores the caller's list without copying, so later changes to that list show through
         * getRows.
         */
        public void setRows(List<rowsDTO> rows) {
            this.rows = rows;
        }

        /**
         * Holds one task row of the list reply. Because it is static it can be built without a
         * DataBean, and nearly all of its numbers are Integer and may be null.
         */
        public static class rowsDTO {

            /**
             * id is an Integer, while userid and sec_user_id are Strings; building a
             * comma-separated ids string from rows needs String.valueOf on each id, so 133 and 134
             * join to "133,134".
             */
            private Integer id;
            private String title;
            private String url;
            private String keywords;
            private Integer dcount;
            /**
             * addtime and uptime are kept as Strings on the row, so ordering rows by time needs
             * parsing first.
             */
            private String addtime;
            private String uptime;
            /**
             * status, show_status and today_status are separate Integer fields, and none of them
             * is derived from another in this class.
             */
            private Integer status;
            /**
             * price and max_price are independent Integers, and nothing here keeps price at or
             * below max_price.
             */
            private Integer price;
            private Integer fans;
            private Integer follow;
            private Integer zan;
            private String userid;
            private String username;
            private String head;
            private Integer type;
            /**
             * mode is an Integer here but a String in the add request, so a row's 2 matches the
             * request value "2" only after conversion.
             */
            private Integer mode;
            private Integer store_id;
            /**
             * video_count and the other counters are stored as received, and none is recomputed
             * from rows or from another field.
             */
            private Integer video_count;
            private String sec_user_id;
            private Integer xunpan_count;
            private Integer phone_count;
            private Integer kehu_count;
            private Integer sort_type;
            /**
             * publish_time arrives as an Integer, while the add request sends a value under the
             * same name as a String.
             */
            private Integer publish_time;
            private Integer error_count;
            private String max_cursor;
            private Integer show_status;
            private Integer auto_follow;
            /**
             * no_keywords, video_keyword and desc are the String counterparts of the add request's
             * parameters with the same names.
             */
            private String no_keywords;
            private String logid;
            /**
             * timing and day_count are Integers here but Strings in the add request. Test with
             * Integer.valueOf(1).equals(getTiming()), which gives false for null, rather than
             * getTiming() == 1, which throws on null.
             */
            private Integer timing;
            private Integer day_count;
            /**
             * next_time and end_time are typed Object, so their runtime type depends on what the
             * JSON reader produced; check with instanceof before casting, and expect null.
             */
            private Object next_time;
            private Object end_time;
            private Integer today_status;
            private Integer max_price;
            private String video_keyword;
            private String desc;
            /**
             * check has no counterpart in any request here, and like the other fields it stays
             * null until the reply supplies it or setCheck is called.
             */
            private Integer check;

            public Integer getCheck() {
                return check;
            }

            public void setCheck(Integer check) {
                this.check = check;
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getKeywords() {
                return keywords;
            }

            public void setKeywords(String keywords) {
                this.keywords = keywords;
            }

            public Integer getDcount() {
                return dcount;
            }

            public void setDcount(Integer dcount) {
                this.dcount = dcount;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getUptime() {
                return uptime;
            }

            public void setUptime(String uptime) {
                this.uptime = uptime;
            }

            public Integer getStatus() {
                return status;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }

            public Integer getPrice() {
                return price;
            }

            public void setPrice(Integer price) {
                this.price = price;
            }

            public Integer getFans() {
                return fans;
            }

            public void setFans(Integer fans) {
                this.fans = fans;
            }

            public Integer getFollow() {
                return follow;
            }

            public void setFollow(Integer follow) {
                this.follow = follow;
            }

            public Integer getZan() {
                return zan;
            }

            public void setZan(Integer zan) {
                this.zan = zan;
            }

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getHead() {
                return head;
            }

            public void setHead(String head) {
                this.head = head;
            }

            public Integer getType() {
                return type;
            }

            public void setType(Integer type) {
                this.type = type;
            }

            public Integer getMode() {
                return mode;
            }

            public void setMode(Integer mode) {
                this.mode = mode;
            }

            public Integer getStore_id() {
                return store_id;
            }

            public void setStore_id(Integer store_id) {
                this.store_id = store_id;
            }

            public Integer getVideo_count() {
                return video_count;
            }

            public void setVideo_count(Integer video_count) {
                this.video_count = video_count;
            }

            public String getSec_user_id() {
                return sec_user_id;
            }

            public void setSec_user_id(String sec_user_id) {
                this.sec_user_id = sec_user_id;
            }

            public Integer getXunpan_count() {
                return xunpan_count;
            }

            public void setXunpan_count(Integer xunpan_count) {
                this.xunpan_count = xunpan_count;
            }

            public Integer getPhone_count() {
                return phone_count;
            }

            public void setPhone_count(Integer phone_count) {
                this.phone_count = phone_count;
            }

            public Integer getKehu_count() {
                return kehu_count;
            }

            public void setKehu_count(Integer kehu_count) {
                this.kehu_count = kehu_count;
            }

            public Integer getSort_type() {
                return sort_type;
            }

            public void setSort_type(Integer sort_type) {
                this.sort_type = sort_type;
            }

            public Integer getPublish_time() {
                return publish_time;
            }

            public void setPublish_time(Integer publish_time) {
                this.publish_time = publish_time;
            }

            public Integer getError_count() {
                return error_count;
            }

            public void setError_count(Integer error_count) {
                this.error_count = error_count;
            }

            public String getMax_cursor() {
                return max_cursor;
            }

            public void setMax_cursor(String max_cursor) {
                this.max_cursor = max_cursor;
            }

            public Integer getShow_status() {
                return show_status;
            }

            public void setShow_status(Integer show_status) {
                this.show_status = show_status;
            }

            public Integer getAuto_follow() {
                return auto_follow;
            }

            public void setAuto_follow(Integer auto_follow) {
                this.auto_follow = auto_follow;
            }

            public String getNo_keywords() {
                return no_keywords;
            }

            public void setNo_keywords(String no_keywords) {
                this.no_keywords = no_keywords;
            }

            public String getLogid() {
                return logid;
            }

            public void setLogid(String logid) {
                this.logid = logid;
            }

            public Integer getTiming() {
                return timing;
            }

            public void setTiming(Integer timing) {
                this.timing = timing;
            }

            public Integer getDay_count() {
                return day_count;
            }

            public void setDay_count(Integer day_count) {
                this.day_count = day_count;
            }

            public Object getNext_time() {
                return next_time;
            }

            public void setNext_time(Object next_time) {
                this.next_time = next_time;
            }

            public Object getEnd_time() {
                return end_time;
            }

            public void setEnd_time(Object end_time) {
                this.end_time = end_time;
            }

            public Integer getToday_status() {
                return today_status;
            }

            public void setToday_status(Integer today_status) {
                this.today_status = today_status;
            }

            public Integer getMax_price() {
                return max_price;
            }

            public void setMax_price(Integer max_price) {
                this.max_price = max_price;
            }

            public String getVideo_keyword() {
                return video_keyword;
            }

            public void setVideo_keyword(String video_keyword) {
                this.video_keyword = video_keyword;
            }

            /**
             * Returns the nested store object itself rather than a copy, so edits made through it
             * change this row's store.
             */
            public StoreDTO getStore() {
                return store;
            }

            public void setStore(StoreDTO store) {
                this.store = store;
            }

            /**
             * Declared after its accessors, this field is null when the row carries no store
             * object.
             */
            private StoreDTO store;

            /**
             * Holds the store details nested in a row. Its fields use camelCase names such as
             * storeName and taskCount, unlike the row's snake_case names, so the two levels follow
             * different naming styles and neither should be renamed to match the other.
             */
            public static class StoreDTO {

                /**
                 * The store's own id is separate from the row's store_id, and this class never
                 * checks that the two agree.
                 */
                private Integer id;
                private String storeName;
                private Integer agentId;
                /**
                 * The store has its own price, separate from the row's price and max_price.
                 */
                private Integer price;
                private String username;
                private String password;
                private String addtime;
                private Integer status;
                /**
                 * outDate and addtime are Strings, so comparing them as times needs parsing first.
                 */
                private String outDate;
                /**
                 * uptime is an Object here but a String on the row, so the two cannot be compared
                 * without a type check.
                 */
                private Object uptime;
                private Integer taskCount;
                private Integer isRepeat;
                private Integer xhsCount;
                private Integer dyCount;
                private String baiduAk;
                private Integer ksCount;
                /**
                 * mSessionId keeps its leading lowercase m, and its accessors getmSessionId and
                 * setmSessionId match it, so renaming one without the others breaks callers.
                 */
                private String mSessionId;
                private String pcSessionId;
                private String rules;
                private Integer bzCount;
                private Integer loginStatus;
                /**
                 * loginStatus and authStatus are separate Integer flags, so test them with equals
                 * on a boxed value to avoid unboxing a null.
                 */
                private Integer authStatus;
                private Integer openUserIp;

                public Integer getId() {
                    return id;
                }

                public void setId(Integer id) {
                    this.id = id;
                }

                public String getStoreName() {
                    return storeName;
                }

                public void setStoreName(String storeName) {
                    this.storeName = storeName;
                }

                public Integer getAgentId() {
                    return agentId;
                }

                public void setAgentId(Integer agentId) {
                    this.agentId = agentId;
                }

                public Integer getPrice() {
                    return price;
                }

                public void setPrice(Integer price) {
                    this.price = price;
                }

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public String getPassword() {
                    return password;
                }

                public void setPassword(String password) {
                    this.password = password;
                }

                public String getAddtime() {
                    return addtime;
                }

                public void setAddtime(String addtime) {
                    this.addtime = addtime;
                }

                public Integer getStatus() {
                    return status;
                }

                public void setStatus(Integer status) {
                    this.status = status;
                }

                public String getOutDate() {
                    return outDate;
                }

                public void setOutDate(String outDate) {
                    this.outDate = outDate;
                }

                public Object getUptime() {
                    return uptime;
                }

                public void setUptime(Object uptime) {
                    this.uptime = uptime;
                }

                public Integer getTaskCount() {
                    return taskCount;
                }

                public void setTaskCount(Integer taskCount) {
                    this.taskCount = taskCount;
                }

                public Integer getIsRepeat() {
                    return isRepeat;
                }

                public void setIsRepeat(Integer isRepeat) {
                    this.isRepeat = isRepeat;
                }

                public Integer getXhsCount() {
                    return xhsCount;
                }

                public void setXhsCount(Integer xhsCount) {
                    this.xhsCount = xhsCount;
                }

                public Integer getDyCount() {
                    return dyCount;
                }

                public void setDyCount(Integer dyCount) {
                    this.dyCount = dyCount;
                }

                public String getBaiduAk() {
                    return baiduAk;
                }

                public void setBaiduAk(String baiduAk) {
                    this.baiduAk = baiduAk;
                }

                public Integer getKsCount() {
                    return ksCount;
                }

                public void setKsCount(Integer ksCount) {
                    this.ksCount = ksCount;
                }

                public String getmSessionId() {
                    return mSessionId;
                }

                public void setmSessionId(String mSessionId) {
                    this.mSessionId = mSessionId;
                }

                public String getPcSessionId() {
                    return pcSessionId;
                }

                public void setPcSessionId(String pcSessionId) {
                    this.pcSessionId = pcSessionId;
                }

                public String getRules() {
                    return rules;
                }

                public void setRules(String rules) {
                    this.rules = rules;
                }

                public Integer getBzCount() {
                    return bzCount;
                }

                public void setBzCount(Integer bzCount) {
                    this.bzCount = bzCount;
                }

                public Integer getLoginStatus() {
                    return loginStatus;
                }

                public void setLoginStatus(Integer loginStatus) {
                    this.loginStatus = loginStatus;
                }

                public Integer getAuthStatus() {
                    return authStatus;
                }

                public void setAuthStatus(Integer authStatus) {
                    this.authStatus = authStatus;
                }

                public Integer getOpenUserIp() {
                    return openUserIp;
                }

                public void setOpenUserIp(Integer openUserIp) {
                    this.openUserIp = openUserIp;
                }
            }
        }
    }
}
