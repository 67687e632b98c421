/*
 * Gson TypeToken for a list of ArticleListEntity, keeping the element type.
 */
package com.video.edit.skt.http

import com.google.gson.reflect.TypeToken
import com.video.edit.skt.http.entity.ArticleListEntity

class UserMaterialArticleListType : TypeToken<List<ArticleListEntity>>()
