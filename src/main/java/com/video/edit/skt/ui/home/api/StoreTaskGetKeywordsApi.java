/*
 * Describes the "/StoreTask/getKeywords" call, which sends no request fields; its DataBean holds
 * only a code string.
 */
package com.video.edit.skt.ui.home.api;

import com.hjq.http.config.IRequestApi;

public final class StoreTaskGetKeywordsApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/StoreTask/getKeywords";
    }



    public static final class DataBean {

        private String code;

    }

}
