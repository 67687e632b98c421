/*
 * EventBus event asking the visitor radar to show the page with the given tab index.
 */
package com.video.edit.skt.util

data class NoticeRadarIndexEvent(val index: Int)
