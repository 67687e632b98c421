/*
 * Generic Gson TypeToken base; callers subclass it with a concrete T, as in
 * object : PostSuccessTypeToken<ArticleBean>() {}, so that T is captured.
 */
package com.video.edit.skt.http

import com.google.gson.reflect.TypeToken

abstract class PostSuccessTypeToken<T>() :
    TypeToken<T>() {
}
