/*
 * Stand-in for the KvPref library: a named group of persisted properties. Each delegate reads
 * and writes the SharedPreferences that the provider gives for the model's name; objects are
 * stored as JSON through the Serializer given to initKvPref.
 */
package com.lzx.pref

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class KvPrefModel(val kvPrefName: String, private val provider: KvPrefProvider) {

    companion object {
        /** true: every write is committed at once; false: applied in the background. */
        var isCommitProperties: Boolean = false
        /** true: keys are the property names in upper case. */
        var isKeyUpperCase: Boolean = false
        internal lateinit var context: Application
        internal lateinit var serializer: Serializer

        internal val isInitialized get() = ::context.isInitialized

        fun initKvPref(context: Application, serializer: Serializer) {
            this.context = context
            this.serializer = serializer
        }
    }

    val kvPreferences: SharedPreferences by lazy {
        check(isInitialized) { "KvPrefModel.initKvPref has not run" }
        provider.get(context, kvPrefName, Context.MODE_PRIVATE)
    }
}

internal fun prefKey(property: KProperty<*>, key: String?, upperCase: Boolean): String {
    val k = key ?: property.name
    return if (upperCase) k.uppercase() else k
}

internal fun SharedPreferences.Editor.save(commit: Boolean) {
    if (commit) commit() else apply()
}

fun KvPrefModel.booleanPref(default: Boolean = false, key: String? = null): ReadWriteProperty<KvPrefModel, Boolean> =
    object : ReadWriteProperty<KvPrefModel, Boolean> {
        override fun getValue(thisRef: KvPrefModel, property: KProperty<*>): Boolean =
            thisRef.kvPreferences.getBoolean(prefKey(property, key, KvPrefModel.isKeyUpperCase), default)

        override fun setValue(thisRef: KvPrefModel, property: KProperty<*>, value: Boolean) =
            thisRef.kvPreferences.edit().putBoolean(prefKey(property, key, KvPrefModel.isKeyUpperCase), value)
                .save(KvPrefModel.isCommitProperties)
    }

fun KvPrefModel.stringPref(default: String = "", key: String? = null): ReadWriteProperty<KvPrefModel, String> =
    object : ReadWriteProperty<KvPrefModel, String> {
        override fun getValue(thisRef: KvPrefModel, property: KProperty<*>): String =
            thisRef.kvPreferences.getString(prefKey(property, key, KvPrefModel.isKeyUpperCase), default) ?: default

        override fun setValue(thisRef: KvPrefModel, property: KProperty<*>, value: String) =
            thisRef.kvPreferences.edit().putString(prefKey(property, key, KvPrefModel.isKeyUpperCase), value)
                .save(KvPrefModel.isCommitProperties)
    }
