package com.video.edit.skt.dialog.action

/**
 * 权限校验
 **/
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
internal annotation class Permissions(vararg val value: String)
