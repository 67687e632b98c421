/*
 * Base64 encoding of raw image bytes for the upload parameters, on one line without wrapping.
 */
package com.lansosdk.self.tools.utils.baidu.ai;

import android.util.Base64;

public class Base64Util {

    public static String encode(byte[] from) {
        return from == null ? "" : Base64.encodeToString(from, Base64.NO_WRAP);
    }
}
