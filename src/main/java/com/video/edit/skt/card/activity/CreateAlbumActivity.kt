/*
 * Lets the user name a new album and pick a square-cropped cover image, then uploads the image and
 * creates the album on the server. Clicks on the cover view open the gallery picker with request
 * code 188, and onActivityResult stores the chosen local path in pic and previews it. The create
 * button checks both inputs, then calls upImageFile, whose success callback stores the server path
 * in iamgeUrl and chains into creatAlbum. Both requests show and hide the loading indicator and
 * deliver results on the main thread.
 */
package com.video.edit.skt.card.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.video.edit.skt.R
import com.video.edit.skt.card.BaseEvent
import com.video.edit.skt.card.Constant
import com.video.edit.skt.card.isEmptyStr
import com.video.edit.skt.card.UploadImageFile
import com.video.edit.skt.card.entity.CurJson
import com.video.edit.skt.card.model.CommonRepository
import com.video.edit.skt.card.utils.GlideEngine
import com.video.edit.skt.util.DpUtils
import com.video.edit.skt.util.RoundedCornersTransformation
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import me.jessyan.art.utils.ArtUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay
import org.greenrobot.eventbus.EventBus

/**
 * Handles clicks for both the create button and the cover image itself, so it registers itself as
 * the listener for each.
 */
class CreateAlbumActivity : MyBaseActivity(), View.OnClickListener {
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_creat_album
    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.toolbar_title).text = "创建相册"
        ImmersionBar.with(this)
            .statusBarView(findViewById(R.id.viewBar))
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .init()
        findViewById<TextView>(R.id.tvCreate).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivPic).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tvCreate -> {
                // The name is trimmed only for this check, so a name of "   " becomes "" and is
                // rejected with a toast.
                if(TextUtils.isEmpty(findViewById<EditText>(R.id.edtName).text.toString().trim())){
                    ToastUtils.showShort("请输入相册名称")
                    return
                }
                // pic is only set in onActivityResult, so creating is blocked until an image has
                // been picked.
                if(TextUtils.isEmpty(pic)){
                    ToastUtils.showShort("请上传相册背景图")
                    return
                }
                upImageFile()
            }
            R.id.ivPic -> {
                // Opens single-image selection with the camera allowed and cropping locked to 1:1;
                // the result comes back through onActivityResult under request code 188.
                PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .selectionMode(PictureConfig.SINGLE)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .previewImage(true)
                    .isCamera(true)
                    .enableCrop(true)
                    .withAspectRatio(1, 1)
                    .minimumCompressSize(100)
                    .forResult(PictureConfig.CHOOSE_REQUEST)
            }
        }
    }

    /**
     * Server path returned by the upload; creatAlbum sends it as the album cover.
     */
    var iamgeUrl: String = ""

    /**
     * Uploads the picked file at pic on the IO scheduler, retrying failed attempts with the delay
     * and count set in Constant.
     */
    fun upImageFile() {
        ArtUtils.obtainAppComponentFromContext(this).repositoryManager()
            .createRepository(CommonRepository::class.java)
            .upImageFile(File(pic))
            .subscribeOn(Schedulers.io())
            .retryWhen(
                RetryWithDelay(
                    Constant.RetryWithDelay_maxRetries, Constant.RetryWithDelay_retryDelaySecond
                )
            )                // 遇到错误时重试, 第一个参数为重试几次, 第二个参数为重试的间隔
            .doOnSubscribe {                            //显示进度条
                // This runs on the main thread because of the subscribeOn(mainThread) that follows
                // it, so it can safely touch the UI.
                showLoading()
            }.subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // Runs on success, error or disposal, so the loading indicator never stays on
                // screen.
                hideLoading()
            }
            .subscribe(object :
                ErrorHandleSubscriber<UploadImageFile>(ArtUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                override fun onNext(upfile: UploadImageFile) {
                    // The album is created only when status is 1 and code is 0. With status 1 and
                    // any other code nothing happens, and no toast is shown.
                    if (upfile.status == 1) {
                        if (upfile.code == 0) {
                            iamgeUrl = upfile.path
                            creatAlbum()
                        }
                    } else {
                        ToastUtils.showShort(upfile.info)
                    }
                }
            })
    }

    /**
     * Local file path of the picked image, or null until a pick succeeds.
     */
    var pic: String? = null
    /**
     * Sends the untrimmed name text together with the uploaded path. The server's info message is
     * shown whatever the status is.
     */
    private fun creatAlbum() {
        ArtUtils.obtainAppComponentFromContext(this).repositoryManager()
            .createRepository(CommonRepository::class.java)
            .createPhotosCate(
                findViewById<EditText>(R.id.edtName).text.toString(),
                iamgeUrl
            )
            .subscribeOn(Schedulers.io())
            .retryWhen(
                RetryWithDelay(
                    Constant.RetryWithDelay_maxRetries, Constant.RetryWithDelay_retryDelaySecond
                )
            )                // 遇到错误时重试, 第一个参数为重试几次, 第二个参数为重试的间隔
            .doOnSubscribe {                            //显示进度条
                showLoading()
            }.subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                hideLoading()
            }
            .subscribe(object :
                ErrorHandleSubscriber<CurJson>(ArtUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                override fun onNext(response: CurJson) {
                    ToastUtils.showShort(response.info)
                    if (response.status == 1) {
                        // Subscribers can use the "CREATE_ALBUM" event to refresh album lists
                        // before this screen closes.
                        EventBus.getDefault().post(BaseEvent("CREATE_ALBUM", ""))
                        this@CreateAlbumActivity.finish()
                    }
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks leave pic and the preview unchanged.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    val selectList: List<LocalMedia> =
                        PictureSelector.obtainMultipleResult(data)
                    // The cropped file is preferred. If there is no crop output, it falls back to
                    // the original file path. Only the first entry is read, because selection mode
                    // allows one image.
                    var path = selectList[0].cutPath
                    if (path == null || isEmptyStr(path)) {
                        path = selectList[0].realPath
                    }
                    // If both paths are empty, pic keeps its earlier value, and a toast is shown
                    // instead.
                    if (path == null || isEmptyStr(path)) {
                        ToastUtils.showShort("选择错误")

                    } else {
                        pic = path
                        if (!TextUtils.isEmpty(pic)) {
                            // Shows the picked file in the cover view, center-cropped with 1dp
                            // rounded corners on all sides, and a placeholder while it loads.
                            Glide.with(mContext)
                                .load(pic)
                                .apply(
                                    RequestOptions()
                                        .transforms(
                                            CenterCrop(),
                                            RoundedCornersTransformation(
                                                DpUtils.convertDpToPixel(1F, mContext).toInt(), 0,
                                                RoundedCornersTransformation.CornerType.ALL
                                            )
                                        ).placeholder(R.drawable.image_empty00)

                                )
                                .into(findViewById<ImageView>(R.id.ivPic))
                        }
                    }

                }

            }
        }
    }
}
