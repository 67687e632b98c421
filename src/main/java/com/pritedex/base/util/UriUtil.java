/*
 * Turns a file into a Uri other apps can read: a FileProvider content Uri (authority
 * "<package>.fileprovider") on API 24 and later, a file Uri before that or when no provider is
 * declared. When an intent is given, it gets the read/write grant flags.
 */
package com.pritedex.base.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class UriUtil {

    public static Uri getUri(Context context, Intent intent, File file) {
        if (intent != null) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            } catch (Exception e) {
                // 未声明FileProvider时退回file Uri
            }
        }
        return Uri.fromFile(file);
    }
}
