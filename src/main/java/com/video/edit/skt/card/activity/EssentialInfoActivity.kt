/*
 * Edits the basic info of the user's card: the screen loads the record through CardbasicInfoUtils,
 * fills the form from it, writes changes back into that record and saves it. The record in
 * CardbasicInfoUtils.mCardbasicInfoResponse is shared state, and every handler here reads or
 * changes it. Images go through several steps: the picker returns with request 188, the file is
 * re-encoded if it is too large, upImageFile uploads it, and the returned path goes to
 * iamgeHeadUrl or iamgeStoreBgUrl. The field chosen depends on curChooseIvType, so that flag must
 * be set before the picker opens. Saving copies both URLs and the form fields into the shared
 * record before the request is sent.
 */
package com.video.edit.skt.card.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.video.edit.skt.R
import com.video.edit.skt.card.BaseEvent
import com.video.edit.skt.card.Constant
import com.video.edit.skt.card.LoadingDialog
import com.video.edit.skt.card.printNoNull
import com.video.edit.skt.card.UploadImageFile
import com.video.edit.skt.card.dialogs.ShowTimeChooseDialog
import com.video.edit.skt.card.glide.ImageConfigImpl
import com.video.edit.skt.card.model.CommonRepository
import com.video.edit.skt.card.presenter.EssentialInfoPresenter
import com.video.edit.skt.card.response.CardbasicInfoResponse
import com.video.edit.skt.card.utils.CardbasicInfoUtils
import com.video.edit.skt.card.utils.GlideEngine
import com.video.edit.skt.card.utils.ImageUtils
import com.video.edit.skt.util.DpUtils
import com.video.edit.skt.util.RoundedCornersTransformation
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import me.jessyan.art.base.BaseActivity
import me.jessyan.art.mvp.IView
import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils
import me.jessyan.art.utils.Preconditions
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay
import org.greenrobot.eventbus.EventBus

/**
 * @description: 名片基本信息
 */
class EssentialInfoActivity : BaseActivity<EssentialInfoPresenter>(), IView {


    /**
     * Avatar URL. It is first set from the loaded record's pic and then replaced by an uploaded
     * path. saveCardsetBaseInfo copies it into the record and requires it to be non-empty unless
     * isStartWeCode is true.
     */
    var iamgeHeadUrl = ""
    /**
     * Store background URL. It is set the same way as the avatar URL and copied into the record on
     * save, but it is never required.
     */
    var iamgeStoreBgUrl = ""
    /**
     * Bound in initData before any listener can fire; because it is lateinit, reading it earlier
     * throws.
     */
    lateinit var sexTvTv: TextView

    companion object {
        @JvmStatic
        fun startEssentialInfoActivity(mContext: Context) {
            val intent = Intent(mContext, EssentialInfoActivity::class.java)
            mContext.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        // The layout resource for this screen.
        return R.layout.activity_essential_info
    }

    override fun initData(savedInstanceState: Bundle?) {
        // addFirstView runs before the fetch, and CardbasicInfo removes it when the reply arrives.
        // While it is shown, showLoading skips its dialog.
        addFirstView()
        setTitle("名片基本信息")
        findViewById<TextView>(R.id.toolbar_title).text = "名片基本信息"
        ImmersionBar.with(this).statusBarView(findViewById(R.id.viewBar)).statusBarDarkFont(true).statusBarColor(R.color.white).init()
        sexTvTv = findViewById(R.id.sexTv)
        // The fetch is asynchronous. The sex and birthday handlers below dereference the shared
        // record with !!, so they rely on it having loaded.
        CardbasicInfo()
        //头像
        findViewById<LinearLayout>(R.id.EssentialInfoActivityEditImageLL).setOnClickListener {
            // Set before the picker opens, because onActivityResult and the upload reply both
            // branch on this value.
            curChooseIvType = curChooseIvType_Head
            // Opens the gallery for one image with camera and crop, at a 1:1 ratio. The result
            // comes back to onActivityResult under request code 188.
            PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).imageEngine(GlideEngine.createGlideEngine()).selectionMode(PictureConfig.SINGLE).previewImage(true).isCamera(true).enableCrop(true).withAspectRatio(1, 1).forResult(PictureConfig.CHOOSE_REQUEST)
        }
        //店铺背景
        findViewById<ImageView>(R.id.essentialInfoActivitystoreBgTv).setOnClickListener {
            curChooseIvType = curChooseIvType_StoreBg
            // Same picker and request code as the avatar, but cropped to 16:9 for the store
            // background.
            PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).imageEngine(GlideEngine.createGlideEngine()).selectionMode(PictureConfig.SINGLE).previewImage(true).isCamera(true).enableCrop(true).withAspectRatio(16, 9).forResult(PictureConfig.CHOOSE_REQUEST)
        }

