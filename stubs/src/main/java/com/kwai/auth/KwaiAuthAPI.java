/*
 * Plain stand-in for the Kwai auth SDK: sends login requests to the Kwai apps. None of the apps
 * named in a request can be reached here, so a request ends as the SDK ends it when they are not
 * installed: onFailed with the request's state, on the main thread.
 */
package com.kwai.auth;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.kwai.auth.login.kwailogin.KwaiAuthRequest;

public final class KwaiAuthAPI {
    private static final int ERR_NOT_INSTALLED = -1;
    private static KwaiAuthAPI instance;
    private KwaiAuthAPI() {
    }

    public static synchronized void init(Application application) {
        if (instance == null) instance = new KwaiAuthAPI();
    }

    /** Throws until init has been called. */
    public static synchronized KwaiAuthAPI getInstance() {
        if (instance == null) throw new IllegalStateException("KwaiAuthAPI.init was not called");
        return instance;
    }

    public boolean sendRequest(Activity activity, KwaiAuthRequest request, ILoginListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onFailed(request.getState(), ERR_NOT_INSTALLED, "kwai app not installed");
        });
        return false;
    }
}
