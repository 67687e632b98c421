/*
 * Shows the user's card header (avatar, name, address and sex icon) and lets the user pick, crop
 * and upload a square QR-code image, which is then saved into the card's basic info. On start,
 * CardbasicInfo loads the card and shows either the empty add button (addIvBt2) or the preview
 * with a change button (addIvBt1), depending on whether wx_ewm is set. Both buttons open the same
 * single-image picker under request code 188. onActivityResult previews the cropped file and
 * passes it to upImageFile. A successful upload stores the returned path in iamgeUrl and calls
 * saveCardsetBaseInfo, which writes it into wx_ewm, saves, and closes the screen on success.
 */
package com.video.edit.skt.card.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.NonNull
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
import com.video.edit.skt.card.model.CommonRepository
import com.video.edit.skt.card.presenter.EssentialInfoPresenter
import com.video.edit.skt.card.response.CardbasicInfoResponse
import com.video.edit.skt.card.utils.CardbasicInfoUtils
import com.video.edit.skt.card.utils.GlideEngine
import com.video.edit.skt.card.view.PFZHTextView
import com.video.edit.skt.card.view.StatusBarHeightView
import com.video.edit.skt.util.DpUtils
import com.video.edit.skt.util.RoundedCornersTransformation
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import me.jessyan.art.base.BaseActivity
import me.jessyan.art.mvp.IView
import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay
import org.greenrobot.eventbus.EventBus

/**
 * 名片微信二维码
 *
 */
class EssentialWXCodeActivity : BaseActivity<EssentialInfoPresenter>() ,IView{

    override fun showMessage(@NonNull message: String) {
    }

    /**
     * Shows the shared loading dialog with no text; the upload calls it on subscribe and hides it
     * again through msg.target in doFinally.
     */
    override fun showLoading() {
        LoadingDialog.getInstance().setDialog(this,"")
    }

    override fun hideLoading() {
        LoadingDialog.getInstance().dismissDialog()
    }

    override fun handleMessage(@NonNull message: Message) {

    }

    /**
     * Returns null, so no presenter is used; every network call below goes straight through the
     * repository or CardbasicInfoUtils.
     */
    override fun obtainPresenter(): EssentialInfoPresenter? = null

    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {

        //黑色字符
        ImmersionBar.with(this).
            statusBarView(findViewById<StatusBarHeightView>(R.id.viewBar)).
            statusBarDarkFont(true).
            statusBarColor(R.color.white).
            init()
        // The placeholder added here is removed at the top of the CardbasicInfo callback, which
        // runs before the status is checked, so it goes away on failure too.
        addFirstView()

        findViewById<TextView>(R.id.toolbar_title).text="微信二维码"

        // The fetched card decides which of the two add buttons is visible and fills in the
        // header.
        CardbasicInfo()

        // Shown only while no QR code exists: single selection, camera allowed, crop forced to
        // 1:1, and request code 188 must match the check in onActivityResult.
        findViewById<ImageView>(R.id.addIvBt2).setOnClickListener {
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .forResult(PictureConfig.CHOOSE_REQUEST)
        }

        // The change button launches the identical picker, so both paths meet in one branch of
        // onActivityResult.
        findViewById<ImageView>(R.id.addIvBt1).setOnClickListener {
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .forResult(PictureConfig.CHOOSE_REQUEST)
        }


    }

