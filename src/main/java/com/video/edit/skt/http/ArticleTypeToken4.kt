/*
 * Gson TypeToken capturing ArticleBean as the target type of a response.
 */
package com.video.edit.skt.http

import com.google.gson.reflect.TypeToken
import com.video.edit.skt.http.entity.ArticleBean

class ArticleTypeToken4 :TypeToken<ArticleBean>() {
}
