/*
 * Generic Gson TypeToken subclass whose captured type is its declared parameter T.
 */
package com.video.edit.skt.http

import com.google.gson.reflect.TypeToken

class PostHttpTypeToken<T>() :
    TypeToken<T>() {
}
