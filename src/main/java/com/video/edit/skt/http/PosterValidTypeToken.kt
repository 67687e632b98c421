/*
 * Gson TypeToken that captures Boolean for parsing poster validity responses.
 */
package com.video.edit.skt.http

import com.google.gson.reflect.TypeToken

class PosterValidTypeToken :
    TypeToken<Boolean>() {
}
