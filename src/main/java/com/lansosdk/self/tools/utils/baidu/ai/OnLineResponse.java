/*
 * Gson model of the image-processing reply: the Base64 results (foreground, image, labelmap,
 * scoremap) and, on failure, error_code and error_msg, plus the request's log_id.
 */
package com.lansosdk.self.tools.utils.baidu.ai;

import com.google.gson.annotations.SerializedName;

public class OnLineResponse {
    private String foreground;
    private String image;
    private String labelmap;
    private String scoremap;
    @SerializedName("error_code")
    private int errorCode;
    private String error_msg;
    @SerializedName("log_id")
    private long logId;

    public String getForeground() {
        return foreground;
    }

    public String getImage() {
        return image;
    }

    public String getLabelmap() {
        return labelmap;
    }

    public String getScoremap() {
        return scoremap;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getError_msg() {
        return error_msg;
    }

    public long getLogId() {
        return logId;
    }
}
