/*
 * Plain stand-in for the Kwai open SDK: the base of requests sent to the Kwai app.
 */
package com.kwai.opensdk.sdk.model.base;

public abstract class BaseReq {
    public String sessionId;
    public String transaction;
    private String[] platformArray;

    public void setPlatformArray(String[] platformArray) { this.platformArray = platformArray; }

    public String[] getPlatformArray() { return platformArray; }
}
