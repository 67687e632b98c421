/*
 * Stand-in for the KvPref library: turns stored objects into JSON text and back.
 */
package com.lzx.pref

import java.lang.reflect.Type

interface Serializer {
    fun serializeToJson(value: Any?): String

    fun deserializeFromJson(json: String?, type: Type): Any
}
