/*
 * A Gson TypeToken that keeps List<SchoolListBean> at runtime despite generic erasure.
 */
package com.video.edit.skt.http

import com.google.gson.reflect.TypeToken
import com.video.edit.skt.http.entity.SchoolListBean

class SchoolListType : TypeToken<List<SchoolListBean>>()
