/*
 * Edits the signed-in user's card profile: intro text, tags, a grid of photos and one recorded
 * voice clip. initData wires every control and then calls CardbasicInfo, which fills the text,
 * tags and grid from the server and downloads any existing voice into the one local WAV file.
 * Recording runs through the RecordStatus state machine in updateRecordStatus, with a one-second
 * handler tick. Stop uploads the WAV and keeps the returned remote path in curAudioPath. Saving
 * uploads local photos one by one through uploaduploadFiles, rewrites those grid cells to remote
 * paths, then saveCardbasicInfo copies everything into CardbasicInfoUtils.mCardbasicInfoResponse
 * and closes on success.
 */
package com.video.edit.skt.card.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.internal.FlowLayout
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.maple.recorder.recording.AudioChunk
import com.maple.recorder.recording.AudioRecordConfig
import com.maple.recorder.recording.MsRecorder
import com.maple.recorder.recording.PullTransport
import com.maple.recorder.recording.Recorder
import com.video.edit.skt.R
import com.video.edit.skt.card.BaseEvent
import com.video.edit.skt.card.Constant
import com.video.edit.skt.card.DownloadListener
import com.video.edit.skt.card.LoadingDialog
import com.video.edit.skt.card.UploadImageFile
import com.video.edit.skt.card.adapter.GridImageAdapter
import com.video.edit.skt.card.isEmptyStr
import com.video.edit.skt.card.model.CommonRepository
import com.video.edit.skt.card.presenter.PersonSetPresenter
import com.video.edit.skt.card.printNoNull
import com.video.edit.skt.card.response.CardbasicInfoResponse
import com.video.edit.skt.card.response.CardsetBaseInfoResponse
import com.video.edit.skt.card.response.UploadUploadAudioResonse
import com.video.edit.skt.card.utils.CardbasicInfoUtils
import com.video.edit.skt.card.utils.GSONUtil
import com.video.edit.skt.card.utils.GlideEngine
import com.video.edit.skt.util.DownLoadFileUtils
import com.video.edit.skt.util.ProjectUtils

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileInputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import kotlinx.android.synthetic.main.activity_person_set.*

import me.jessyan.art.base.BaseActivity
import me.jessyan.art.mvp.IView
import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils
import me.jessyan.art.utils.Preconditions
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus

import pub.devrel.easypermissions.EasyPermissions

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Screen for the profile card. It is both the MVP view for PersonSetPresenter and the
 * EasyPermissions callback target for the audio permission.
 */
