/*
 * A Gson TypeToken that keeps List<CategoryBean> at runtime despite generic erasure.
 */
package com.video.edit.skt.http

import com.google.gson.reflect.TypeToken
import com.video.edit.skt.http.entity.CategoryBean

class SchoolTypeListType : TypeToken<List<CategoryBean>>()
