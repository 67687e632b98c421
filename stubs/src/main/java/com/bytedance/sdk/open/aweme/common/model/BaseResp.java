/*
 * Plain stand-in for the Douyin open SDK: the base of responses the Douyin app sends back.
 */
package com.bytedance.sdk.open.aweme.common.model;

import android.os.Bundle;

public abstract class BaseResp {
    public int errorCode;
    public String errorMsg;
    public Bundle extras;

    /** 2 for an authorization response, 4 for a share response. */
    public abstract int getType();

    public boolean isSuccess() {
        return errorCode == 0;
    }
}
