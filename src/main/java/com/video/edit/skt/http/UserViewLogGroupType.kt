/*
 * Gson TypeToken for a PageListData of VrticleBean, keeping both generic levels at runtime.
 */
package com.video.edit.skt.http

import com.google.gson.reflect.TypeToken
import com.video.edit.skt.http.entity.PageListData
import com.video.edit.skt.http.entity.VrticleBean

class UserViewLogGroupType : TypeToken<PageListData<VrticleBean>>()
