/*
 * Gson TypeToken that captures String for reduce video responses.
 */
package com.video.edit.skt.http

import com.google.gson.reflect.TypeToken

class ReduceVideoTypeToken :
    TypeToken<String>() {
}
