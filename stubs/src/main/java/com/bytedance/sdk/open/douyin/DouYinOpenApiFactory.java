/*
 * Plain stand-in for the Douyin open SDK: sets the SDK up and makes the API for an activity. The
 * Douyin app cannot be reached here, so the API answers as the SDK does when that app is missing:
 * share and authorize send nothing and return false, and publishing is not supported. handleIntent
 * parses a result the Douyin app would send back, carried in the RESP_* extras (type 2 an
 * authorization, 4 a share), and hands it to onResp; any other intent goes to onErrorIntent.
 */
package com.bytedance.sdk.open.douyin;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public final class DouYinOpenApiFactory {
    /** Extras of a result intent: response type, error code and message, auth code, state. */
    public static final String RESP_TYPE = "douyin.resp.type", RESP_ERROR_CODE = "douyin.resp.errorCode",
            RESP_ERROR_MSG = "douyin.resp.errorMsg", RESP_AUTH_CODE = "douyin.resp.authCode", RESP_STATE = "douyin.resp.state";

    private DouYinOpenApiFactory() {
    }

    public static boolean init(DouYinOpenConfig openConfig) {
        return openConfig != null && openConfig.clientKey != null && !openConfig.clientKey.isEmpty();
    }

    public static DouYinOpenApi create(Activity activity) {
        return new DouYinOpenApi() {
            @Override
            public boolean share(Share.Request request) { return false; }

            @Override
            public boolean authorize(Authorization.Request request) { return false; }

            @Override
            public boolean handleIntent(Intent intent, IApiEventHandler handler) {
                int type = intent == null ? 0 : intent.getIntExtra(RESP_TYPE, 0);
                BaseResp resp = null;
                if (type == 2) {
                    Authorization.Response auth = new Authorization.Response();
                    auth.authCode = intent.getStringExtra(RESP_AUTH_CODE);
                    auth.state = intent.getStringExtra(RESP_STATE);
                    resp = auth;
                } else if (type == 4) {
                    Share.Response share = new Share.Response();
                    share.state = intent.getStringExtra(RESP_STATE);
                    resp = share;
                }
                if (resp == null) {
                    if (handler != null) handler.onErrorIntent(intent);
                    return false;
                }
                resp.errorCode = intent.getIntExtra(RESP_ERROR_CODE, 0);
                resp.errorMsg = intent.getStringExtra(RESP_ERROR_MSG);
                resp.extras = intent.getExtras();
                if (handler != null) handler.onResp(resp);
                return true;
            }

            @Override
            public boolean isAppSupportShareToPublish() { return false; }
        };
    }
}
