/*
 * Converts text to and from backslash-u escapes of four hex digits, one escape per UTF-16 char.
 */
package com.pritedex.base.util.encode

import java.util.regex.Pattern

object UnicodeUtils {

    fun encode(src: String): String {
        val builder = StringBuilder()
        for (index in src.indices) {
            // For 'A' (code 65) this gives "41", which is padded below to "0041".
            var hexString = Integer.toHexString(src[index].code)
            // every escape carries four hex digits so that decode can read it back
            if (hexString.length < 4) hexString = hexString.padStart(4, '0')
            builder.append("\\u").append(hexString)
        }
        return builder.toString()
    }

    fun decode(text: String): String {
        val pattern = Pattern.compile("\\\\u([0-9a-fA-F]{4})")
        val matcher = pattern.matcher(text)
        val sb = StringBuffer(text.length)
        while (matcher.find()) {
            matcher.group(1)?.let {
                // An escape of 0041 parses as 65 and yields 'A'; appendReplacement and appendTail
                // copy the text outside escapes unchanged.
                val ch = it.toInt(16).toChar()
                matcher.appendReplacement(sb, java.util.regex.Matcher.quoteReplacement(ch.toString()))
            }
        }
        matcher.appendTail(sb)
        return sb.toString()
    }
}
