/*
 * Edits the VR link and VR cover image of a card's basic info, then saves them. initData sets up
 * the status bar and a text watcher, then loads the record through
 * CardbasicInfoUtils.getCardbasicInfo, and showView fills the screen from it. Picking an image
 * uploads it through CommonRepository, and the returned path is kept in vrPic. Saving and deleting
 * both write into the shared CardbasicInfoUtils.mCardbasicInfoResponse data, not into this
 * activity's own copy. They then call saveCardsetBaseInfo and post a REFRESH_MYCARDINF BaseEvent
 * so other screens can reload.
 */
package com.video.edit.skt.card.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.video.edit.skt.R
import com.video.edit.skt.card.BaseEvent
import com.video.edit.skt.card.Constant
import com.video.edit.skt.card.UploadImageFile
import com.video.edit.skt.card.model.CommonRepository
import com.video.edit.skt.card.presenter.WeChatPresenter
import com.video.edit.skt.card.response.CardbasicInfoResponse
import com.video.edit.skt.card.utils.CardbasicInfoUtils
import com.video.edit.skt.util.DpUtils
import com.video.edit.skt.util.RoundedCornersTransformation
import com.video.edit.skt.util.RoundedCornersTransformation.CornerType
import com.ypx.imagepicker.ImagePicker
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.bean.MimeType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_edit_vr.*
import me.jessyan.art.utils.ArtUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay
import org.greenrobot.eventbus.EventBus
import java.io.File

class EditVrActivity : MyBaseActivity(), View.OnClickListener {

    /**
     * Returns the layout resource that the base activity inflates; the synthetic view properties
     * used below resolve against it.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_edit_vr
    }


    /**
     * init must run before CardbasicInfo so the text watcher is already registered when showView
     * calls setText on edtVrUrl; that setText then fires the watcher too.
     */
    override fun initData(savedInstanceState: Bundle?) {

        ImmersionBar.with(this).statusBarView(findViewById<View>(R.id.viewBar)).statusBarDarkFont(true)
            .statusBarColor(R.color.white).init()

        findViewById<TextView>(R.id.toolbar_title).setText("VR展示")

        init()
        CardbasicInfo()

        ivPic.setOnClickListener(this)
        tvPicFlag.setOnClickListener(this)
        tvVr.setOnClickListener(this)
        tvVrReset.setOnClickListener(this)
        tvSave.setOnClickListener(this)
        ivDel.setOnClickListener(this)
        textRight.setOnClickListener { }


    }

    fun init() {
        // Keeps the reset button and the preview label in step with whether the URL field holds
        // any text.
        edtVrUrl.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Checks only the length, not trimmed text, so a field holding just spaces still
                // shows reset and preview.
                if (s!!.isNotEmpty()) {
                    tvVrReset.visibility = View.VISIBLE
                    textRight.setText("VR预览")
                    textRight.visibility = View.VISIBLE
                } else {
                    tvVrReset.visibility = View.GONE
                    textRight.visibility = View.GONE
                }
            }

