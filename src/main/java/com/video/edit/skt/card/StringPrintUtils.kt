/*
 * Declares an empty singleton object with no members, state or behavior.
 */
package com.video.edit.skt.card

object StringPrintUtils {

}
