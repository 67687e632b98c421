/*
 * Handles the server reply to an album rename. The reply's info text is always toasted. Only a
 * status of 1 writes edtName into data and redraws the activity's adapter, which must be non-null
 * at that point.
 */
package com.video.edit.skt.card.activity

import com.blankj.utilcode.util.ToastUtils
import com.video.edit.skt.card.PhotosListBean
import com.video.edit.skt.card.entity.CurJson

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * Description:修改相册名称返回
 */
class MyAlbumSetNameSubscriber(private val data: PhotosListBean.Data, private val edtName: String, private val context: MyAlbumActivity, errorHandler: RxErrorHandler) : ErrorHandleSubscriber<CurJson>(errorHandler) {
    override fun onNext(response: CurJson) {
        ToastUtils.showShort(response.info);
        if (response.status == 1) {
            data.name = edtName
            context.mAdapter!!.notifyDataSetChanged()
        }
    }
}
