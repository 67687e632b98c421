/*
 * Stand-in for the base library's AnimAction: window animation styles for dialogs. ANIM_BOTTOM
 * slides the window in from the bottom and out again (the framework's input-method animation).
 */
package com.lib.base.action;

public interface AnimAction {
    int ANIM_BOTTOM = android.R.style.Animation_InputMethod;
}
