/*
 * Generic Gson TypeToken base; callers subclass it with a concrete T, as in
 * object : PostHttpTypeToken<ArticleBean>() {}, so that T is captured.
 */
package com.video.edit.skt.http

import com.google.gson.reflect.TypeToken

abstract class PostHttpTypeToken<T>() :
    TypeToken<T>() {
}
