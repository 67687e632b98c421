/*
 * Gson TypeToken for List<ArticleListEntity>, the same type that ArticleListTypeToken describes.
 */
package com.video.edit.skt.http

import com.google.gson.reflect.TypeToken
import com.video.edit.skt.http.entity.ArticleListEntity

class BclMaterialListTypeToken :TypeToken<List<ArticleListEntity>>() {
}
