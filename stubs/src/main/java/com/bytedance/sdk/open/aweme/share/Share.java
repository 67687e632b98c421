/*
 * Plain stand-in for the Douyin open SDK: the share request and its response.
 */
package com.bytedance.sdk.open.aweme.share;

import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public class Share {
    public static class Request extends BaseReq {
        public MediaContent mMediaContent;
        public String mState;
        public boolean shareToPublish;

        @Override
        public int getType() { return 3; }
    }

    public static class Response extends BaseResp {
        public String state;

        @Override
        public int getType() { return 4; }
    }
}
