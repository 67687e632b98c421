/*
 * Declares a single no-argument operation, doCancel, for implementers to supply.
 */
package com.lansosdk.self.pritedex.jk;

public interface JJActionObject {

    public void doCancel();
}
