/*
 * Holds a top-level key string shared across this package.
 */
package com.video.edit.skt.ui.activity

val idKey = "id"
