/*
 * Exposes the inherited WXCallbackActivity behaviour under this package without adding any code.
 */
package com.video.edit.skt.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
