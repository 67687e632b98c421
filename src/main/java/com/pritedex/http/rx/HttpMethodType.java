/*
 * How a request is sent: form POST, POST with the parameters as a JSON body, POST of a prepared
 * JSON string, GET with query parameters, and a single-file multipart upload.
 */
package com.pritedex.http.rx;

public enum HttpMethodType {
    HttpPost, HttpPostJson, HttpBodyJson, HttpGetUseUrl, HttpPostSingleFileUseUrl
}
