/*
 * Supplies preferences backed by MMKV: if its root directory is not set it initializes MMKV with
 * the context, then returns a single-process instance for the given name.
 */
package com.video.edit.skt.util

import android.content.Context
import android.content.SharedPreferences
import com.lzx.pref.KvPrefProvider
import com.tencent.mmkv.MMKV

open class MmKvPref : KvPrefProvider{

    override fun get(context: Context, name: String, mode: Int): SharedPreferences {
        if (MMKV.getRootDir().isNullOrEmpty()) {
            MMKV.initialize(context)
        }
        return MMKV.mmkvWithID(name, MMKV.SINGLE_PROCESS_MODE)
    }

}
