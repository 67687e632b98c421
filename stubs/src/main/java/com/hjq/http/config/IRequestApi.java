/*
 * Stand-in for the EasyHttp library: one request. getApi gives the path (joined to the server's
 * host) or a full URL; the object's own fields, except static and transient ones, are the
 * request's parameters.
 */
package com.hjq.http.config;

public interface IRequestApi {
    String getApi();
}
