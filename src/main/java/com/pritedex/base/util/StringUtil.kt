/*
 * Treats null and zero-length strings as empty; whitespace-only strings are not empty.
 */
package com.pritedex.base.util

object StringUtil {

    fun isEmpty(s: String?): Boolean {
        return s == null || s.isEmpty()
    }

}