        findViewById<Button>(R.id.btnSure).setOnClickListener {
            // Runs every required-field check and closes the screen after a successful save.
            saveCardsetBaseInfo(false)
        }

        findViewById<LinearLayout>(R.id.text09).setOnClickListener {
            // The picked location comes back under request code 100 and is stored in mAdressBean.
            startActivityForResult(Intent(this, LoactionActivity::class.java), 100)
        }

        findViewById<LinearLayout>(R.id.wxCodeLL).setOnClickListener {
            // Skips the required-field checks and leaves the screen open after the save succeeds.
            saveCardsetBaseInfo(true)
        }

        findViewById<LinearLayout>(R.id.chooseSxLL).setOnClickListener {
            val dialog = MaterialDialog(this)
            val list = ArrayList<String>()
            list.add("女")
            list.add("男")
            // The initial selection is index 0 (女) unless the stored sex is "1", which selects
            // index 1 (男). If the lookup throws, the index stays at 0.
            var i = 0
            try {
                if ("1" == CardbasicInfoUtils.mCardbasicInfoResponse!!.data.sex) {
                    i = 1
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            dialog.listItemsSingleChoice(
                items = list,
                initialSelection = i
            ) { _, index, text ->
                sexTvTv.text = printNoNull(text)
                // Maps the chosen index to a stored code: index 0 becomes "2" and index 1 becomes
                // "1". These codes match the "1" check used when the form is filled.
                if (index == 0) {
                    CardbasicInfoUtils.mCardbasicInfoResponse!!.data.sex = "2"
                } else {
                    CardbasicInfoUtils.mCardbasicInfoResponse!!.data.sex = index.toString()
                }
            }
            dialog.show()
        }

        //出生日期
        findViewById<TextView>(R.id.EssentialInfoActivitybirthday).setOnClickListener {
            val dialog = ShowTimeChooseDialog()
            dialog.setStartYear(1970)
            dialog.show(this) { year, month, day, _, _, _, time ->
                CardbasicInfoUtils.mCardbasicInfoResponse!!.data.birthday = (time / 1000).toString()
                // The label shows the parts without zero padding, for example 1990-5-3.
                findViewById<TextView>(R.id.EssentialInfoActivitybirthday).text = "$year-$month-$day"
            }
        }
    }

    /**
     * These two labels are only compared for equality. While curChooseIvType is still empty, an
     * upload result is stored in neither URL field.
     */
    val curChooseIvType_Head = "选择头像"
    val curChooseIvType_StoreBg = "选择商铺"
    var curChooseIvType = ""
    /**
     * Uploads msg.objs[0], which must be a File, and retries with the delay limits from Constant.
     * The loading dialog appears on subscribe. doFinally hides it through msg.target and recycles
     * the message on both success and error. The target field is chosen by curChooseIvType when
     * the reply arrives, not when the upload starts.
     */
    fun upImageFile(msg: Message) {
        val file = msg.objs[0] as File
        ArtUtils.obtainAppComponentFromContext(this).repositoryManager().createRepository(CommonRepository::class.java).upImageFile(file).subscribeOn(Schedulers.io()).retryWhen(RetryWithDelay(Constant.RetryWithDelay_maxRetries, Constant.RetryWithDelay_retryDelaySecond)).doOnSubscribe {
            showLoading()
        }.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    msg.target.hideLoading()
                    msg.recycle()
                }.subscribe(object : ErrorHandleSubscriber<UploadImageFile>(ArtUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    override fun onNext(upfile: UploadImageFile) {
                        // Only status 1 stores the returned path; any other status shows info and
                        // leaves both URLs unchanged.
                        if (upfile.status == 1) {
                            ArtUtils.snackbarText("上传成功")
                            if (curChooseIvType == curChooseIvType_Head) {
                                iamgeHeadUrl = upfile.path
                            } else if (curChooseIvType == curChooseIvType_StoreBg) {
                                iamgeStoreBgUrl = upfile.path
                            }
                        } else {
                            ArtUtils.snackbarText(upfile.info)
                        }
                    }
                })
    }


