/*
 * Plain stand-in for the Kwai open SDK: the answer to a request sent to the Kwai app.
 */
package com.kwai.opensdk.sdk.model.base;

public class BaseResp {
    public int errorCode;
    public String errorMsg;
}
