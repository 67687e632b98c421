/*
 * Gson TypeToken that captures the nested generic PageListData<HomeBannerEntity> so both type
 * levels are kept.
 */
package com.video.edit.skt.http

import com.google.gson.reflect.TypeToken
import com.video.edit.skt.http.entity.HomeBannerEntity
import com.video.edit.skt.http.entity.PageListData

class HomeBannerTypeToken :
    TypeToken<PageListData<HomeBannerEntity>>() {
}
