/*
 * Marks functions and property accessors, is kept at runtime, and carries no parameters.
 */
package com.video.edit.skt.dialog.action

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
internal annotation class CheckNet
