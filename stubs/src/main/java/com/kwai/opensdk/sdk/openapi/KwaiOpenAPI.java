/*
 * Plain stand-in for the Kwai open SDK: sends share requests to the Kwai app. The app cannot be
 * reached here, so sendReq sends nothing and returns false, as the SDK does when it is not
 * installed, and no answer comes to the listeners.
 */
package com.kwai.opensdk.sdk.openapi;

import android.app.Activity;
import android.content.Context;

import com.kwai.opensdk.sdk.model.base.BaseReq;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class KwaiOpenAPI {
    private final String openAPISessionId = UUID.randomUUID().toString();
    private final List<IKwaiAPIEventListener> listeners = new ArrayList<>();

    public KwaiOpenAPI(Context context) {
    }

    public String getOpenAPISessionId() {
        return openAPISessionId;
    }

    public boolean sendReq(BaseReq req, Activity activity) {
        return false;
    }

    public void addKwaiAPIEventListerer(IKwaiAPIEventListener listener) {
        listeners.add(listener);
    }

    public void removeKwaiAPIEventListerer() {
        listeners.clear();
    }
}