    /**
     * Fetches the card record through CardbasicInfoUtils. The callback removes the first view,
     * fills the form when status is 1, and otherwise shows a toast and closes the screen.
     */
    fun CardbasicInfo() {
        CardbasicInfoUtils.getCardbasicInfo(this, this, object : CardbasicInfoUtils.GetCardbasicInfoCallBack {
            override fun getCardbasicInfo(response: CardbasicInfoResponse) {
                removeFirstView()
                if (response.status == 1) {
                    // Seeding both URLs from the record means that saving without picking a new
                    // image keeps the existing ones.
                    iamgeHeadUrl = response.data.pic
                    iamgeStoreBgUrl = response.data.store_bg

                    // Only the avatar is drawn here, circle-cropped, with the default head image
                    // as placeholder and error image. The store background URL is kept but not
                    // displayed.
                    if (!StringUtils.isEmpty(response.data.pic)) {
                        Coil.imageLoader(findViewById<ImageView>(R.id.essentialInfoActivityImageIv).context).enqueue(
                            ImageRequest.Builder(findViewById<ImageView>(R.id.essentialInfoActivityImageIv).context).data(response.data.pic).target(findViewById<ImageView>(R.id.essentialInfoActivityImageIv)).apply {
                                placeholder(R.mipmap.img_head_normal)
                                error(R.mipmap.img_head_normal)
                                transformations(CircleCropTransformation())
                            }.build()
                        )
                    }

                    findViewById<EditText>(R.id.EssentialInfoActivityName).setText(printNoNull(response.data.name))
                    findViewById<EditText>(R.id.EssentialInfoActivityphoneEt).setText(printNoNull(response.data.phone.toString()))
                    findViewById<EditText>(R.id.EssentialInfoActivitycompany_name).setText(response.data.company_name.toString())
                    findViewById<TextView>(R.id.EssentialInfoActivitybirthday).setText(response.data.birthday.toString())
                    findViewById<EditText>(R.id.EssentialInfoActivitywx).setText(printNoNull(response.data.wx.toString()))
                    findViewById<EditText>(R.id.EssentialInfoActivityposition).setText(printNoNull(response.data.position.toString()))
                    findViewById<EditText>(R.id.EssentialInfoActivityemail).setText(printNoNull(response.data.email.toString()))
                    findViewById<EditText>(R.id.EssentialInfoActivityaddressEt).setText(printNoNull(response.data.address.toString()))
                    findViewById<EditText>(R.id.dianpuEt).setText(printNoNull(response.data.store_name.toString()))
                    // The region is shown as province, city and area joined by hyphens, for
                    // example "A-B-C".
                    findViewById<EditText>(R.id.quyuEt).setText(printNoNull(response.data.province + "-" + response.data.city + "-" + response.data.area))
                    findViewById<EditText>(R.id.edtTelNum).setText(printNoNull(response.data.telephone.toString()))

                    // Only "1" shows man. Any other value, including an empty one, shows woman and
                    // checks the woman radio button.
                    if (response.data.sex == "1") {
                        findViewById<RadioButton>(R.id.radioMan).isChecked = true
                        findViewById<RadioButton>(R.id.radioWoman).isChecked = false
                        findViewById<TextView>(R.id.sexTv).text = "男"
                    } else {
                        findViewById<TextView>(R.id.sexTv).text = "女"
                        findViewById<RadioButton>(R.id.radioMan).isChecked = false
                        findViewById<RadioButton>(R.id.radioWoman).isChecked = true
                    }
                } else {
                    ToastUtils.showShort("数据加载失败请重试")
                    finish()
                }
            }
        })
    }

