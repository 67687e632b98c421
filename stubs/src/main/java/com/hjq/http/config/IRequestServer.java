/*
 * Stand-in for the EasyHttp library: the server that IRequestApi paths are joined to.
 */
package com.hjq.http.config;

public interface IRequestServer {
    /** Scheme, host and any base path, e.g. "http://localhost:8080/". */
    String getHost();
}
