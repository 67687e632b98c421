/*
 * Holds the callback an adapter uses to report taps on an item by position: onOneClick for a
 * plain tap and onDoubleClick for the second action on the same item.
 */
package com.lansosdk.edit.jk;

public class EditOnDoubleClickListener {

    public interface DoubleClickCallback {
        void onDoubleClick(int position);

        void onOneClick(int position);
    }
}
