/*
 * Implements every OnLSEditListener callback as an empty body, so a subclass overrides only the
 * events it needs.
 */
package com.lansosdk.self.pritedex.jk;

public class OnLSEditSimpleListener implements OnLSEditListener {
    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(final int percent) {
    }

    @Override
    public void onFinished(final String path) {
    }

    @Override
    public void onFail() {
    }
}