            override fun afterTextChanged(editable: Editable?) {

            }
        })
    }

    /**
     * Replaced by each loaded response. The save and delete paths read
     * CardbasicInfoUtils.mCardbasicInfoResponse rather than this field.
     */
    var mCardbasicInfoResponse = CardbasicInfoResponse()
    /**
     * Cover image path to be saved. It is set from the loaded data or from a successful upload,
     * and cleared on delete; saving refuses an empty value.
     */
    var vrPic = ""

    /**
     * Also reruns after a delete so the screen reflects the saved record. Any status other than 1,
     * or missing data, shows a toast and closes the activity.
     */
    fun CardbasicInfo() {
        CardbasicInfoUtils.getCardbasicInfo(this, this, object : CardbasicInfoUtils.GetCardbasicInfoCallBack {
            override fun getCardbasicInfo(response: CardbasicInfoResponse) {
                // Called before the status check, on every response.
                removeFirstView()
                mCardbasicInfoResponse = response
                if (mCardbasicInfoResponse != null && mCardbasicInfoResponse.status == 1 && mCardbasicInfoResponse.data != null) {
                    showView(response)
                } else {
                    ToastUtils.showShort(getString(R.string.net_data_err))
                    finish()
                }
            }
        })
    }

    /**
     * The URL block and the image block both set ivDel, and the image block runs last. So the
     * delete icon's visibility follows vr_pic alone: with vr_url empty and vr_pic set, ivDel ends
     * up VISIBLE.
     */
    fun showView(response: CardbasicInfoResponse) {

        vrPic = response.data.vr_pic

        if (TextUtils.isEmpty(response.data.vr_url)) {
            textRight.visibility = View.GONE
            tvVrReset.visibility = View.GONE
            ivDel.visibility = View.GONE
            edtVrUrl.setText("")
        } else {
            // Setting the text also triggers the watcher, which shows the same views again; the
            // explicit calls here add the orange colour.
            textRight.setTextColor(resources.getColor(R.color.orange))
            textRight.setText("VR预览")
            textRight.visibility = View.VISIBLE
            tvVrReset.visibility = View.VISIBLE
            ivDel.visibility = View.VISIBLE
            edtVrUrl.setText(response.data.vr_url)
        }
        // Without a cover image, only the tvPicFlag prompt is shown, so tapping it starts the
        // picker.
        if (TextUtils.isEmpty(response.data.vr_pic)) {
            ivDel.visibility = View.GONE
            tvPicFlag.visibility = View.VISIBLE
            tvVr.visibility = View.GONE
            ivPic.visibility = View.GONE
        } else {
            tvPicFlag.visibility = View.GONE
            tvVr.visibility = View.VISIBLE
            ivPic.visibility = View.VISIBLE
            ivDel.visibility = View.VISIBLE
            // Center-crops the image, then rounds all corners by 6dp converted to pixels with a
            // zero margin; image_empty00 shows while loading.
            Glide.with(this)
                .load(response.data.vr_pic)
                .apply(
                    RequestOptions().transforms(
                        CenterCrop(),

                        RoundedCornersTransformation(
                            DpUtils.convertDpToPixel(6f, this).toInt(),
                            0, CornerType.ALL
                        )

                    ).placeholder(R.drawable.image_empty00)

                ).into(ivPic)
        }
    }


    override fun onClick(view: View?) {
        when (view!!.id) {
            // Both the prompt and tvVr open the same picker. It allows one image and crops it, so
            // list[0] is the only item, and its cropUrl file is what gets uploaded.
            R.id.tvPicFlag, R.id.tvVr -> {
                ImagePicker.withMulti(WeChatPresenter())    //指定presenter
                    .setColumnCount(4)    //设置列数
                    .setMaxCount(1)   //设置最大选中数量
                    .showCamera(true)    //显示拍照
                    .mimeTypes(MimeType.ofImage())  //显示图片
                    .filterMimeTypes(MimeType.GIF) //过滤掉gif图片
                    .cropStyle(1).cropRectMinMargin(50)//矩形和图片边界最小距离，只有cropStyle时有效
                    .cropSaveInDCIM(false)    //裁剪后图片是否保存到相册
                    .crop(this){list: ArrayList<ImageItem> ->
                        upImageFile(File(list[0].cropUrl))
                    }

            }
            R.id.tvSave -> {
                saveCardbasicInfo()
            }
            // Clearing the field fires the watcher, which hides the reset button and the preview
            // label.
            R.id.tvVrReset -> {
                edtVrUrl.setText("")
            }
            // Deleting needs confirmation. It blanks both vr_pic and vr_url in the shared record
            // and saves the whole record.
            R.id.ivDel -> {

                val dialog = MaterialDialog(this)
                dialog.title(null, "提示")
                dialog.message(null, "请确认是否删除，不可恢复哦")
                dialog.positiveButton(null, "确定", click = {
                    if (CardbasicInfoUtils.mCardbasicInfoResponse!=null && CardbasicInfoUtils.mCardbasicInfoResponse!!.data!=null) {
                        vrPic = ""
                        CardbasicInfoUtils.mCardbasicInfoResponse!!.data.vr_pic = ""
                        CardbasicInfoUtils.mCardbasicInfoResponse!!.data.vr_url = ""
                        CardbasicInfoUtils.saveCardsetBaseInfo(
                            this,
                            this,
                            object : CardbasicInfoUtils.SaveCardbasicInfoCallBack {
                                // Posts the refresh event and reloads whatever code comes back, so
                                // the screen redraws from the server's current data.
                                override fun saveCardbasicInfo(code: Int, info: String) {
                                    ToastUtils.showShort(info)
                                    EventBus.getDefault()
                                        .post(BaseEvent("REFRESH_MYCARDINF", ""))
                                    CardbasicInfo()
                                }
                            })
                    }else{
                        ToastUtils.showShort("用户信息错误请重新登录")
                    }

                })
                dialog.negativeButton(null, "取消", click = { })
                dialog.show()
            }
        }
    }

    /**
     * Retries with the delay and count from Constant. The loading view appears on subscribe and
     * doFinally hides it after success or error. Errors go to the app's rxErrorHandler, and onNext
     * runs on the main thread.
     */
    fun upImageFile(pic:File) {
        ArtUtils.obtainAppComponentFromContext(this).repositoryManager()
            .createRepository(CommonRepository::class.java).upImageFile(pic)
            .subscribeOn(Schedulers.io()).retryWhen(RetryWithDelay(Constant.RetryWithDelay_maxRetries,Constant.RetryWithDelay_retryDelaySecond))
            .doOnSubscribe(Consumer<Disposable> { showLoading() })
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { hideLoading() }
            .subscribe(object : ErrorHandleSubscriber<UploadImageFile>(
                ArtUtils.obtainAppComponentFromContext(this).rxErrorHandler()
            ){
                override fun onNext(upfile: UploadImageFile) {
                    // Only status 1 together with code 0 stores the path and shows the preview;
                    // any other status shows the server's info text.
                    if (upfile.status==1){
                        if (upfile.code==0){
                            vrPic = upfile.path
                            Log.e("地址","ddddd   "+upfile.path)
                            // ivDel is not touched here, so its visibility stays as showView left
                            // it.
                            tvPicFlag.visibility = View.GONE
                            tvVr.visibility = View.VISIBLE
                            ivPic.visibility = View.VISIBLE
                            Glide.with(this@EditVrActivity)
                                .load(upfile.path)
                                .apply(
                                    RequestOptions().transforms(
                                        CenterCrop(),

                                        RoundedCornersTransformation(
                                            DpUtils.convertDpToPixel(6f, this@EditVrActivity).toInt(),
                                            0, CornerType.ALL
                                        )

                                    ).placeholder(R.drawable.image_empty00)

                                ).into(ivPic)
                        }
                    }else{
                        ToastUtils.showShort(upfile.info)
                    }

                }
            })

    }

    /**
     * The URL is checked first, then the cover image. The trimmed URL that passed the check is the
     * one stored.
     */
    fun saveCardbasicInfo() {
        if (TextUtils.isEmpty(edtVrUrl.text.toString().trim())) {
            ToastUtils.showShort("请输入VR链接")
            return
        }
        if (TextUtils.isEmpty(vrPic)) {
            ToastUtils.showShort("请上传VR封面图")
            return
        }
        // The shared record is changed before the request, so the new values remain in it even if
        // the save is rejected.
        if (CardbasicInfoUtils.mCardbasicInfoResponse!=null && CardbasicInfoUtils.mCardbasicInfoResponse!!.data!=null) {
            CardbasicInfoUtils.mCardbasicInfoResponse!!.data.vr_pic = vrPic
            CardbasicInfoUtils.mCardbasicInfoResponse!!.data.vr_url = edtVrUrl.text.toString().trim()
            CardbasicInfoUtils.saveCardsetBaseInfo(
                this,
                this,
                object : CardbasicInfoUtils.SaveCardbasicInfoCallBack {
                    override fun saveCardbasicInfo(code: Int, info: String) {
                        ToastUtils.showShort(info)
                        // Only code 1 posts the refresh event and closes the screen; otherwise the
                        // toast with the server's info is all the user sees and editing can
                        // continue.
                        if (code == 1) {
                            EventBus.getDefault()
                                .post(BaseEvent("REFRESH_MYCARDINF", ""))
                            finish()
                        }
                    }
                })
        }else{
            ToastUtils.showShort("用户信息错误请重新登录")
        }
    }

}
