/*
 * Plain stand-in for the Douyin open SDK: the calls an activity makes to the Douyin app.
 */
package com.bytedance.sdk.open.douyin.api;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.share.Share;

public interface DouYinOpenApi {
    /** Sends the request to the Douyin app; false when it could not be sent. */
    boolean share(Share.Request request);

    boolean authorize(Authorization.Request request);

    /** Parses a result the Douyin app sent back and hands it to the handler. */
    boolean handleIntent(Intent intent, IApiEventHandler handler);

    boolean isAppSupportShareToPublish();
}
