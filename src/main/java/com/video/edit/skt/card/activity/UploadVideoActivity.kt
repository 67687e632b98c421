/*
 * Lets the user pick one local video, then uploads a cover image taken from it, then uploads the
 * video itself, and writes both returned URLs into the shared card info held by
 * CardbasicInfoUtils. initData wires the buttons and calls CardbasicInfo, whose response decides
 * whether the empty upload area or the existing cover preview is shown. Opening the gallery needs
 * storage permissions, and the picked file comes back through onActivityResult with request code
 * 188. From there the steps run in a chain: size check, thumbnail extraction, upImageFile,
 * uploadUploadAudio, then saveCardbasicInfo. The cur* fields carry local paths and server URLs
 * from one step to the next, so the cover URL is always set before the video upload starts.
 */
package com.video.edit.skt.card.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.video.edit.skt.R
import com.video.edit.skt.card.BaseEvent
import com.video.edit.skt.card.Constant
import com.video.edit.skt.card.LoadingDialog
import com.video.edit.skt.card.UploadImageFile
import com.video.edit.skt.card.model.CommonRepository
import com.video.edit.skt.card.presenter.UploadVideoPresenter
import com.video.edit.skt.card.response.CardbasicInfoResponse
import com.video.edit.skt.card.response.UploadUploadAudioResonse
import com.video.edit.skt.card.utils.CardbasicInfoUtils
import com.video.edit.skt.card.utils.GSONUtil
import com.video.edit.skt.card.utils.GetVideoThumb
import com.video.edit.skt.card.utils.GlideEngine
import com.video.edit.skt.card.utils.RetrofitCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.android.synthetic.main.activity_upload_video.*
import me.jessyan.art.base.BaseActivity
import me.jessyan.art.mvp.IView
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

/**
 * Screen for one card's video: it is the view for UploadVideoPresenter and also receives the
 * EasyPermissions grant and deny callbacks.
 */