    /**
     * Holds the path to save into wx_ewm; it is seeded from the fetched card's pic value and
     * replaced by a successful upload result.
     */
    var iamgeUrl=""
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes are ignored.
        if (resultCode== Activity.RESULT_OK){
            if (requestCode==PictureConfig.CHOOSE_REQUEST){
                // Only the first result is read because selection mode is SINGLE; cutPath is the
                // cropped file because enableCrop is on.
                val cutImg =
                    PictureSelector.obtainMultipleResult(data).get(0).cutPath
                // The Message targets this activity, so doFinally in upImageFile can hide the
                // loading dialog through msg.target.
                upImageFile(Message.obtain(this, arrayOf<Any>(File(cutImg))))
                // The local crop is previewed right away with 1dp corners, before the upload
                // finishes.
                if (!TextUtils.isEmpty(cutImg)) {
                    Glide.with(this).load(cutImg)
                        .apply(
                            RequestOptions().transforms(
                                CenterCrop(),
                                RoundedCornersTransformation(
                                    DpUtils.convertDpToPixel(1f, this).toInt(), 0,
                                    RoundedCornersTransformation.CornerType.ALL
                                )
                            ).placeholder(R.drawable.image_empty00)
                        )
                        .into(findViewById<ImageView>(R.id.wxcode))
                }
            }
        }
    }
    /**
     * Uploads the file in msg.objs[0] on the io scheduler, retrying with the limits in Constant;
     * errors go to the app-wide rxErrorHandler, and doFinally hides loading whether the stream
     * completes or fails.
     */
    fun upImageFile(msg: Message){
        // Cleared before each upload; only a status 1 response sets it again.
        iamgeUrl=""
        ArtUtils.obtainAppComponentFromContext(this).repositoryManager()
            .createRepository(CommonRepository::class.java)
            .upImageFile(msg.objs[0] as File).subscribeOn(Schedulers.io())
            .retryWhen(
                RetryWithDelay(
                    Constant.RetryWithDelay_maxRetries,
                    Constant.RetryWithDelay_retryDelaySecond
                )
            )
            .doOnSubscribe(Consumer { showLoading() })
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                    msg.target.hideLoading()
                    // Recycled only after msg.target has been used to hide the dialog.
                    msg.recycle()
            }.subscribe(object : ErrorHandleSubscriber<UploadImageFile>(ArtUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                override fun onNext(upfile: UploadImageFile) {
                    // Status 1 means the upload succeeded; any other status only shows the
                    // server's info text and leaves the layout unchanged.
                    if (upfile.status==1){
                        ArtUtils.snackbarText("上传成功")
                        iamgeUrl=upfile.path
                        // Switches to the has-code state, the same set of visibilities
                        // CardbasicInfo uses when wx_ewm is non-empty.
                        findViewById<ImageView>(R.id.addIvBt2).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.showWxCodeLL).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.showWxCodeLL).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.addIvBt1).visibility = View.VISIBLE
                        // The card is saved immediately after the upload, with no separate confirm
                        // step.
                        saveCardsetBaseInfo()
                    }else{
                        ArtUtils.snackbarText(upfile.info)
                    }
                }
            })
    }
    /**
     * Requests the card's basic info through CardbasicInfoUtils, passing this activity as both
     * arguments; on status 1 it fills the header and the QR-code area, otherwise it shows the
     * net_data_err toast.
     */
    fun CardbasicInfo() {
        CardbasicInfoUtils.getCardbasicInfo(this, this,
            object : CardbasicInfoUtils.GetCardbasicInfoCallBack {
                override fun getCardbasicInfo(response: CardbasicInfoResponse) {

                    removeFirstView()
                    if (response.status == 1) {
                        response.data.run {
                            //用户头像
                            iamgeUrl=response.data.pic
                            if (!StringUtils.isEmpty(response.data.pic))
                            Glide.with(this@EssentialWXCodeActivity)
                                .load(response.data.pic)
                                .apply(
                                    RequestOptions()
                                        .transforms(
                                            CenterCrop(),
                                            RoundedCornersTransformation(
                                                DpUtils.convertDpToPixel(30f, this@EssentialWXCodeActivity).toInt(), 0, RoundedCornersTransformation.CornerType.ALL
                                            )
                                        ).placeholder(R.drawable.image_empty00)
                                )
                                .into(findViewById<ImageView>(R.id.imageHeader))

                            //用户的名字
                            findViewById<PFZHTextView>(R.id.textName).text = printNoNull(response.data.name)

                            //地址
                            findViewById<TextView>(R.id.textDes).text = printNoNull(response.data.address)
                            //性别
                            if (response.data.sex == "1") {
                                findViewById<ImageView>(R.id.imageSex).setImageResource(R.drawable.radar_sex_man)
                            } else {
                                findViewById<ImageView>(R.id.imageSex).setImageResource(R.drawable.radar_sex_woman)
                            }
                            // A non-empty wx_ewm loads the existing code, hides the empty add
                            // button and shows the preview with its change button; an empty one
                            // shows the reverse.
                            if (!StringUtils.isEmpty(response.data.wx_ewm)) {
                                Glide.with(this@EssentialWXCodeActivity)
                                    .load(response.data.wx_ewm)
                                    .apply(
                                        RequestOptions().transforms(
                                            CenterCrop(),
                                            RoundedCornersTransformation(
                                                DpUtils.convertDpToPixel(1f, this@EssentialWXCodeActivity).toInt(), 0,
                                                RoundedCornersTransformation.CornerType.ALL
                                            )
                                        ).placeholder(R.drawable.image_empty00)
                                    )
                                    .into(findViewById<ImageView>(R.id.wxcode))
                                findViewById<ImageView>(R.id.addIvBt2).visibility = View.GONE
                                findViewById<LinearLayout>(R.id.showWxCodeLL).visibility = View.VISIBLE
                                findViewById<LinearLayout>(R.id.showWxCodeLL).visibility = View.VISIBLE
                                findViewById<ImageView>(R.id.addIvBt1).visibility = View.VISIBLE
                            } else {
                                findViewById<ImageView>(R.id.addIvBt2).visibility = View.VISIBLE
                                findViewById<LinearLayout>(R.id.showWxCodeLL).visibility = View.GONE
                                findViewById<LinearLayout>(R.id.showWxCodeLL).visibility = View.GONE
                                findViewById<ImageView>(R.id.addIvBt1).visibility = View.GONE
                            }
                        }
                    } else
                        ToastUtils.showShort(getString(R.string.net_data_err))



                }
            }
        )
    }

    /**
     * Edits the cached response in place by setting wx_ewm to iamgeUrl, then saves the whole
     * record through CardbasicInfoUtils; the cache must be non-null here or the !! throws.
     */
    fun saveCardsetBaseInfo(){
        val responseData =  CardbasicInfoUtils.mCardbasicInfoResponse
        responseData!!.data.wx_ewm=iamgeUrl
        CardbasicInfoUtils.saveCardsetBaseInfo(this, this,
            object :CardbasicInfoUtils.SaveCardbasicInfoCallBack{
                override fun saveCardbasicInfo(code: Int, info: String) {
                    // The server's info is toasted for every result code, but only code 1 closes
                    // the screen.
                    ToastUtils.showShort(info)
                    if (code==1){
                        finish()
                        // Posted sticky so that a subscriber registering later still receives the
                        // MYFragment_REFRESH event.
                        EventBus.getDefault().postSticky(BaseEvent("MYFragment_REFRESH",null))
                    }
                }

            }
        )
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_essential_wxcode
    }

}
