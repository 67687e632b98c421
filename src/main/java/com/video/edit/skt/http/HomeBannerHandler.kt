/*
 * Registers a success listener on an HttpStateDsl of paged HomeBannerEntity data, handing the
 * payload to HttpSuccess through HomeBannerSuccessLambda.
 */
package com.video.edit.skt.http

import com.video.edit.skt.http.entity.HomeBannerEntity
import com.video.edit.skt.http.entity.PageListData

class HomeBannerHandler(
    private val onSuccess: HttpSuccess<Any?>
) :
    Function1<HttpStateDsl<PageListData<HomeBannerEntity>>, Unit> {
    override fun invoke(stateDsl: HttpStateDsl<PageListData<HomeBannerEntity>>) {
        stateDsl.onSuccess(HomeBannerSuccessLambda(onSuccess))
    }
}
