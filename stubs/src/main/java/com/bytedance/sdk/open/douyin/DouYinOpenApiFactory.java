/*
 * Plain stand-in for the Douyin open SDK: sets the SDK up and makes the API for an activity. The
 * Douyin app cannot be reached here, so the API answers as the SDK does when that app is missing:
 * share and authorize send nothing and return false, publishing is not supported, and an intent
 * never carries a Douyin result, so handleIntent passes it to onErrorIntent.
 */
package com.bytedance.sdk.open.douyin;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public final class DouYinOpenApiFactory {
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
                if (handler != null) handler.onErrorIntent(intent);
                return false;
            }

            @Override
            public boolean isAppSupportShareToPublish() { return false; }
        };
    }
}
