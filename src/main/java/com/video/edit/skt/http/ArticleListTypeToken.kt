/*
 * Subclasses Gson's TypeToken so List<ArticleListEntity> keeps its element type at runtime.
 */
package com.video.edit.skt.http

import com.google.gson.reflect.TypeToken
import com.video.edit.skt.http.entity.ArticleListEntity

class ArticleListTypeToken :TypeToken<List<ArticleListEntity>>() {
}