class UploadVideoActivity : BaseActivity<UploadVideoPresenter>(), IView,
    pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {

    companion object {
        /**
         * Starts the screen with no extras, because everything it shows is fetched from the server
         * in initData.
         */
        fun startUploadVideoActivity(mContext: Context) {
            mContext.startActivity(Intent(mContext, UploadVideoActivity::class.java))
        }

        /**
         * Request code passed to EasyPermissions.requestPermissions, which hands it back to
         * onPermissionsGranted or onPermissionsDenied.
         */
        private val LOCATION_FILE_RW = 10001
    }

    /**
     * Both storage permissions must be held before the gallery opens, and the array is spread into
     * the vararg permission calls.
     */
    val perms: Array<String> = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Created on the main thread, so work posted through it runs on the UI thread; the upload
     * callbacks use it to touch views.
     */
    var handler: Handler = Handler()
    /**
     * Placeholder that CardbasicInfo replaces with the server response; the play button reads
     * video and video_pic from it.
     */
    var mCardbasicInfoResponse: CardbasicInfoResponse =
        CardbasicInfoResponse();

    /**
     * Returns the layout id that BaseActivity inflates before initData runs.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_upload_video
    }

    /**
     * addFirstView is called before the card request starts, and the request's callback later
     * calls removeFirstView.
     */
    override fun initData(savedInstanceState: Bundle?) {
        addFirstView()
        handler = Handler()
        toolbar_title.setText("上传视频")
        ImmersionBar.with(this).statusBarView(viewBar).statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .init()
        // Delete button: after the user confirms, blanks both URLs in CardbasicInfoUtils' shared
        // response (not the local mCardbasicInfoResponse) and saves it. It then refetches so the
        // screen returns to the no-cover state.
        UploadVideoActivityupImage2.setOnClickListener {
            var dialog = MaterialDialog(this)
            dialog.title(text = "提示")
            dialog.message(text = "请确认是否删除，不可恢复哦")
                .positiveButton(text = "确定") {
                    // Both the shared response and its data must exist before any field is
                    // written; otherwise only a toast is shown.
                    if (CardbasicInfoUtils.mCardbasicInfoResponse != null && CardbasicInfoUtils.mCardbasicInfoResponse!!.data != null) {
                        curAudioUrl = ""
                        curAudioPicUrl = ""
                        CardbasicInfoUtils.mCardbasicInfoResponse!!.data.video = curAudioUrl
                        CardbasicInfoUtils.mCardbasicInfoResponse!!.data.video_pic =
                            curAudioPicUrl
                        CardbasicInfoUtils.saveCardsetBaseInfo(this, this, object :
                            CardbasicInfoUtils.SaveCardbasicInfoCallBack {
                            override fun saveCardbasicInfo(code: Int, info: String) {
                                ToastUtils.showShort(info)
                                EventBus.getDefault().post(
                                    BaseEvent(
                                        "REFRESH_MYCARDINF",
                                        ""
                                    )
                                )
                                // The refetch returns an empty video_pic, so CardbasicInfo hides
                                // this delete button and shows the upload area again.
                                CardbasicInfo()
                            }
                        })
                    } else {
                        ToastUtils.showShort("用户信息错误请重新登录")
                    }
                }
                .negativeButton(text = "取消") {
                }
            dialog.show()
        }
        //上传
        UploadVideoActivityupImage.setOnClickListener {
            // When a permission is missing, this requests it and returns without opening the
            // gallery; onPermissionsGranted only logs, so the user has to tap again after
            // granting.
            if (!checkPermissions()) {
                LogUtils.e(this.javaClass.name, "用户没有权限")
                pub.devrel.easypermissions.EasyPermissions.requestPermissions(
                    this,
                    "请求程序需要用到的权限",
                    LOCATION_FILE_RW,
                    *perms
                )
                return@setOnClickListener
            }
            chooseVideo()
        }
        UploadVideoActivityShowVideoViewImagePlayBt.setOnClickListener {
            // Playback uses the video stored on the server card, not the cur* values from an
            // upload made on this screen.
            if (StringUtils.isEmpty(mCardbasicInfoResponse.data.video)) {
                ToastUtils.showShort("无视频数据")
                return@setOnClickListener
            }
            playVideo(
                mCardbasicInfoResponse.data.video_pic,
                mCardbasicInfoResponse.data.video
            )
        }
        // First fetch of the card; until it answers, mCardbasicInfoResponse is still the default
        // instance.
        CardbasicInfo()
    }

    private fun checkPermissions(): Boolean {
        return pub.devrel.easypermissions.EasyPermissions.hasPermissions(this, *perms)
    }

    /**
     * Passes the system result on to EasyPermissions, which then calls onPermissionsGranted or
     * onPermissionsDenied on this activity.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        pub.devrel.easypermissions.EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        LogUtils.e("请求失败：" + requestCode)
        LogUtils.e("请求失败：" + GSONUtil.toJson(perms))
        // Permanent denial and ordinary denial show different messages, but both dialogs close the
        // activity when dismissed.
        if (pub.devrel.easypermissions.EasyPermissions.somePermissionPermanentlyDenied(
                this,
                perms
            )
        ) {
            //多次拒绝后，可以使用AppSettingsDialog来引导去打开权限，也可以自己处理
            var dialog = MaterialDialog(this)
            dialog.message(text = "请手动打开永久取消的权限")
                .onDismiss {
                    finish()
                }
            dialog.show();
            return;
        }
        var dialog = MaterialDialog(this)
        dialog.message(text = "请求权限失败，请重新登陆，打开权限")
            .onDismiss {
                finish()
            }
        dialog.show();
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        LogUtils.e("请求成功：" + GSONUtil.toJson(perms))
    }

    /**
     * Deletes the local thumbnail file made for the cover; any exception is caught so teardown
     * goes on.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            File(curAudioPicPath).delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The *Path fields hold local file paths and the *Url fields hold server paths; in spite of
     * the names, they carry the cover image and the video.
     */
    var curAudioPicPath: String = ""
    var curAudioPicUrl: String = ""

    var curAudioPath: String = ""
    var curAudioUrl: String = ""

    /**
     * Opens the gallery limited to videos, with exactly one selection, and the result returns to
     * onActivityResult with code 188. The crop and compress options only apply to images.
     */
    private fun chooseVideo() {
        PictureSelector.create(this)
            .openGallery(com.luck.picture.lib.config.PictureMimeType.ofVideo())
            .imageEngine(GlideEngine.createGlideEngine()).maxSelectNum(1)// 最大图片选择数量
            .minSelectNum(1)// 最小选择数量
            .imageSpanCount(4)// 每行显示个数
            .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
            .previewVideo(true)// 是否可预览视频
            .enablePreviewAudio(false) // 是否可播放音频
            .isCamera(true)// 是否显示拍照按钮
            .enableCrop(true)// 是否裁剪
            .compress(true)// 是否压缩
            .synOrAsy(true)//同步true或异步false 压缩 默认同步
            .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
            .isGif(false)// 是否显示gif图片
            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
            .circleDimmedLayer(true)// 是否圆形裁剪
            .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
            .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
            .openClickSound(false)// 是否开启点击声音
            .minimumCompressSize(100)// 小于100kb的图片不压缩
            .forResult(PictureConfig.CHOOSE_REQUEST) //结果回调onActivityResult code

    }

    /**
     * Builds the presenter from the application component, which supplies the repository manager.
     */
    override fun obtainPresenter(): UploadVideoPresenter {
        return UploadVideoPresenter(me.jessyan.art.utils.ArtUtils.obtainAppComponentFromContext(this))
    }

    /**
     * Uses the shared LoadingDialog singleton, so showLoading and hideLoading calls from different
     * uploads act on the same dialog.
     */
    override fun showLoading() {
        LoadingDialog.getInstance().setDialog(this, "")
    }

    override fun hideLoading() {
        LoadingDialog.getInstance().dismissDialog()
    }

    override fun showMessage(message: String) {
        me.jessyan.art.utils.Preconditions.checkNotNull(message)
        me.jessyan.art.utils.ArtUtils.snackbarText(message)
    }

    /**
     * No message codes are handled here; the message is only null-checked.
     */
    override fun handleMessage(message: me.jessyan.art.mvp.Message) {
        me.jessyan.art.utils.Preconditions.checkNotNull(message)
        when (message.what) {
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result carrying the gallery request code 188 is processed;
        // cancellation does nothing.
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    // Single selection, so index 0 is the only entry; realPath may still be a
                    // content URI string, which the next check converts into a file path.
                    var localFilePath =
                        PictureSelector.obtainMultipleResult(data)[0].realPath;
                    LogUtils.e("选择的视频：" + localFilePath)
                    if (localFilePath.contains("content:/")) {
                        localFilePath = UriUtils.uri2File(Uri.parse(localFilePath)).absolutePath
                    }
                    if (!StringUtils.isEmpty(localFilePath)) {
                        curAudioPath = localFilePath
                        UploadVideoActivityErrInfo.setText("当前文件大小：" + FileUtils.getSize(curAudioPath))
                        LogUtils.e("当前文件大小：" + FileUtils.getSize(curAudioPath))


                        // Compared in bytes: anything over 52,428,800 bytes (50 MiB) is
                        // rejected.
                        val fileL: Long = FileUtils.getFileLength(curAudioPath)
                        if (fileL > 50L * 1024 * 1024) {
                            ToastUtils.showShort("视频文件不能大于50M")
                            return
                        }
                        // Pulls a frame from the video as an image file; only the file callback
                        // continues the chain, through upImageFile.
                        GetVideoThumb.getImageForVideo(curAudioPath, object :
                            GetVideoThumb.OnLoadVideoImageListener {
                            override fun onLoadImage(file: File?) {
                                if (file != null && file.exists()) {
                                    upImageFile(file.absolutePath)
                                } else {
                                    ToastUtils.showShort("获取封面失败，请重新编辑")
                                }
                            }

                            override fun onLoadImageBitmap(bitmap: Bitmap?) {
                            }
                        })
                    } else {
                        ToastUtils.showShort("视频获取失败")
                    }
                }
            }
        }
    }

    /**
     * Loads the card from the server, stores it, and picks the screen state from whether a cover
     * URL exists.
     */
    fun CardbasicInfo() {
        CardbasicInfoUtils.getCardbasicInfo(this, this, object :
            CardbasicInfoUtils.GetCardbasicInfoCallBack {
            override fun getCardbasicInfo(response: CardbasicInfoResponse) {
                removeFirstView()
                mCardbasicInfoResponse = response
                // A status other than 1 or missing data ends the screen, because every later step
                // reads data.
                if (mCardbasicInfoResponse == null || mCardbasicInfoResponse.status != 1 || mCardbasicInfoResponse.data == null) {
                    ToastUtils.showShort(getString(R.string.net_data_err))
                    finish()
                    return
                }
                if (StringUtils.isEmpty(mCardbasicInfoResponse.data.video_pic)) {
                    UploadVideoActivityupImage2.visibility = View.GONE
                    chooseVideoState("无封面")
                } else {
                    UploadVideoActivityupImage2.visibility = View.VISIBLE
                    chooseVideoState("有封面")
                    try {
                        // Loads the remote cover asynchronously into the preview view; the try
                        // only catches errors raised while the request is being set up.
                        Glide.with(this@UploadVideoActivity).asBitmap()
                            .load(mCardbasicInfoResponse.data.video_pic).into(object :
                                SimpleTarget<Bitmap>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    val w: Int = resource.width
                                    val h: Int = resource.height
                                    UploadVideoActivityShowVideoViewImage.setImageBitmap(resource)
                                }
                            })
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * Stores the thumbnail path, shows the preview with Glide loading the video file itself, then
     * uploads the thumbnail as the cover. The video upload starts only after the cover upload
     * succeeds.
     */
    fun upImageFile(localFilePath: String) {
        curAudioPicPath = localFilePath
        try {
            UploadVideoActivityShowVideoViewImageLL.visibility = View.VISIBLE
            Glide.with(this).asBitmap().load(File(curAudioPath))
                .into(UploadVideoActivityShowVideoViewImage)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        me.jessyan.art.utils.ArtUtils.obtainAppComponentFromContext(this)
            .repositoryManager().createRepository(CommonRepository::class.java)
            .upImageFile(File(localFilePath))
            .subscribeOn(Schedulers.io())
            .retryWhen(
                RetryWithDelay(
                    Constant.RetryWithDelay_maxRetries,
                    Constant.RetryWithDelay_retryDelaySecond
                )
            )
            .doOnSubscribe { disposable -> showLoading() }//显示进度条
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { hideLoading() }
            .subscribe(
                object :
                    ErrorHandleSubscriber<UploadImageFile>(me.jessyan.art.utils.ArtUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    override fun onNext(upfile: UploadImageFile) {
                        // Status 1 means the server accepted the cover: its path becomes
                        // curAudioPicUrl and the video upload starts.
                        if (upfile.status == 1) {
                            curAudioPicUrl = upfile.path
                            me.jessyan.art.utils.ArtUtils.snackbarText(
                                "上传封面成功"
                            )
                            uploadUploadAudio()
                        } else {
                            handler.post {
                                me.jessyan.art.utils.ArtUtils.snackbarText(upfile.info)
                            }
                        }
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        handler.post {
                            me.jessyan.art.utils.ArtUtils.snackbarText(
                                "上传失败"
                            )
                        }
                    }
                })
    }

    /**
     * Uploads the video file at curAudioPath through a callback that reports progress while bytes
     * are sent.
     */
    fun uploadUploadAudio() {
        me.jessyan.art.utils.ArtUtils.obtainAppComponentFromContext(this)
            .repositoryManager().createRepository(CommonRepository::class.java).uploadUploadAudio2(
                File(curAudioPath),
                object : RetrofitCallback<UploadUploadAudioResonse>() {
                    // Last percentage pushed to the view, so the UI is only updated when the
                    // whole-number percent changes.
                    var curProgress = 0
                    override fun onLoading(total: Long, progress: Long) {
                        super.onLoading(total, progress)
                        // Example: 512 of 2048 bytes sent gives 0.25 × 100 = 25, which is passed
                        // to setPer as 0.25.
                        val pcent: Int =
                            (progress.toFloat() / total.toFloat() * 100.0f).toInt()
                        LogUtils.e("进度：   " + pcent)
                        if (curProgress != pcent) {
                            curProgress = pcent
                            LogUtils.e("更新progress")
                            handler.post {
//                                设置进度
                                LogUtils.e("更新progress   ${curProgress}")
                                UploadVideoActivityShowVideoViewImage.startLoading()
                                UploadVideoActivityShowVideoViewImage.setPer(curProgress / 100f);
                            }
                        }
                    }

                    override fun onFailure(call: Call<UploadUploadAudioResonse>, t: Throwable) {
                        ToastUtils.showShort("上传失败")
                    }

                    override fun onSuccess(
                        call: Call<UploadUploadAudioResonse>,
                        response: Response<UploadUploadAudioResonse>
                    ) {
                        // On status 1 the returned path becomes curAudioUrl, the card is saved
                        // with both URLs, and the player opens; any other status does nothing.
                        if (response.body()!!.status == 1) {
                            ToastUtils.showShort(
                                response.body()!!.info
                            )
                            curAudioUrl =
                                response.body()!!.path
                            saveCardbasicInfo()
                            playVideo(curAudioPicUrl, curAudioUrl);
                        }
                    }
                })
    }

    /**
     * Writes curAudioUrl and curAudioPicUrl into the shared card info and saves it. When the save
     * returns code 1, it posts a refresh event for other screens and closes this one.
     */
    fun saveCardbasicInfo() {
        if (CardbasicInfoUtils.mCardbasicInfoResponse == null || CardbasicInfoUtils.mCardbasicInfoResponse!!.data == null) {
            ToastUtils.showShort("用户信息错误请重新登录")
        } else {
            CardbasicInfoUtils.mCardbasicInfoResponse!!.data.video = curAudioUrl
            CardbasicInfoUtils.mCardbasicInfoResponse!!.data.video_pic = curAudioPicUrl
            CardbasicInfoUtils.saveCardsetBaseInfo(this, this, object :
                CardbasicInfoUtils.SaveCardbasicInfoCallBack {
                override fun saveCardbasicInfo(code: Int, info: String) {
                    ToastUtils.showShort(info)
                    if (code == 1) {
                        EventBus.getDefault().post(
                            BaseEvent(
                                "REFRESH_MYCARDINF",
                                ""
                            )
                        )
                        finish()
                    }
                }
            })
        }
    }

    /**
     * Switches between the upload area and the cover preview; any other string, such as the one
     * playVideo passes, changes nothing and is only logged.
     */
    fun chooseVideoState(type: String) {
        LogUtils.e(type.toString())
        if (type == "无封面") {
            UploadVideoActivityupImageLL.visibility = View.VISIBLE
            UploadVideoActivityShowVideoViewImageLL.visibility = View.GONE
        } else if (type == "有封面") {
            UploadVideoActivityupImageLL.visibility = View.GONE
            UploadVideoActivityShowVideoViewImageLL.visibility = View.VISIBLE
        }
    }

    /**
     * Opens the player with the given cover and video URL.
     */
    fun playVideo(videoImage: String, videoUrl: String) {
        chooseVideoState("播放")
        VideoPlayActivity.startVideoPlayActivity(this, videoImage, videoUrl);
    }
}
