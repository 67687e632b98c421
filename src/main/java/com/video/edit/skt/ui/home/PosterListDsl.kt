/*
 * Attaches a success handler to a poster list request that discards the result, so nothing reacts
 * to it.
 */
package com.video.edit.skt.ui.home

import com.video.edit.skt.http.HttpStateDsl
import com.video.edit.skt.http.entity.PosterListEntity

internal object PosterListDsl : (HttpStateDsl<List<PosterListEntity>>) -> Unit {

    override fun invoke(posterList: HttpStateDsl<List<PosterListEntity>>) {
        posterList.onSuccess(PosterListNoOp)
    }
}
