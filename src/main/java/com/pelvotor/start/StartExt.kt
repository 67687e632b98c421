/*
 * Passing values between screens: set puts a value into an Intent or Bundle by its type;
 * argument / argumentNullable read an activity's intent extra or a fragment's argument named
 * after the property; setBack returns RESULT_OK (with an optional filled Intent) and finishes.
 */
package com.pelvotor.start

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Order matters: String before CharSequence picks putString; Bundle before Parcelable keeps
 * putBundle for bundles; Parcelable before Serializable parcels a class that is both. Null removes
 * the key; any other type throws.
 */
operator fun Bundle.set(key: String, value: Any?) {
    when (value) {
        null -> remove(key)
        is String -> putString(key, value)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Boolean -> putBoolean(key, value)
        is Float -> putFloat(key, value)
        is Double -> putDouble(key, value)
        is CharSequence -> putCharSequence(key, value)
        is Bundle -> putBundle(key, value)
        is Parcelable -> putParcelable(key, value)
        is Serializable -> putSerializable(key, value)
        else -> throw IllegalArgumentException("unsupported type ${value.javaClass} for $key")
    }
}

/**
 * Goes through Bundle.set, so the same type rules apply and an unsupported value throws before the
 * intent is changed.
 */
operator fun Intent.set(key: String, value: Any?) {
    val extras = Bundle()
    extras[key] = value
    if (value == null) removeExtra(key) else putExtras(extras)
}

/**
 * Gives Java callers a plain static method, StartExtKt.setExtra(intent, key, value), instead of
 * the operator extension.
 */
@JvmName("setExtra")
fun set(intent: Intent, key: String, value: Any?) {
    intent[key] = value
}

/**
 * 设置RESULT_OK并关闭界面
 */
fun Activity.setBack(block: ((Intent) -> Unit)? = null) {
    if (block == null) {
        setResult(Activity.RESULT_OK)
    } else {
        // The block fills a fresh Intent, which is then sent back with RESULT_OK.
        val intent = Intent()
        block(intent)
        setResult(Activity.RESULT_OK, intent)
    }
    finish()
}

/**
 * Any receiver other than an Activity or Fragment yields null, so the delegates fall back to their
 * default or null.
 */
private fun Any.argumentBundle(): Bundle? = when (this) {
    is Activity -> intent?.extras
    is Fragment -> arguments
    else -> null
}

/**
 * 读取Activity的intent extra或Fragment的argument（key为属性名），没有时为default
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> argument(default: T): ReadOnlyProperty<Any, T> = object : ReadOnlyProperty<Any, T> {
    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        // The bundle is read on every access; a missing bundle, missing key or stored null all
        // give default.
        return (thisRef.argumentBundle()?.get(property.name) as? T) ?: default
    }
}

@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> argumentNullable(): ReadOnlyProperty<Any, T?> = object : ReadOnlyProperty<Any, T?> {
    override fun getValue(thisRef: Any, property: KProperty<*>): T? {
        // Same lookup as argument but without a default, so a missing value reads as null.
        return thisRef.argumentBundle()?.get(property.name) as? T
    }
}