class PersonSetActivity : BaseActivity<PersonSetPresenter>(), IView,
    EasyPermissions.PermissionCallbacks {
    /**
     * Main-thread handler created in initData. It drives the recording timer and moves download
     * and upload callbacks back onto the UI thread, so nothing may touch it before initData runs.
     */
    lateinit var handler: Handler
    /**
     * Grid position tapped last; onActivityResult writes a single picked image into this cell.
     */
    var curChooseImageIndex = 0
    /**
     * Local copy of the loaded profile, replaced by the server response in CardbasicInfo; its tag
     * list is edited on this screen and copied into the shared info on save.
     */
    var mCardbasicInfoResponse = CardbasicInfoResponse()
    /**
     * Set to true when the trailing add cell of the grid is tapped.
     */
    var isAddPhoto = false //是否添加了图片

    /**
     * Photo grid adapter built in initData before CardbasicInfo fills it; its data is the only
     * record of which photos are local files and which are remote paths.
     */
    private lateinit var mGridImageAdapter: GridImageAdapter

    /**
     * The string template turns a null argument into the text "null" rather than failing.
     */
    fun LogE(str:String?){
        LogUtils.e("${str}")
    }

    /**
     * Only the microphone permission is needed; every record button checks it before touching the
     * recorder.
     */
    val perms =
        arrayOf(Manifest.permission.RECORD_AUDIO)

    /**
     * Forwarding to EasyPermissions is what makes onPermissionsGranted or onPermissionsDenied fire
     * for requests made with LOCATION_FILE_RW.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * True only when every entry in perms is already granted.
     */
    private fun checkPermissions(): Boolean {
        return EasyPermissions.hasPermissions(this, *perms)
    }

    /**
     * Both branches only show a dialog and never retry the request; the user must tap a record
     * button again afterwards.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        LogE("请求失败：$requestCode")
        LogE("请求失败：${GSONUtil.toJson(perms)}")
        //请求多项权限第一次被拒绝或第一次被永久拒绝，都返回onPermissionsDenied.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            MaterialDialog(this).show {
                message(text = "请手动打开永久取消的权限")
                onDismiss {
                }
            }
        } else {
            MaterialDialog(this).show {
                message(text = "请求权限失败，请打开权限才能设置语音")
                onDismiss {
                }
            }
        }
    }

    /**
     * Only confirms with a toast; recording does not start until the user taps again.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Some permissions have been granted
        LogE("请求成功：${GSONUtil.toJson(perms)}")
        ToastUtils.showShort("语音权限设置成功")
    }


    /**
     * LOCATION_FILE_RW is the request code used for every microphone permission request on this
     * screen.
     */
    companion object {
        private const val LOCATION_FILE_RW = 10001
        @JvmStatic
        fun startPersonSetActivity(mContext: Context) {
            val intent = Intent(mContext, PersonSetActivity::class.java)
            mContext.startActivity(intent)
        }
    }

    /**
     * Two results come back here: the picture selector, handled only on RESULT_OK, and the tag
     * chooser, which sits in the else branch and so is handled only when the result code is not
     * RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                val selectList = PictureSelector.obtainMultipleResult(data)
                // An empty selection leaves the grid untouched.
                if (selectList.size <= 0) {
                    return
                }
                // A single pick replaces the tapped cell. Cropping is turned on only for single
                // selection, so the cropped path is preferred and the real path is the fallback.
                if (selectList.size == 1) {
                    //优先使用裁剪后的路径，否则使用原图路径
                    var path: String? = selectList[0].cutPath
                    if (path == null || isEmptyStr(path)) {
                        path = selectList[0].realPath
                    }

                    if (path == null || isEmptyStr(path)) {
                        ToastUtils.showShort("选择错误")
                        return
                    }

                    LogUtils.e("当前选择的：" + path)
                    // The non-null assertion relies on curChooseImageIndex still being a valid
                    // position in the adapter.
                    val item = mGridImageAdapter.getItem(curChooseImageIndex)!!
                    item.path = path
                    item.isLocalFile = true

                    // Filling the trailing add cell appends a fresh empty cell while below
                    // MaxNumber. Example: two photos plus an add cell gives size 3; tapping index
                    // 2 fills it, and since 3 is below MaxNumber a new add cell lands at index 3.
                    if (curChooseImageIndex == mGridImageAdapter.data.size - 1 && mGridImageAdapter.data.size < mGridImageAdapter.MaxNumber) {
                        mGridImageAdapter.addData(GridImageAdapter.GridImageBean("", false))
                    }
                    mGridImageAdapter.notifyItemChanged(curChooseImageIndex)
                } else if (selectList.size > 1) {
                    // Multi-selection turns off cropping, so only realPath is used for each pick.
                    val selectImaImages: MutableList<GridImageAdapter.GridImageBean> = ArrayList()
                    for (localMedia in selectList) {
                        selectImaImages.add(
                            GridImageAdapter.GridImageBean(
                                localMedia.realPath, true
                            )
                        )
                    }
                    mGridImageAdapter.remove(mGridImageAdapter.data.size - 1)
                    mGridImageAdapter.addData(selectImaImages)

                    if (mGridImageAdapter.data.size < mGridImageAdapter.MaxNumber) {
                        mGridImageAdapter.addData(GridImageAdapter.GridImageBean("", false))
                    }
                }
            }
        } else if (requestCode == CardChooseTagActivity.CardChooseTagActivity_Ret_Code) {
            // The non-null data, the unchecked cast and the missing extra all fall inside this
            // try, so a bad result only prints a stack trace and leaves the tags unchanged.
            try {
                val list = data!!.getSerializableExtra(CardChooseTagActivity.TAG_KEY) as List<String>
                // Only the local copy changes here; the shared info receives the tags in
                // saveCardbasicInfo.
                mCardbasicInfoResponse!!.data.tags = list
                updateTabLabel()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Resume is passed through: updateRecordStatus resumes the recorder and stores Recording
     * again. Init shows the same preview UI as Stop but performs no upload; it is used once an
     * existing voice has been downloaded.
     */
    enum class RecordStatus {
        NoStart,
        Recording,
        //暂停录制
        Pause,
        //继续录制
        Resume,
        Stop,
        //停止录制可预览
        Init
    }

    /**
     * Order matters here. Old audio is cleared before the recorder opens the file, handler and
     * recorder exist before any listener can fire, and the adapter is built before CardbasicInfo
     * fills it.
     */
    override fun initData(savedInstanceState: Bundle?) {
        addFirstView()
        toolbar_title.text = "我的简介"
        ImmersionBar.with(this)
            .statusBarView(viewBar)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .init()

        //删除之前的录制文件
        try {
            // Recording, download, playback and upload all share this one fixed path, so deleting
            // it means a stale clip never shows up as the new one.
            val file = File(getVoicePath())
            file.delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        curRecordStatus = RecordStatus.NoStart

        handler = Handler()
        // The recorder is created once and bound to the voice file; every re-recording reuses it.
        recorder = getRecorder() //获取录音器

        personSetActivityPlayBt.setOnClickListener {
            dialogPlay(File(getVoicePath()))
        }

        // The centre button cycles NoStart to Recording, Recording to Pause, and Pause back to
        // Recording through Resume. In Stop and Init the button is hidden and those states are
        // ignored here.
        day_center_iv!!.setOnClickListener {
            if (!checkPermissions()) {
                EasyPermissions.requestPermissions(
                    this,
                    "请求程序需要用到的权限",
                    LOCATION_FILE_RW,
                    *perms
                )
            } else {
                if (curRecordStatus == RecordStatus.Recording) {
                    updateRecordStatus(RecordStatus.Pause)
                } else if (curRecordStatus == RecordStatus.Pause) {
                    updateRecordStatus(RecordStatus.Resume)
                } else if (curRecordStatus == RecordStatus.NoStart) {
                    updateRecordStatus(RecordStatus.Recording)
                }
            }
        }

        // Delete throws away the clip. It resets the state, stops the recorder (exceptions are
        // swallowed when it is not running), stops playback and the timer, restores the first-run
        // UI, and clears the voice on the server right away.
        personSetActivityRecordRightTopDelBt.setOnClickListener {
            curRecordStatus = RecordStatus.NoStart
            try {
                recorder!!.stopRecording()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            stopPlay()
            handler!!.removeCallbacks(addRecoundTimeRun)
            personSetActivityRecordTopTv.text = "语音介绍能给人留下深刻印象"
            day_center_iv.setImageResource(R.drawable.ic_record_start_bt)
            personSetActivityPlayingLL.visibility = View.GONE
            personSetActivityRecordRightTopBt.visibility = View.GONE
            personSetActivityRecordRightTopBt.text = "完成"

            personSetActivityRecordRightTopDelBt.visibility = View.GONE
            personSetActivityRecordingBottomTv.visibility = View.VISIBLE
            personSetActivityRecordingBottomTv.text = "点击录制"
            day_center_iv.visibility = View.VISIBLE

            personSetActivityPlayBt.visibility = View.GONE

            // Cleared before the request, so the server receives an empty voice value and a later
            // save also sends an empty one.
            curAudioPath = ""
            //清空已保存的语音信息
            ArtUtils.obtainAppComponentFromContext(this).repositoryManager()
                .createRepository(CommonRepository::class.java)!!
                .saveVoiceInfo(curAudioPath)
                .subscribeOn(Schedulers.io())
                .retryWhen(
                    RetryWithDelay(
                        Constant.RetryWithDelay_maxRetries,
                        Constant.RetryWithDelay_retryDelaySecond
                    )
                )
                .doOnSubscribe {
                    showLoading()
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    hideLoading()
                }.subscribe(object : ErrorHandleSubscriber<CardsetBaseInfoResponse>(
                    ArtUtils.obtainAppComponentFromContext(this)
                        .rxErrorHandler()
                ) {
                    override fun onNext(res: CardsetBaseInfoResponse) {

                        if (res.status == 1) {

                        } else {
                            ToastUtils.showShort(res.info)
                        }
                    }
                })
        }

        //录制完成
        personSetActivityRecordRightTopBt.setOnClickListener {
            // The same button means "done" while recording or paused and "re-record" once stopped
            // or previewing, matching the label set in updateRecordStatus.
            if (!checkPermissions()) {
                EasyPermissions.requestPermissions(
                    this,
                    "请求程序需要用到的权限",
                    LOCATION_FILE_RW,
                    *perms
                )
            } else {
                if (curRecordStatus == RecordStatus.Stop ||
                    curRecordStatus == RecordStatus.Init
                ) {
                    // Playback is stopped and hidden before recording restarts on the same file
                    // the player is reading.
                    stopPlay()
                    personSetActivityPlayBt.visibility = View.GONE
                    personSetActivityPlayingLL.visibility = View.GONE
                    updateRecordStatus(RecordStatus.Recording)

                } else {
                    updateRecordStatus(RecordStatus.Stop)
                }
            }
        }

        // The current tags go to the chooser as JSON; the edited list comes back in
        // onActivityResult.
        textAdd.setOnClickListener {
            val intent =
                Intent(this@PersonSetActivity, CardChooseTagActivity::class.java)
            intent.putExtra(
                CardChooseTagActivity.TAG_KEY,
                GsonUtils.toJson(mCardbasicInfoResponse.data.tags)
            )
            startActivityForResult(intent, CardChooseTagActivity.CardChooseTagActivity_Ret_Code)
        }

        // Second entry point to the chooser, shown instead of textAdd when the first tag is empty.
        textAddFirst.setOnClickListener {
            val intent =
                Intent(this@PersonSetActivity, CardChooseTagActivity::class.java)
            intent.putExtra(
                CardChooseTagActivity.TAG_KEY,
                GsonUtils.toJson(mCardbasicInfoResponse!!.data.tags)
            )
            startActivityForResult(intent, CardChooseTagActivity.CardChooseTagActivity_Ret_Code)
        }

        //初始化九宫格适配器
        mGridImageAdapter = GridImageAdapter(R.layout.gv_filter_image, mutableListOf()).apply {
            setmGridImageAdapterListener(object : GridImageAdapter.GridImageAdapterListener {
                override fun onclickItem(position: Int) {
                    // An existing photo is replaced one for one. The trailing add cell allows 9 -
                    // size + 1 picks. Example: three photos plus the add cell is size 4, so 9 - 4
                    // + 1 = 6 more.
                    var maxSelectCount = 1
                    if (position == mGridImageAdapter.data.size - 1) {
                        maxSelectCount =
                            9 - mGridImageAdapter.data.size + 1 //+1是因为数据刚好等于最大值就不会再增加了
                        isAddPhoto = true
                    }
                    // The ninth cell (position 8) is always single selection.
                    if (position == 8) { //跳过第9项没有加号可点击情况
                        maxSelectCount = 1
                    }

                    // Cropping only makes sense for one image, and this flag is why the
                    // single-pick branch of onActivityResult checks cutPath first.
                    val isLastShow = maxSelectCount <= 1
                    curChooseImageIndex = position
                    PictureSelector.create(this@PersonSetActivity)
                        .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(maxSelectCount)// 最大图片选择数量 int
                        .minSelectNum(1)// 最小选择数量 int
                        .imageSpanCount(4)// 每行显示个数 int
                        .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                        .previewImage(true)// 是否可预览图片 true or false
                        .isCamera(true)// 是否显示拍照按钮 ture or false
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .enableCrop(isLastShow)// 是否裁剪 ture or false
                        .compress(true)// 是否压缩 ture or false
                        .synOrAsy(true)//同步true或异步false 压缩
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(PictureConfig.CHOOSE_REQUEST)
                }

            })
        }

        //保存个人简介
        activity_person_set_save.setOnClickListener {
            // Saving is blocked while a take is in progress (Recording, Pause or Resume). NoStart,
            // Stop and Init may save, with whatever curAudioPath holds.
            val recordStatus = curRecordStatus
            if (recordStatus === RecordStatus.Recording ||
                recordStatus === RecordStatus.Pause ||
                recordStatus === RecordStatus.Resume
            ) {
                ToastUtils.showShort("请先完成录音再保存")
            } else {
                uploaduploadFiles()
            }
        }
        // Three-column vertical grid for the photos.
        val manager =
            GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        PersonSetActivityImageRv.setLayoutManager(manager)
        PersonSetActivityImageRv.setAdapter(mGridImageAdapter)

        PersonSetActivityIntroduction.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val tv = findViewById<TextView>(R.id.textNum)
                // Only displays the running length against 400; the limit itself is not enforced
                // here.
                tv.text = "${s!!.length}/400"
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Runs last because its callback fills the adapter and the tag layout set up above.
        CardbasicInfo()
    }

    /**
     * Current state of the recording state machine; only updateRecordStatus and the delete button
     * change it.
     */
    var curRecordStatus: RecordStatus = RecordStatus.NoStart
    /**
     * Remote path of the voice clip. It is set from the server on load and from the upload after
     * Stop, cleared by delete, and sent as data.voice on save.
     */
    var curAudioPath = ""

    /**
     * On Android Q and above it uses the app-specific external files directory; below Q it uses
     * shared external storage. The directory is created if missing and the file name is always
     * voice.wav.
     */
    private fun getVoicePath(): String {
        var path = ""
        //本地
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //大于等于29获取私有外部存储
            path = getExternalFilesDir("").toString() + File.separator + "/wav_file/"
        } else {
            //小于29获取外部公共存储（SD卡）
            path = Environment.getExternalStorageDirectory().path + "/wav_file/"
        }

        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
        path += "voice.wav" //当前的名字
        return path
    }

    /**
     * Nullable but set in initData; the non-null assertions in updateRecordStatus rely on that.
     */
    private var recorder: Recorder? = null

    /**
     * Seconds recorded so far, counted by addRecoundTimeRun. It is reset to 0 when a take starts
     * and kept across pause and resume.
     */
    var recoundTime = 0

    /**
     * dialogPlay replaces this with a fresh player for every playback; stopPlay acts on whichever
     * one is current.
     */
    var player: MediaPlayer = MediaPlayer()

    override fun onResume() {
        super.onResume()
        //软键盘等待用户输入时关闭键盘的方法
        KeyboardUtils.hideSoftInput(this)
    }

    override
    fun obtainPresenter(): PersonSetPresenter {
        return PersonSetPresenter(ArtUtils.obtainAppComponentFromContext(this))
    }

    /**
     * Opens the shared loading dialog with a caption, passed through printNoNull first; any
     * failure is only printed.
     */
    fun showLoading(str: String) {
        try {
            LoadingDialog.getInstance().setDialog(
                this,
                com.video.edit.skt.card.printNoNull(str)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Changes the caption of the dialog opened by showLoading(str); used for the per-photo
     * progress text.
     */
    fun showLoadingText(str: String) {
        try {
            LoadingDialog.getInstance().setText(
                com.video.edit.skt.card.printNoNull(str)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Captionless variant, called from the doOnSubscribe steps of the Rx requests.
     */
    override fun showLoading() {
        try {
            LoadingDialog.getInstance().setDialog(this, "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun hideLoading() {
        LoadingDialog.getInstance().dismissDialog()
    }

    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        ArtUtils.snackbarText(message)
    }

    override fun handleMessage(message: Message) {
        Preconditions.checkNotNull(message)
        // No message codes are handled on this screen.
        when (message.what) {
        }
    }

    fun formatTime(ms: Long): String? {
        // The m:ss pattern formats a player duration in milliseconds as unpadded minutes and
        // two-digit seconds.
        return SimpleDateFormat("m:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(ms))
    }

    final override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_person_set
    }

    override fun onDestroy() {
        super.onDestroy()
        // Recording and its timer stop here, then playback is released.
        handler.removeCallbacks(addRecoundTimeRun)
        if (curRecordStatus == RecordStatus.Recording || curRecordStatus == RecordStatus.Pause) {
            try {
                recorder?.stopRecording()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        stopPlay()
        player.release()
    }

    fun stopPlay() {
        try {
            // stop and reset are wrapped because the player may be in a state where stop is not
            // allowed, for example before any playback was prepared.
            player.stop()
            player.reset()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Plays the local WAV once and swaps the play button for the playing indicator; the completion
     * listener swaps them back and resets the player.
     */
    private fun dialogPlay(file: File) {

        LogUtils.e("播放文件：" + file.absolutePath)
        personSetActivityPlayBt.visibility = View.GONE
        personSetActivityPlayingLL.visibility = View.VISIBLE

        try {
            player.release()
            player = MediaPlayer()
            // The data source is the descriptor of the opened stream, and prepare runs
            // synchronously, so the duration is known before start.
            FileInputStream(file).use { fis ->
                player.setDataSource(fis.fd)
            }
            player.prepare()
            player.isLooping = false
            player.start()

            player.setOnCompletionListener {
                try {
                    personSetActivityPlayingLL.visibility = View.GONE
                    personSetActivityPlayBt.visibility = View.VISIBLE
                    player.stop()
                    player.reset()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            try{
                // The duration label is set after prepare, because duration is only valid from
                // then on.
                personSetActivityPlayingTv.text = "" + formatTime(player.duration.toLong())
            }catch (e:Exception){
                e.printStackTrace()
            }
        } catch (e: Exception) {
            // Any failure to open, prepare or start leaves the playing indicator visible and only
            // shows a toast.
            e.printStackTrace()
            ToastUtils.showShort("播放失败")
        }
    }

    /**
     * The new state is stored first, then the recorder call, the timer and the visible controls
     * follow from the state. Stop is the only branch that calls itself again.
     */
    fun updateRecordStatus(status: RecordStatus) {
        curRecordStatus = status

        when (status) {
            //正在录制
            RecordStatus.Recording -> {
                // The counter resets and the tick is posted at once; the runnable increments
                // before it displays, so the first label reads 00:01/01:00.
                recorder!!.startRecording()
                recoundTime = 0
                handler!!.post(addRecoundTimeRun)
                personSetActivityRecordingBottomTv.visibility = View.VISIBLE
                personSetActivityRecordTopTv.text = "语音介绍能给人留下深刻印象"
                day_center_iv.setImageResource(R.drawable.ic_record_start_bt)
                personSetActivityPlayBt.visibility = View.GONE
                personSetActivityPlayingLL.visibility = View.GONE
                day_center_iv.visibility = View.VISIBLE
                personSetActivityRecordRightTopBt.visibility = View.VISIBLE
                personSetActivityRecordRightTopBt.text = "完成"

                personSetActivityRecordRightTopDelBt.visibility = View.VISIBLE
            }
            //录制暂停
            RecordStatus.Pause -> {
                recorder!!.pauseRecording()
                personSetActivityRecordTopTv.text = "点击可继续录制"
                // Removing the pending tick freezes recoundTime, so resuming continues the count
                // instead of restarting it.
                handler!!.removeCallbacks(addRecoundTimeRun)
                day_center_iv.setImageResource(R.drawable.ic_record_stop_bt)
                personSetActivityRecordRightTopBt.visibility = View.VISIBLE
                personSetActivityRecordRightTopBt.text = "完成"

                personSetActivityRecordRightTopDelBt.visibility = View.VISIBLE
                // Seconds are zero-padded by hand. Example: 7 gives 00:07/01:00 and 12 gives
                // 00:12/01:00.
                if (recoundTime < 10) {
                    personSetActivityRecordingBottomTv.text =
                        "00:0${recoundTime}/01:00"
                } else {
                    personSetActivityRecordingBottomTv.text =
                        "00:${recoundTime}/01:00"
                }

                personSetActivityPlayBt.visibility = View.GONE
                personSetActivityPlayingLL.visibility = View.GONE
                day_center_iv.visibility = View.VISIBLE
            }
            //录制继续
            RecordStatus.Resume -> {
                recorder!!.resumeRecording()
                // Stored back as Recording so the next centre-button tap pauses again.
                curRecordStatus = RecordStatus.Recording
                handler!!.post(addRecoundTimeRun)

                personSetActivityRecordTopTv.text = "语音介绍能给人留下深刻印象"
                day_center_iv.setImageResource(R.drawable.ic_record_start_bt)
                personSetActivityRecordRightTopBt.visibility = View.VISIBLE
                personSetActivityRecordRightTopBt.text = "完成"

                personSetActivityRecordRightTopDelBt.visibility = View.VISIBLE
                personSetActivityPlayBt.visibility = View.GONE
                personSetActivityPlayingLL.visibility = View.GONE
                day_center_iv.visibility = View.VISIBLE
                personSetActivityRecordingBottomTv.visibility = View.VISIBLE
            }
            //手动点击停止录制
            RecordStatus.Stop -> {
                // If finalising the file fails, the user is told and recording restarts through a
                // recursive Recording call, which also resets the counter.
                try {
                    recorder!!.stopRecording()
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtils.showShort("录音文件保存失败请重试")
                    updateRecordStatus(RecordStatus.Recording)
                    return
                }

                handler!!.removeCallbacks(addRecoundTimeRun)

                personSetActivityRecordTopTv.text = "点击可试听"
                day_center_iv.setImageResource(R.drawable.ic_play_recond)
                personSetActivityRecordRightTopBt.visibility = View.VISIBLE
                personSetActivityRecordRightTopBt.text = "重录"

                personSetActivityRecordRightTopDelBt.visibility = View.VISIBLE
                personSetActivityRecordingBottomTv.visibility = View.GONE
                day_center_iv.visibility = View.GONE
                personSetActivityPlayBt.visibility = View.VISIBLE

                //上传音频
                uploadUploadAudio()
            }
            //初始化状态
            RecordStatus.Init -> {
                // If stopping throws, the method returns before any UI change, but curRecordStatus
                // is already Init.
                try {
                    recorder!!.stopRecording()
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                handler!!.removeCallbacks(addRecoundTimeRun)

                personSetActivityRecordTopTv.text = "点击可试听"
                day_center_iv.setImageResource(R.drawable.ic_play_recond)
                personSetActivityRecordRightTopBt.visibility = View.VISIBLE
                personSetActivityRecordRightTopBt.text = "重录"

                personSetActivityRecordRightTopDelBt.visibility = View.VISIBLE
                personSetActivityRecordingBottomTv.visibility = View.GONE
                day_center_iv.visibility = View.GONE
                personSetActivityPlayBt.visibility = View.VISIBLE
            }
            // Only the stored state changes; the delete button sets up the UI for this state
            // itself.
            RecordStatus.NoStart -> {

            }

            else -> {

            }
        }
    }

    private fun getRecorder(): Recorder {
        // WAV recorder writing to the shared voice file with the default audio config; the chunk
        // listener ignores the pulled audio.
        val recorder = MsRecorder.wav(
            File(getVoicePath()),
            AudioRecordConfig.Default(),
            PullTransport.Default().setOnAudioChunkPulledListener { audioChunk: AudioChunk? -> }
        )
        return recorder
    }

    //递增逻辑
    var addRecoundTimeRun = object : Runnable {
        override fun run() {
            recoundTime++
            if (recoundTime < 10) {
                personSetActivityRecordingBottomTv.text =
                    "" + "00:0${recoundTime}/01:00"
            } else {
                personSetActivityRecordingBottomTv.text =
                    "" + "00:${recoundTime}/01:00"
            }

            // Once the 60th tick is reached it is not reposted, so the timer ends here even
            // without the removeCallbacks in Stop.
            if (recoundTime >= 60) {
                updateRecordStatus(RecordStatus.Stop)
            } else {
                handler!!.postDelayed(this, 1000)
            }
        }
    }


    /**
     * Uploads the local WAV. Only status 1 stores the returned path; other statuses leave
     * curAudioPath as it was, and stream errors show a re-record message.
     */
    fun uploadUploadAudio() {
        //获取arms管理的网络请求模块
        val repositoryManager =
            ArtUtils.obtainAppComponentFromContext(this).repositoryManager()
        val model =
            repositoryManager.createRepository(CommonRepository::class.java)

        val file = File(getVoicePath())
        if (!file.exists()) {
            ToastUtils.showShort("音频文件不存在")
            return
        }
        //文件不能大于50M
        val fileSize = file.length() / 1048576
        if (fileSize > 50) {
            ToastUtils.showShort("视频文件不能大于50M")
            // An oversized file moves to Init, which shows the preview UI without uploading.
            updateRecordStatus(RecordStatus.Init)
            return
        }

        model.uploadUploadAudio(file)
            .subscribeOn(Schedulers.io())
            .retryWhen(
                RetryWithDelay(
                    Constant.RetryWithDelay_maxRetries,
                    Constant.RetryWithDelay_retryDelaySecond
                )
            )
            .doOnSubscribe {
                showLoading()
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                hideLoading()
            }.subscribe(object : ErrorHandleSubscriber<UploadUploadAudioResonse>(
                ArtUtils.obtainAppComponentFromContext(this)
                    .rxErrorHandler()
            ) {
                override fun onNext(res: UploadUploadAudioResonse) {
                    try {
                        if (res.status == 1) {
                            curAudioPath = res.path
                        } else {
                            showMessage("上传语音失败，请重新录制")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showMessage("上传语音失败，请重新录制")
                    }
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    showMessage("上传语音失败，请重新录制")
                }
            })
    }

    /**
     * List of photo paths sent on save; saveCardbasicInfo rebuilds it from the adapter before
     * sending.
     */
    var curImagePaths = ArrayList<String>()

    /**
     * 上传照片然后保存
     */
    private fun uploaduploadFiles() {

        // Validates the shared profile from CardbasicInfoUtils, not the local copy, and writes the
        // intro text into it before checking that the text is not empty.
        val info = CardbasicInfoUtils.mCardbasicInfoResponse
        if (null == info || null == info!!.data) {
            ToastUtils.showShort("用户信息错误请重新登录")
            return
        }
        info!!.data.introduction = findViewById<EditText>(R.id.PersonSetActivityIntroduction).text.toString()
        if (StringUtils.isEmpty(info.data.introduction)) {
            ToastUtils.showShort("请输入您的自我描述")
            return
        }

        val repositoryManager = ArtUtils.obtainAppComponentFromContext(this).repositoryManager()
        val model =
            repositoryManager.createRepository(CommonRepository::class.java)

        //首先上传文件，再保存信息
        val paths: MutableList<String> = ArrayList()
        //要上传的文件
        val fileBeans:MutableList<DownImageBean> = ArrayList()
        //重新配置索引位置
        for (position in 0 until mGridImageAdapter.data.size) {
            // Every item's reIndex is set to its current grid position before uploading.
            mGridImageAdapter.data[position].reIndex = position
        }
        for (position in 0 until mGridImageAdapter.data.size) {
            val item = mGridImageAdapter.data[position]
            //本地文件上传，网络图片跳过
            if (item.isLocalFile) {
                fileBeans.add(DownImageBean(File("" + item.path),position))
            }
        }
        // With nothing local to upload, the save goes straight through.
        if(fileBeans.size <=0){
            saveCardbasicInfo()
            return;
        }
        var isError = false
        //定义文件上传的请求队列
        val list: MutableList<Observable<UploadImageFile>> = ArrayList()
        // A file whose request cannot be built is skipped. The list is then shorter than
        // fileBeans, which fails the size check in onComplete.
        for (bean in fileBeans) {
            try {
                LogUtils.e("file:${bean.file!!.absolutePath}")
                list.add(model.upImageFile(bean.file))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        showLoading("上传照片中...")

        curImagePaths.clear()
        var endUpload: UploadImageFile? = null
        var index = 1
        // concat subscribes to one upload at a time and emits in list order, so the nth result
        // belongs to fileBeans[n-1]. Uploads run on the io scheduler and results arrive on the
        // main thread; onError still posts its UI work through handler.
        val observable: Observable<UploadImageFile> = Observable.concat(list)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(object : Observer<UploadImageFile> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: UploadImageFile) {
                // A result with status 0 is remembered; onComplete shows its info and stops before
                // saving.
                if (t.status == 0){
                    endUpload = t
                }
                // index is post-incremented here, so after the first result it is 2 and index-2
                // points at fileBeans[0]; after the second it is 3 and points at fileBeans[1].
                showLoadingText("第${index++}张图...")
                LogUtils.e("t: $t")
                // A result without a path is not counted, so paths ends up shorter than fileBeans
                // and the save is refused.
                if(!StringUtils.isEmpty(t.path)) {
                    paths.add(t.path)
                    val index = fileBeans[index-2].index
                    // The cell now holds the remote path and is no longer local, so a retry after
                    // a partial failure uploads only the remaining files.
                    mGridImageAdapter.data[index!!].path = t.path
                    mGridImageAdapter.data[index!!].isLocalFile = false
                }
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                // onComplete does not follow onError in an Observable, so this toast is the only
                // feedback for a failed stream.
                isError = true
                handler.post {
                    hideLoading()
                    ToastUtils.showShort("图片上传失败，请重新保存")
                }
            }

            override fun onComplete() {
                hideLoading()
                LogUtils.e("事件的完成 isError:$isError")
                endUpload?.apply {
                    if(status == 0) {
                        ToastUtils.showShort(endUpload!!.info)
                        return
                    }
                }
                // Saving needs no error and one path for every local file. saveCardbasicInfo then
                // reads the paths from the adapter, which by now holds the remote paths.
                if(!isError && paths.size == fileBeans.size){
                    curImagePaths.clear()
                    curImagePaths.addAll(paths)
                    saveCardbasicInfo()
                }else{
                    ToastUtils.showShort("图片上传失败，请重新保存")
                }
            }
        })
    }

    fun updateTabLabel() {
        // Rebuilds the tag chips from the local tag list. An empty string shows textAddFirst
        // instead of textAdd and gets no chip. With an empty list the loop never runs and both add
        // buttons keep their current visibility.
        findViewById<FlowLayout>(R.id.flowLayout).removeAllViews()

        for (s in mCardbasicInfoResponse!!.data.tags!!) {
            if (StringUtils.isEmpty(s)) {
                findViewById<TextView>(R.id.textAddFirst).visibility = View.VISIBLE
                findViewById<TextView>(R.id.textAdd).visibility = View.GONE
                continue
            }else{
                findViewById<TextView>(R.id.textAddFirst).visibility = View.GONE
                findViewById<TextView>(R.id.textAdd).visibility = View.VISIBLE
            }
            val tagTab =
                LayoutInflater.from(this).inflate(R.layout.item_label_can_del, null)
            val textTitle = tagTab.findViewById<TextView>(R.id.textTitle)
            textTitle.text = s
            // Index 0 of the returned colours is used as the chip background and index 1 as its
            // text colour.
            val strs: IntArray = ProjectUtils.getTagLableColor()
            textTitle.setBackgroundColor(strs[0])
            textTitle.setTextColor(strs[1])
            // Tapping a chip removes the view and the first equal string from the local list. With
            // duplicate tags, each tap removes one entry.
            textTitle.setOnClickListener {
                findViewById<FlowLayout>(R.id.flowLayout).removeView(tagTab)
                mCardbasicInfoResponse!!.data.tags.remove(s)
            }
            val lp = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            tagTab.layoutParams = lp
            findViewById<FlowLayout>(R.id.flowLayout).addView(tagTab)
        }
    }

    /**
     * Loads the profile through CardbasicInfoUtils. The callback rejects a bad response by closing
     * the screen; otherwise it fills the tags, the intro, the voice download and the photo grid,
     * in that order.
     */
    fun CardbasicInfo() {
        CardbasicInfoUtils.getCardbasicInfo(
            this,
            this,
            object : CardbasicInfoUtils.GetCardbasicInfoCallBack {
                override fun getCardbasicInfo(response: CardbasicInfoResponse) {
                    removeFirstView()
                    mCardbasicInfoResponse = response
                    // A missing response, a status other than 1 or null data closes the screen
                    // after a toast.
                    if (null == mCardbasicInfoResponse || mCardbasicInfoResponse!!.status != 1 || mCardbasicInfoResponse!!.data == null) {
                        ToastUtils.showShort(getString(R.string.net_data_err))
                        finish()
                        return
                    }
                    updateTabLabel()
                    findViewById<EditText>(R.id.PersonSetActivityIntroduction).setText(
                        printNoNull(mCardbasicInfoResponse!!.data.introduction).toString()
                    )
                    if (!StringUtils.isEmpty(mCardbasicInfoResponse!!.data.voice)) {
                        // The existing remote voice is kept in curAudioPath, so saving without
                        // re-recording sends it back unchanged.
                        curAudioPath = mCardbasicInfoResponse!!.data.voice
                        // The clip is downloaded to the same local file the recorder and player
                        // use. The listener is called from the download thread, which is why every
                        // UI change goes through handler.
                        downFile(mCardbasicInfoResponse!!.data.voice, getVoicePath(),
                            object : DownloadListener {
                                override fun onStart() {
                                    handler.post {
                                        personSetActivityRecordingWaitProgressLL.visibility =
                                            View.VISIBLE
                                    }
                                }

                                override fun onProgress(progress: Int) {
                                    com.video.edit.skt.util.LogUtils.LogE(
                                        localClassName,
                                        "音频下载进度：" + progress
                                    )
                                }

                                override fun onFinish(path: String?) {
                                    // Switches to Init 100 ms after the write finishes, giving the
                                    // preview UI for the downloaded file.
                                    handler.postDelayed({
                                        personSetActivityRecordingWaitProgressLL.visibility =
                                            View.GONE
                                        updateRecordStatus(RecordStatus.Init)
                                        com.video.edit.skt.util.LogUtils.LogE(
                                            localClassName,
                                            "音频下载结束"
                                        )
                                    }, 100)
                                }

                                override fun onFail(errorInfo: String?) {
                                    handler.post {
                                        ToastUtils.showShort("音频下载失败")
                                        com.video.edit.skt.util.LogUtils.LogE(
                                            localClassName,
                                            "音频下载失败"
                                        )
                                        personSetActivityRecordingWaitProgressLL.visibility =
                                            View.GONE
                                        // The download failure falls back to NoStart, while
                                        // curAudioPath still holds the remote voice path.
                                        updateRecordStatus(RecordStatus.NoStart)
                                    }
                                }
                            })
                    }
                    // Non-empty photo strings become remote cells, and an add cell follows while
                    // below MaxNumber. Example: three photos give four items. With no photos the
                    // grid holds only the add cell.
                    if (mCardbasicInfoResponse!!.data.photos != null && mCardbasicInfoResponse!!.data.photos.size > 0) {
                        val files = mCardbasicInfoResponse!!.data.photos
                        for (s in files) {
                            if (StringUtils.isEmpty(s)) continue
                            // Adding to data directly skips per-item notifications; the
                            // notifyDataSetChanged below covers them all.
                            mGridImageAdapter.data.add(GridImageAdapter.GridImageBean(s, false))
                        }
                        if (mGridImageAdapter.data.size < mGridImageAdapter.MaxNumber) {
                            mGridImageAdapter.addData(GridImageAdapter.GridImageBean("", false))
                        }
                    } else {
                        mGridImageAdapter.addData(GridImageAdapter.GridImageBean("", false))
                    }
                    mGridImageAdapter.notifyDataSetChanged()
                }
            })
    }

    /**
     * Pairs a local file to upload with its grid position, so the upload result can be written
     * back to the right cell.
     */
    class DownImageBean(var file: File, var index: Int) {

    }

    fun downFile(url: String, path: String, downloadListener: DownloadListener) {
        // An empty URL returns without calling any listener method, so the wait indicator is never
        // shown.
        if (isEmptyStr(url)) {
            return
        }
        val repositoryManager =
            ArtUtils.obtainAppComponentFromContext(this).repositoryManager()
        val model =
            repositoryManager.createRepository(CommonRepository::class.java)
        LogUtils.e("下载文件：$url")
        // The response body is written to disk on a new thread; the Retrofit callbacks arrive on
        // Android's main thread, and writing there would block the UI.
        model.downloadFile(url)
            .enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    Thread(Runnable {
                        DownLoadFileUtils.writeResponseToDisk(
                            path,
                            response,
                            downloadListener
                        )
                    }).start()
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    // A network failure reaches the listener with a fixed message, and the
                    // listener then posts to the main thread itself.
                    downloadListener.onFail("网络错误～")
                }
            })
    }

    /**
     * Same validation as uploaduploadFiles, repeated because this is also reached directly when
     * there are no local photos.
     */
    fun saveCardbasicInfo() {
        val info = CardbasicInfoUtils.mCardbasicInfoResponse
        if (null == info || null == info!!.data) {
            ToastUtils.showShort("用户信息错误请重新登录")
            return
        }
        info!!.data.introduction = findViewById<EditText>(R.id.PersonSetActivityIntroduction).text.toString()
        if (StringUtils.isEmpty(info.data.introduction)) {
            ToastUtils.showShort("请输入您的自我描述")
            return
        }
        showLoading()

        curImagePaths.clear()
        // The photo list is every non-empty adapter item's path in grid order; after
        // uploaduploadFiles these are remote paths.
        for (item in mGridImageAdapter.data) {
            if (!StringUtils.isEmpty(item.path)) {
                curImagePaths.add(item.path)
            }
        }

        // The voice, the local tag list and the photos are written into the shared profile object
        // before CardbasicInfoUtils.saveCardsetBaseInfo is called.
        info!!.data.voice = curAudioPath
        info!!.data.tags = mCardbasicInfoResponse.data.tags
        info!!.data.photos = curImagePaths
        CardbasicInfoUtils.saveCardsetBaseInfo(
            this,
            this,
            object : CardbasicInfoUtils.SaveCardbasicInfoCallBack {
                override fun saveCardbasicInfo(code: kotlin.Int, info: kotlin.String) {
                    hideLoading()
                    ToastUtils.showShort(info)
                    // Only code 1 counts as success: it posts the REFRESH_MYCARDINF event so other
                    // screens reload the card, then closes this one; otherwise the server text is
                    // shown and the user stays here.
                    if (code == 1) {
                        EventBus.getDefault().post(BaseEvent("REFRESH_MYCARDINF", ""))
                        finish()
                    }
                }
            })
    }
}
