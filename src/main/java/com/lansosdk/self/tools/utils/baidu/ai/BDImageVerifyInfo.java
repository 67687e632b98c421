/*
 * Gson model of the image audit reply: conclusionType (1 passes), the list of findings in data,
 * each with its message, and error_msg on failure.
 */
package com.lansosdk.self.tools.utils.baidu.ai;

import java.util.List;

public class BDImageVerifyInfo {
    private String error_msg;
    private int conclusionType;
    private List<BaiduImageVerifyInfoBean> data;

    public String getError_msg() {
        return error_msg;
    }

    public int getConclusionType() {
        return conclusionType;
    }

    public List<BaiduImageVerifyInfoBean> getData() {
        return data;
    }

    public static class BaiduImageVerifyInfoBean {
        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
