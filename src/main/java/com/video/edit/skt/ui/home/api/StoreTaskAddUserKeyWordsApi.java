/*
 * Describes the "/StoreTask/addUserKeyWords" call: setParam stores the new keyword and returns
 * this; the reply only carries a code and a message.
 */
package com.video.edit.skt.ui.home.api;

import com.hjq.http.config.IRequestApi;

public final class StoreTaskAddUserKeyWordsApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/StoreTask/addUserKeyWords";
    }

    private String name;

    public StoreTaskAddUserKeyWordsApi setParam(String name) {
        this.name = name;
        return this;
    }

    public static final class DataBean {
        private String code;
        private String msg;

        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }
}
