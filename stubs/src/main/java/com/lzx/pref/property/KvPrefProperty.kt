/*
 * Stand-in for the KvPref library: a property kept as JSON text, read back as the given type,
 * with default while nothing is stored.
 */
package com.lzx.pref.property

import com.lzx.pref.KvPrefModel
import com.lzx.pref.prefKey
import com.lzx.pref.save
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class KvPrefProperty<T : Any>(
    private val clazz: KClass<T>,
    private val type: Type,
    private val isCommit: Boolean,
    private val key: String?,
    private val isKeyUpperCase: Boolean,
    private val default: T
) : ReadWriteProperty<KvPrefModel, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: KvPrefModel, property: KProperty<*>): T {
        val json = thisRef.kvPreferences.getString(prefKey(property, key, isKeyUpperCase), null)
        if (json.isNullOrEmpty()) return default
        return clazz.javaObjectType.cast(KvPrefModel.serializer.deserializeFromJson(json, type)) ?: default
    }

    override fun setValue(thisRef: KvPrefModel, property: KProperty<*>, value: T) {
        thisRef.kvPreferences.edit()
            .putString(prefKey(property, key, isKeyUpperCase), KvPrefModel.serializer.serializeToJson(value))
            .save(isCommit)
    }
}
