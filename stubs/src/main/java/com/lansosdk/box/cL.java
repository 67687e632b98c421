/* Plain stand-in for the video engine SDK: the event callback handed to the native bridge. */
package com.lansosdk.box;

public interface cL {
    void a(Object source, long value);
}
