/*
 * Subclasses Gson's TypeToken to describe ArticleBean as the type to parse.
 */
package com.video.edit.skt.http

import com.google.gson.reflect.TypeToken
import com.video.edit.skt.http.entity.ArticleBean

class ArticleTypeToken10 :TypeToken<ArticleBean>() {
}
