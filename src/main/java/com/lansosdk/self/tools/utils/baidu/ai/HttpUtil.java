/*
 * Builds requests for HttpObject. It picks the content type and charset, appends the access token
 * as a query parameter, and starts the request at once. The running HttpObject is returned so
 * callers can cancel it. The overloads chain from the fewest arguments down to postGeneralUrl.
 */
package com.lansosdk.self.tools.utils.baidu.ai;

import com.pritedex.base.jk.OnListener;

public class HttpUtil {

    public static HttpObject post(String generalUrl, String accessToken, String params, OnListener<String> onResultListener) {
        // Uses form encoding when no content type is given.
        return post(generalUrl, accessToken, TYPE_URLENCODED, params, onResultListener);
    }

    public static final String TYPE_URLENCODED = "application/x-www-form-urlencoded";
    public static final String TYPE_JSON = "application/json;charset=utf-8";

    public static HttpObject post(String generalUrl, String accessToken, String contentType, String params, OnListener<String> onResultListener) {
        String encoding = "UTF-8";
        // Any URL containing "nlp" uses GBK for both the body and the reply. The image endpoints
        // here do not match, so they use UTF-8.
        if (generalUrl.contains("nlp")) {
            // NLP接口使用GBK编码
            encoding = "GBK";
        }

        return post(generalUrl, accessToken, contentType, params, encoding, onResultListener);
    }

    public static HttpObject post(String generalUrl, String accessToken, String contentType, String params, String encoding, OnListener<String> onResultListener) {
        // The token is appended without escaping, so generalUrl must not already carry a query
        // string, or a second "?" would be added.
        generalUrl += "?access_token=" + accessToken;

        return postGeneralUrl(generalUrl, contentType, params, encoding, onResultListener);
    }

    public static HttpObject postGeneralUrl(String generalUrl, String contentType, String params, String encoding, OnListener<String> onResultListener) {
        HttpObject httpObject = new HttpObject(generalUrl, contentType, params, encoding);
        // The object returned is already running.
        return httpObject.start(onResultListener);
    }
}
