/*
 * Wraps reads and writes on the default MMKV instance so that any exception is swallowed: getters
 * fall back to the given default, and setters do nothing.
 */
package com.video.edit.skt.util

import android.text.TextUtils
import com.tencent.mmkv.MMKV

object MMKVUtil {
    @JvmStatic
    fun getString(key: String, defaultValue: String): String {
        var temp: String? = null
        try {
            temp = MMKV.defaultMMKV().getString(key, defaultValue)
        } catch (e: Exception) {
        }
        // A stored empty string also returns defaultValue rather than the stored value.
        return if (TextUtils.isEmpty(temp)) defaultValue else temp!!
    }

    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int {
        var temp: Int? = null
        try {
            temp = MMKV.defaultMMKV().getInt(key, defaultValue)
        } catch (e: Exception) {
        }
        // temp is still null only when the read threw.
        return temp ?: defaultValue
    }

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        var temp: Boolean? = null
        try {
            temp = MMKV.defaultMMKV().getBoolean(key, defaultValue)
        } catch (e: Exception) {
        }
        return temp ?: defaultValue
    }

    @JvmStatic
    fun putString(key: String, value: String) {
        try {
            // The ?. operator skips the write when defaultMMKV() returns null.
            MMKV.defaultMMKV()?.putString(key, value)
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun putInt(key: String, value: Int) {
        try {
            MMKV.defaultMMKV()?.putInt(key, value)
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        try {
            MMKV.defaultMMKV()?.putBoolean(key, value)
        } catch (e: Exception) {
        }
    }
}
