/*
 * Stand-in for the XXPermissions library: the outcome of a permission request. onGranted gets the
 * granted ones (all tells whether that is every one asked for); onDenied the refused ones.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
