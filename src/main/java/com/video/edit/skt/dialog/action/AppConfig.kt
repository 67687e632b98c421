/*
 * Returns fixed build values as constants: a release build with debug off, version 1.1.2 with code
 * 23, and the package name.
 */
package com.video.edit.skt.dialog.action

object AppConfig {

    fun isDebug(): Boolean {
        return false
    }

    fun getVersionName(): String {
        return "1.1.2"
    }

    fun getVersionCode(): Int {
        return 23
    }

    fun getBuildType(): String {
        return "release"
    }

    fun getPackageName(): String {
        return "com.video.edit.skt"
    }
}
