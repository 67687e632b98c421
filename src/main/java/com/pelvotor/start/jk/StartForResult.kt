/*
 * Callback that receives an activity result code and Intent data, which may be null.
 */
package com.pelvotor.start.jk

import android.content.Intent

interface StartForResult {
    fun result(code: Int,data: Intent?);
}
