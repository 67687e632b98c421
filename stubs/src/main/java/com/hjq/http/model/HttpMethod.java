/*
 * Stand-in for the EasyHttp library: request methods.
 */
package com.hjq.http.model;

public enum HttpMethod {
    GET, POST
}
