/*
 * Stand-in for the KvPref library: where a KvPrefModel's values are kept.
 */
package com.lzx.pref

import android.content.Context
import android.content.SharedPreferences

interface KvPrefProvider {
    fun get(context: Context, name: String, mode: Int): SharedPreferences
}