    /**
     * 保存基本信息 isStartWeCode 为 true 时不校验必填项，保存成功后不关闭页面
     */
    fun saveCardsetBaseInfo(isStartWeCode: Boolean): Boolean {
        // Returns false when the record is missing or a required field is empty. It returns true
        // once the save request has been sent, not when the save succeeds. The checks run in
        // order: image, name, phone, WeChat, position. Fields before the first failing check have
        // already been written into the shared record.
        if (CardbasicInfoUtils.mCardbasicInfoResponse == null || CardbasicInfoUtils.mCardbasicInfoResponse!!.data == null) {
            ToastUtils.showShort("个人信息请求失败，请重试")
            return false
        }
        val iamgeHeadUrlextr = "" + iamgeHeadUrl
        if (StringUtils.isEmpty(iamgeHeadUrlextr) && !isStartWeCode) {
            ToastUtils.showShort("图片不能为空")
            return false
        }
        CardbasicInfoUtils.mCardbasicInfoResponse!!.data.pic = iamgeHeadUrlextr

        val store_bg = "" + iamgeStoreBgUrl

        CardbasicInfoUtils.mCardbasicInfoResponse!!.data.store_bg = store_bg

        val name = findViewById<EditText>(R.id.EssentialInfoActivityName).text.toString()
        if (StringUtils.isEmpty(name) && !isStartWeCode) {
            ToastUtils.showShort("请输入备注名")
            return false
        }
        CardbasicInfoUtils.mCardbasicInfoResponse!!.data.name = name

        val company_name = findViewById<EditText>(R.id.EssentialInfoActivitycompany_name).text.toString()

        CardbasicInfoUtils.mCardbasicInfoResponse!!.data.company_name = company_name

        CardbasicInfoUtils.mCardbasicInfoResponse!!.data.store_name = findViewById<EditText>(R.id.dianpuEt).text.toString()

        val phone = findViewById<EditText>(R.id.EssentialInfoActivityphoneEt).text.toString()
        if (StringUtils.isEmpty(phone) && !isStartWeCode) {
            ToastUtils.showShort("电话不能为空")
            return false
        }
        CardbasicInfoUtils.mCardbasicInfoResponse!!.data.phone = phone

        val wx = findViewById<EditText>(R.id.EssentialInfoActivitywx).text.toString()
        // The empty check runs before trimming, so an input of "  " passes here and is saved as
        // "".
        if (StringUtils.isEmpty(wx) && !isStartWeCode) {
            ToastUtils.showShort("微信不能为空")
            return false
        }
        CardbasicInfoUtils.mCardbasicInfoResponse!!.data.wx = wx.trim()

        val position = findViewById<EditText>(R.id.EssentialInfoActivityposition).text.toString()
        if (StringUtils.isEmpty(position) && !isStartWeCode) {
            ToastUtils.showShort("职位不能为空")
            return false
        }
        CardbasicInfoUtils.mCardbasicInfoResponse!!.data.position = position.trim()

        var email = findViewById<EditText>(R.id.EssentialInfoActivityemail).text.toString()
        CardbasicInfoUtils.mCardbasicInfoResponse!!.data.email = email.trim()

        var address = findViewById<EditText>(R.id.EssentialInfoActivityaddressEt).text.toString()

        // The landline number is optional and is only trimmed.
        CardbasicInfoUtils.mCardbasicInfoResponse!!.data.telephone = findViewById<EditText>(R.id.edtTelNum).text.toString().trim()

        CardbasicInfoUtils.mCardbasicInfoResponse!!.data.address = address

        // A place picked on the map replaces the region.
        if (!StringUtils.isEmpty(mAdressBean.adress)) {
            CardbasicInfoUtils.mCardbasicInfoResponse!!.data.province = mAdressBean.province
            CardbasicInfoUtils.mCardbasicInfoResponse!!.data.city = mAdressBean.city
            CardbasicInfoUtils.mCardbasicInfoResponse!!.data.area = mAdressBean.district
        }

        // Sends the shared record, which now holds every field copied above.
        CardbasicInfoUtils.saveCardsetBaseInfo(this, this, object : CardbasicInfoUtils.SaveCardbasicInfoCallBack {
            override fun saveCardbasicInfo(code: Int, info: String) {
                // Code 1 means success. On the QR path the screen stays open and opens the
                // WeChat-QR screen; otherwise it shows info and closes. Both paths post a refresh
                // event for the card page and a sticky one for the "my" fragment.
                if(code ==1){
                    if (isStartWeCode){
                        //如果是点击了微信二维码按钮
                        startActivity(Intent(this@EssentialInfoActivity, EssentialWXCodeActivity::class.java))
                    }else{
                        ToastUtils.showShort(info)
                        finish()
                    }
                    //发送一个事件通知 我的名片页面刷新一下
                    EventBus.getDefault().post(BaseEvent("REFRESH_MYCARDINF", ""))
                    //刷新“我的”Fragment
                    EventBus.getDefault().postSticky(BaseEvent("MYFragment_REFRESH", null))
                }else{
                    ToastUtils.showShort(info)
                }
            }
        })

        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked here. A null intent makes the !! throw, the catch absorbs
        // it, and mAdressBean stays as it was. A pick is shown as the loaded record is.
        if (requestCode == 100) {
            try {
                mAdressBean = data!!.getSerializableExtra("chooseLocation") as LocationActivityRetBean
                findViewById<EditText>(R.id.quyuEt).setText(printNoNull(mAdressBean.province + "-" + mAdressBean.city + "-" + mAdressBean.district))
                findViewById<EditText>(R.id.EssentialInfoActivityaddressEt).setText(printNoNull(mAdressBean.adress))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Handles only a confirmed pick and uses the cropped file of the first selected item.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            val images = PictureSelector.obtainMultipleResult(data)
            var path = images[0].cutPath
            var file = File(path)
            LogUtils.e("当前大小：" + file.length())
            // The limit is 1024 * 1024 * 2 = 2,097,152 bytes. A larger file is decoded, compressed
            // and written as JPEG at quality 60 into a cache file, which is checked against the
            // same limit. If it is still larger, a toast appears and the method returns without
            // uploading or previewing.
            if (file.length() > 1024 * 1024 * 2) {
                val bitmap = ImageUtils.compressImage(BitmapFactory.decodeFile(path), (2 * 1024 * 1024), 60)
                val cacheFile = File(cacheDir.absolutePath + "_temp.jpg")
                try {
                    val bos = BufferedOutputStream(FileOutputStream(cacheFile))
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 60, bos)
                    bos.flush()
                    bos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                    return
                }
                file = cacheFile
                LogUtils.e(cacheFile.absolutePath + " 压缩后大小：" + file.length())
                if (file.length() > 1024 * 1024 * 2) {
                    ToastUtils.showShort("头像图片选择过大,请重新选择")
                    return
                }
            }
            // The message carries the file and uses this activity as its target, which
            // upImageFile's doFinally relies on to hide the loading dialog.
            val message = Message.obtain(this, arrayOf<Any>(file))
            upImageFile(message)
            //根据不同的标识
            if (!TextUtils.isEmpty(path)) {
                if (curChooseIvType == curChooseIvType_Head) {
                    val imageView = findViewById<ImageView>(R.id.essentialInfoActivityImageIv)
                    Glide.with(this@EssentialInfoActivity).load(path).apply(RequestOptions().transforms(CenterCrop(), RoundedCornersTransformation(DpUtils.convertDpToPixel(80f, this@EssentialInfoActivity).toInt(), 0, RoundedCornersTransformation.CornerType.ALL)).placeholder(R.mipmap.img_head_normal)).into(imageView)
                } else if (curChooseIvType == curChooseIvType_StoreBg) {
                    ArtUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this, ImageConfigImpl.builder().url(path).isCenterCrop(true).placeholder(R.drawable.ic_draft_price).imageView(findViewById<ImageView>(R.id.essentialInfoActivitystoreBgTv)).build())
                }
            }
        }
    }

    /**
     * Holds the location returned under request code 100; it starts as an empty bean, and once it
     * holds an address, saving sends its province, city and district.
     */
    var mAdressBean: LocationActivityRetBean = LocationActivityRetBean()


    override fun showMessage(message: String) {
        // Rejects a null message through Preconditions, then shows the text in a snackbar.
        Preconditions.checkNotNull(message)
        ArtUtils.snackbarText(message)
    }

    override fun showLoading() {
        try {
            // The dialog is shown only when isAddFirstView is false, and any exception from the
            // singleton dialog is printed and swallowed.
            if (!isAddFirstView) {
                LoadingDialog.getInstance().setDialog(this, "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun hideLoading() {
        try {
            // Dismisses the shared LoadingDialog instance. Exceptions are printed, so calling this
            // when no dialog is shown does not crash.
            LoadingDialog.getInstance().dismissDialog()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun handleMessage(message: Message) {
        Preconditions.checkNotNull(message)
        val what = message.what
    }

    override fun obtainPresenter(): EssentialInfoPresenter {
        // The presenter is built from the app component found through this context.
        return EssentialInfoPresenter(ArtUtils.obtainAppComponentFromContext(this))
    }
}
