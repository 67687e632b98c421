/*
 * Subclasses Gson's TypeToken so List<CategoryBean>, element type included, survives erasure.
 */
package com.video.edit.skt.http

import com.google.gson.reflect.TypeToken
import com.video.edit.skt.http.entity.CategoryBean

class CategoryListTypeToken8 :TypeToken<List<CategoryBean>>() {
}
