/*
 * Gson TypeToken capturing ArticleBean, identical in meaning to the other ArticleBean tokens.
 */
package com.video.edit.skt.http

import com.google.gson.reflect.TypeToken
import com.video.edit.skt.http.entity.ArticleBean

class ArticleTypeToken2 :TypeToken<ArticleBean>() {
}
