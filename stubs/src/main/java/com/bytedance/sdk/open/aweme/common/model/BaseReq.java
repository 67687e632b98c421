/*
 * Plain stand-in for the Douyin open SDK: the base of requests sent to the Douyin app.
 */
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseReq {
    public abstract int getType();
}
