/* Plain stand-in for the video engine SDK: thrown for a file the engine cannot read. */
package com.lansosdk.box;

public class LSOFileNotSupportException extends Exception {
    public LSOFileNotSupportException(String message) {
        super(message);
    }
}
