/*
 * Top-level helpers for text shown from network results: they treat blank text or the literal word
 * null in any letter case as empty, substitute a fallback for such values, strip spaces and line
 * breaks, and round doubles to two decimals. The two printers turn their argument into a string
 * before calling isEmptyStr, so a Kotlin null becomes the text null and counts as empty. Every
 * helper catches exceptions, prints the stack trace and returns a fallback instead of throwing.
 */
@file:JvmName("StringPrintUtilsKt")

package com.video.edit.skt.card

import android.text.TextUtils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

fun isEmptyStr(str: String): Boolean {
    try {
        // Lowercasing makes NULL, Null and null all count as empty, alongside the zero-length
        // case.
        if (TextUtils.isEmpty(str) || "null" == str.lowercase()) {
            return true
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}

fun printNoNullNetRet(str: Any?): String {
    return try {
        // A null argument becomes the text null here, so it yields the fixed request-failure
        // message.
        if (isEmptyStr("$str")) {
            "数据请求失败"
        } else {
            "$str"
        }
    } catch (e: Exception) {
        e.printStackTrace()
        "数据请求失败"
    }
}

fun printNoNull(str: Any?): String {
    return try {
        // Same test as printNoNullNetRet, but empty or null input gives an empty string.
        if (isEmptyStr("$str")) {
            ""
        } else {
            "$str"
        }
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

fun trimStr(str: String): String {
    return try {
        val sb = StringBuffer()
        var i = 0
        val max = str.length
        while (i < max) {
            val chr = str[i]
            // Only space, carriage return and newline are dropped, inner ones included, so "a
            // b\r\n" becomes "ab"; tabs stay.
            if (chr != ' ' && chr != '\r' && chr != '\n') {
                sb.append(chr)
            }
            i++
        }
        sb.toString()
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

fun trimRRStr(str: String): String {
    return try {
        val sb = StringBuffer()
        var i = 0
        val max = str.length
        while (i < max) {
            val chr = str[i]
            // Only carriage returns are removed, so "\r\n" line endings become "\n".
            if (chr != '\r') {
                sb.append(chr)
            }
            i++
        }
        sb.toString()
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

fun doubleFormat(value: Double): Double {
    try {
        // The pattern keeps two decimals, so 3.14159 becomes 3.14; if parsing the formatted text
        // fails, the catch returns the input unchanged.
        val df = DecimalFormat("#.00", DecimalFormatSymbols(Locale.ROOT))
        return df.format(value).toDouble()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return value
}

/**
 * Returns its argument as given.
 */
fun hideStrCenterPhone(str: String): String {
    return str
}
