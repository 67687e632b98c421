package com.video.edit.skt.dialog.action

/**
 * 防抖动
 **/
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
internal annotation class SingleClick(
    val value: Long = 1000L //点击间隔，单位ms
)
