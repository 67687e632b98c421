/*
 * Lets a JS bridge call back into the page and ask the host to handle back presses.
 */
package com.pritedex.base.fragment

interface OnFrBackListener {
    fun androidCallJs(vararg data: Any?)
    fun onBackClick(): Boolean
}
