/*
 * Plain stand-in for the Tencent search SDK: the common part of a web-service answer (status 0
 * means success).
 */
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
    public int status = -1;
    public String message;
}
