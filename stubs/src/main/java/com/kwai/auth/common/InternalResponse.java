/*
 * Plain stand-in for the Kwai auth SDK: a successful login's answer, carrying the auth code.
 */
package com.kwai.auth.common;

public class InternalResponse {
    private final String state;
    private final String code;

    public InternalResponse(String state, String code) {
        this.state = state;
        this.code = code;
    }

    public String getState() { return state; }

    public String getCode() { return code; }
}
