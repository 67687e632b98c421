/*
 * Pairs a category id with an optional isCreated value, and equality compares both.
 */
package com.video.edit.skt.ui.source

data class SourceChangeData(val categoryId: String, val isCreated: String?)
