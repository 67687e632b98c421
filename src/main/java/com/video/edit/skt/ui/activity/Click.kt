/*
 * Defines a one-method callback that receives a single string value.
 */
package com.video.edit.skt.ui.activity

interface Click {
    fun click(data: String)
}
