/*
 * Holds one mutable string; equality and copy come from the data class.
 */
package com.video.edit.skt.ui.activity

data class Select(var str: String)
