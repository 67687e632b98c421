/*
 * Serves as the success handler for poster lists and ignores the list it receives.
 */
package com.video.edit.skt.ui.home

import com.video.edit.skt.http.entity.PosterListEntity

internal object PosterListNoOp : (List<PosterListEntity>) -> Unit {

    override fun invoke(list: List<PosterListEntity>) {
    }
}
