/*
 * Fetches the user's card basic info from CommonRepository and later sends it back as a save
 * request, with a companion-held cache linking the two. getCardbasicInfo runs the request on the
 * io scheduler with retries and shows loading around it. It stores each result in
 * mCardbasicInfoResponse and hands it to the callback. saveCardsetBaseInfo reads that cache,
 * flattens its fields into strings and posts them with the user id and mobile from KvUserInfo. A
 * save attempted before any successful fetch never reaches the network.
 */
package com.video.edit.skt.card.utils

import android.content.Context

import com.blankj.utilcode.util.StringUtils
import com.video.edit.skt.card.Constant
import com.video.edit.skt.card.model.CommonRepository
import com.video.edit.skt.card.response.CardbasicInfoResponse
import com.video.edit.skt.card.response.CardsetBaseInfoResponse
import com.video.edit.skt.util.KvUserInfo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.mvp.IView
import me.jessyan.art.utils.ArtUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

class CardbasicInfoUtils {
    companion object {
        /**
         * Shared by both methods: overwritten by each successful fetch, then read by save and by
         * the fetch error path. Results arrive on the main thread, so the writes happen there.
         */
        var mCardbasicInfoResponse: CardbasicInfoResponse? = null

        /**
         * 获取基础信息
         * */
        fun getCardbasicInfo(
            content: Context,
            iview: IView,
            callback: GetCardbasicInfoCallBack
        ) {
            var mModel = ArtUtils.obtainAppComponentFromContext(content)
                .repositoryManager()
                .createRepository(CommonRepository::class.java)

            // The stored user's mobile number fills both request parameters.
            var observable = mModel.CardbasicInfo(
                KvUserInfo.getUserInfo().mobile,
                KvUserInfo.getUserInfo().mobile
            )
                .subscribeOn(Schedulers.io())
                .retryWhen(
                    RetryWithDelay(
                        Constant.RetryWithDelay_maxRetries,
                        Constant.RetryWithDelay_retryDelaySecond
                    )
                )
                .doOnSubscribe {
                    // Placed before subscribeOn(mainThread), so showLoading runs on the main
                    // thread at subscription. The earlier subscribeOn(io) still keeps the request
                    // itself on the io scheduler.
                    iview.showLoading()
                }.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // Runs after success, final error or disposal, so every showLoading is
                    // matched.
                    iview.hideLoading()
                }

            var errorHandler =
                ArtUtils.obtainAppComponentFromContext(content).rxErrorHandler()
            // Errors reach this subscriber only after RetryWithDelay has used up its retries; the
            // base class passes them to the app's rxErrorHandler.
            observable.subscribe(object :
                ErrorHandleSubscriber<CardbasicInfoResponse>(errorHandler) {
                override fun onNext(res: CardbasicInfoResponse) {
                    // The cache is replaced before the callback runs, so the callback and any
                    // later save see the same object.
                    mCardbasicInfoResponse = res
                    if (callback != null) {
                        if (mCardbasicInfoResponse != null) callback.getCardbasicInfo(
                            mCardbasicInfoResponse!!
                        )
                    }
                }

                // On failure the callback still receives the last cached response if there is one,
                // so older data can stay on screen; with no cache, nothing is called back.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    if (callback != null) {
                        if (mCardbasicInfoResponse != null) callback.getCardbasicInfo(
                            mCardbasicInfoResponse!!
                        )
                    }
                }
            })
        }

        /**
         * 保存基础信息
         * */
        fun saveCardsetBaseInfo(
            content: Context,
            iview: IView,
            callback: SaveCardbasicInfoCallBack
        ) {
            // Any exception thrown while building the request lands in the outer catch and is
            // reported as code 0 with a generic message.
            try {
                var mModel = ArtUtils.obtainAppComponentFromContext(content)
                    .repositoryManager()
                    .createRepository(CommonRepository::class.java)

                // Save needs a prior successful fetch. With no cache, or a cache whose data is
                // null, it returns code 0 and a "fetch first" message without making a request.
                if (mCardbasicInfoResponse != null) {
                    if (mCardbasicInfoResponse!!.data == null) {
                        callback.saveCardbasicInfo(0, "请先获取信息")
                        return
                    }
                } else {
                    callback.saveCardbasicInfo(0, "请先获取信息")
                    return
                }

                var mdata = mCardbasicInfoResponse!!.data

                // Id and mobile come from KvUserInfo, not from the cached data.
                var id = KvUserInfo.getUserInfo().id

                // Most fields are turned into Strings by prefixing an empty string; name and
                // company_name are passed as they are.
                var pic = "" + (mdata.pic ?: "")
                if (StringUtils.isEmpty(pic)) {
                    pic = ""
                }

                var store_bg = "" + (mdata.store_bg ?: "")
                if (StringUtils.isEmpty(store_bg)) {
                    store_bg = ""
                }


                var name = mdata.name


                var cover = "" + (mdata.cover ?: "")


                var company_name = mdata.company_name

                var birthday = "" + (mdata.birthday ?: "")


                var sex = "" + (mdata.sex ?: "")


                var mobile = "" + (KvUserInfo.getUserInfo().mobile ?: "")


                var wx = "" + (mdata.wx ?: "")


                var position = "" + (mdata.position ?: "")


                var email = "" + (mdata.email ?: "")


                var province = "" + (mdata.province ?: "")


                var city = "" + (mdata.city ?: "")

                var area = "" + (mdata.area ?: "")

                var address = "" + (mdata.address ?: "")


                var voice = "" + (mdata.voice ?: "")


                var introduction = "" + (mdata.introduction ?: "")


                //一条都为null，处理一下
                var tags: String = ""
                // Each tag is followed by the separator, so ["a", "b"] becomes "a--b--" and an
                // empty list gives "". If iterating throws, the trace is printed and whatever was
                // appended so far is sent.
                var buffer = StringBuffer()//装标签的缓存
                try {
                    mdata.tags.forEach {
                        buffer.append("" + it)
                        buffer.append("--")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                tags = "" + buffer

                var photos: String

                // Same format as tags: photos u1 and u2 become "u1--u2--".
                var photosString = StringBuffer()//装图片的缓存
                try {
                    mdata.photos.forEach {
                        photosString.append("" + it)
                        photosString.append("--")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                photos = "" + photosString

                var video = "" + (mdata.video ?: "")

                var video_pic = "" + (mdata.video_pic ?: "")

                var guide = "" + (mdata.guide ?: "")

                var wx_ewm = "" + (mdata.wx_ewm ?: "")

                var store_name = "" + (mdata.store_name ?: "")

                var telephone = "" + (mdata.telephone ?: "")

                var vr_pic = "" + (mdata.vr_pic ?: "")

                var vr_url = "" + (mdata.vr_url ?: "")


                // Uses the same thread, retry and loading setup as the fetch.
                var observable = mModel.CardsetBaseInfo(
                    id,
                    pic,
                    store_bg,
                    name,
                    cover,
                    company_name,
                    birthday,
                    sex,
                    mobile,
                    wx,
                    position,
                    email,
                    province,
                    city,
                    area,
                    address,
                    voice,
                    introduction,
                    tags,
                    photos,
                    video,
                    video_pic,
                    guide,
                    wx_ewm,
                    store_name,
                    telephone,
                    vr_pic,
                    vr_url
                ).subscribeOn(Schedulers.io())
                    .retryWhen(
                        RetryWithDelay(
                            Constant.RetryWithDelay_maxRetries,
                            Constant.RetryWithDelay_retryDelaySecond
                        )
                    )
                    .doOnSubscribe {
                        iview.showLoading()
                    }.subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally {
                        iview.hideLoading()
                    }

                var errorHandler =
                    ArtUtils.obtainAppComponentFromContext(content).rxErrorHandler()
                // Only onNext is overridden, so a network failure goes to the error handler alone
                // and this callback is not called.
                observable.subscribe(object :
                    ErrorHandleSubscriber<CardsetBaseInfoResponse>(errorHandler) {
                    override fun onNext(response: CardsetBaseInfoResponse) {
                        callback.saveCardbasicInfo(response!!.status, response!!.info)

                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
                callback.saveCardbasicInfo(0, "其他错误")
            }
        }
    }


    //获取信息
    public interface GetCardbasicInfoCallBack {
        fun getCardbasicInfo(response: CardbasicInfoResponse)
    }

    //保存信息
    public interface SaveCardbasicInfoCallBack {
        /**
         * code is the server status for a completed request, or 0 for a local failure; info
         * carries the matching message.
         */
        fun saveCardbasicInfo(code: Int, info: String)
    }




}
