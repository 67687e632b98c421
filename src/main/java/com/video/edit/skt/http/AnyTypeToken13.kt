/*
 * Gson TypeToken for Any, for a response parsed without a specific type.
 */
package com.video.edit.skt.http

import com.google.gson.reflect.TypeToken

class AnyTypeToken13 :TypeToken<Any>() {
}
