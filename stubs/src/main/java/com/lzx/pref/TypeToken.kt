/*
 * Stand-in for the KvPref library: captures a generic type, as in object : TypeToken<T>() {}.type.
 */
package com.lzx.pref

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class TypeToken<T> {
    val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}
