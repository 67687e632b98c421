/*
 * Bottom sheet that lets the user pick one watermark or one ending clip from lists loaded from the
 * server, then downloads the chosen file and reports its local path. Construction fetches both
 * lists in one request and binds each to its own RecyclerView, but only the list matching the
 * water flag is shown. Row taps store the picked item in currentWaterInfo or currentTrailerInfo.
 * The ensure button then runs the watermark download and, only once that finishes, the trailer
 * download, before calling both change listeners and closing. One shared waiting dialog covers
 * both downloads.
 */
package com.video.edit.skt.ui.ae.dialog

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.pritedex.base.dialog.WaitingDialog
import com.pritedex.base.jk.OnListener
import com.pritedex.base.jk.SimpleDownloadFileListen
import com.pritedex.base.util.UIHelper
import com.pritedex.base.util.download.DownloadManager
import com.pritedex.kotlin.onClickNoMul
import com.bridatix.common.util.ToastUtil
import com.weldarel.mylibrary.ext.dp2px
import com.weldarel.mylibrary.ext.showGONE
import com.weldarel.mylibrary.ui.vb.BaseVbDialog
import com.video.edit.skt.R
import com.video.edit.skt.config.FileConfig
import com.video.edit.skt.databinding.DialogWaterTrailerBinding
import com.video.edit.skt.databinding.ItemAeModelListDialogBinding
import com.video.edit.skt.http.get
import com.video.edit.skt.ui.ae.bean.WaterTrailerInfo
import com.video.edit.skt.util.KvUserInfo
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf
import androidx.fragment.app.FragmentActivity

class WaterTrailerDialog(
    val mActivity: FragmentActivity,
    val water: Boolean
) : BaseVbDialog<DialogWaterTrailerBinding>(mActivity) {

    /**
     * The picked items; null means nothing was picked, and then the matching listener receives
     * null on confirm. Rows compare against these by id, so the choice survives rebinding.
     */
    var currentWaterInfo: WaterTrailerInfo? = null
    var currentTrailerInfo: WaterTrailerInfo? = null

    /**
     * Indicator view of the highlighted row, kept so a new tap can clear the old highlight without
     * rebinding the whole list.
     */
    var lastWaterSelectedV: View? = null
    var lastTrailerSelectedV: View? = null

    /**
     * Called with the downloaded local path, or with null when nothing was picked, once the ensure
     * chain completes.
     */
    var onSelectedWaterChangeListener: OnListener<String>? = null
    var onSelectedTrailerChangeListener: OnListener<String>? = null


    private val waitingDialog = WaitingDialog()

    private fun showDialog() {
        waitingDialog.show(mActivity)
    }

    /**
     * The check lets the fail and cancel paths call this even when the waiting dialog is no longer
     * showing.
     */
    private fun hideDialog() {
        if (waitingDialog.isShowing) {
            waitingDialog.dismiss()
        }
    }

    init {
        // Full-width sheet anchored to the bottom, closable by tapping outside.
        setWidth(1f)
            .cancelOnTouchOutside(true)
            .setGravity(Gravity.BOTTOM)
        dBind.btnClose.onClickNoMul {
            dismiss()
        }

        dBind.btnEnsure.onClickNoMul {
            showDialog()
            // The downloads are nested, not parallel: the trailer step starts only from the
            // watermark step's onFinish or its null shortcut. If the watermark download fails or
            // is cancelled, the trailer step never runs, no listener fires and the sheet stays
            // open. Both steps run whatever the water flag is, so a pick made in the hidden list
            // is also delivered.
            onEnsureWater { fileWaterPath ->
                onEnsureTrailer { fileTrailerPath ->
                    onSelectedWaterChangeListener?.onListen(fileWaterPath)
                    onSelectedTrailerChangeListener?.onListen(fileTrailerPath)
                    hideDialog()
                    dismiss()
                }
            }
        }

        dBind.title.text = if (water) "水印" else "片尾"

        // Both lists load here even though only one is made visible below.
        initData()

        // The two calls take opposite flags, so exactly one list is visible.
        dBind.waterListRv.showGONE(water)
        dBind.trailerListRv.showGONE(!water)
    }


    private fun onEnsureWater(onListener: OnListener<String>) {
        val waterInfo = currentWaterInfo
        if (waterInfo != null) {
            // The file name is the text after the last slash, e.g. a/b/logo.png gives logo.png;
            // with no slash, lastIndexOf returns -1, so the whole URL becomes the name.
            val fileWaterName = waterInfo.imageUrl.substring(waterInfo.imageUrl.lastIndexOf("/") + 1)
            // The id is saved before the download starts, so it stays recorded even if the
            // download later fails.
            KvUserInfo.videoConfig.imageId = waterInfo.id
            DownloadManager.instance().startDownload(
                waterInfo.imageUrl,
                FileConfig.CAMERA,
                fileWaterName,
                object : SimpleDownloadFileListen() {
                    override fun onFail(error: String?) {
                        super.onFail(error)
                        // Failure ends the chain here: onListener is not called, so the trailer
                        // step and the change listeners never run.
                        UIHelper.showToastShort("水印下载失败")
                        hideDialog()
                    }

                    override fun onCancel() {
                        super.onCancel()
                        UIHelper.showToastShort("水印下载取消")
                        hideDialog()
                    }

                    override fun onFinish(filePath: String?) {
                        super.onFinish(filePath)
                        // Passes the saved path on to the next step; hiding the waiting dialog is
                        // left to the last step in init.
                        onListener.onListen(filePath)
                    }
                }
            )
        } else {
            onListener.onListen(null)
        }
    }

    private fun onEnsureTrailer(onListener: OnListener<String>) {
        val trailerInfo = currentTrailerInfo
        if (trailerInfo != null) {
            // This step downloads videoUrl, while the watermark step downloads imageUrl.
            val fileTrailerName = trailerInfo.videoUrl.substring(trailerInfo.videoUrl.lastIndexOf("/") + 1)
            KvUserInfo.videoConfig.videoEndId = trailerInfo.id
            DownloadManager.instance().startDownload(
                trailerInfo.videoUrl,
                FileConfig.CAMERA,
                fileTrailerName,
                object : SimpleDownloadFileListen() {
                    override fun onFail(error: String?) {
                        super.onFail(error)
                        UIHelper.showToastShort("片尾下载失败")
                        hideDialog()
                    }

                    override fun onCancel() {
                        super.onCancel()
                        UIHelper.showToastShort("片尾下载取消")
                        hideDialog()
                    }

                    override fun onFinish(filePath: String?) {
                        super.onFinish(filePath)
                        onListener.onListen(filePath)
                    }
                }
            )
        } else {
            onListener.onListen(null)
        }
    }

    private fun initData() {
        get(mActivity)
            .getVideoModelList(
                1,
                0,
                100,
            ) {
                // Both lists come from a single response; only the success path binds them.
                onSuccess { result ->
                    bindWater(result.watermark)
                    bindTrailer(result.videoEndList)
                }
            }
    }


    private fun bindTrailer(trailer: List<WaterTrailerInfo>) {

        // The empty-list toast appears only for the list that this dialog displays.
        if (!water && trailer.isEmpty()) {
            ToastUtil.toastShortShow(mActivity, "暂未获取到片尾!")
        }

        dBind.trailerListRv.linear().setup {
            // BRV keeps interface item types in a separate pool
            if (Modifier.isInterface(WaterTrailerInfo::class.java.modifiers)) {
                interfacePool[typeOf<WaterTrailerInfo>()] = { R.layout.item_ae_model_list_dialog }
            } else {
                typePool[typeOf<WaterTrailerInfo>()] = { R.layout.item_ae_model_list_dialog }
            }
            onBind {
                val binding = ItemAeModelListDialogBinding.bind(itemView)
                val trailerInfo = getModel<WaterTrailerInfo>()
                // The video cover is preferred; TextUtils.isEmpty treats null and empty alike, so
                // either one falls back to imageUrl.
                if (!TextUtils.isEmpty(trailerInfo.videoCoverUrl)) {
                    val loader = Coil.imageLoader(binding.image.context)
                    val builder = ImageRequest.Builder(binding.image.context)
                        .data(trailerInfo.videoCoverUrl)
                        .target(binding.image)
                    // A 6dp corner radius, converted to pixels for the screen density.
                    builder.transformations(RoundedCornersTransformation(radius = 6f.dp2px()))
                    loader.enqueue(builder.build())
                } else {
                    val loader = Coil.imageLoader(binding.image.context)
                    val builder = ImageRequest.Builder(binding.image.context)
                        .data(trailerInfo.imageUrl)
                        .target(binding.image)
                    builder.transformations(RoundedCornersTransformation(radius = 6f.dp2px()))
                    loader.enqueue(builder.build())
                }


                // Selection is recomputed from the stored id on every bind, so a recycled row
                // shows the right state. With no pick the safe call yields null, and comparing
                // null with true gives false.
                binding.selectV.isSelected = currentTrailerInfo?.id?.equals(trailerInfo.id) == true
                if (binding.selectV.isSelected) {
                    lastTrailerSelectedV = binding.selectV
                }

                // A tap clears the previous indicator, marks this row and records it, so only one
                // row is highlighted and the adapter is never notified.
                itemView.onClickNoMul {
                    currentTrailerInfo = trailerInfo
                    lastTrailerSelectedV?.isSelected = false
                    binding.selectV.isSelected = true
                    lastTrailerSelectedV = binding.selectV
                }
            }

        }.models = trailer
    }

    private fun bindWater(waterList: List<WaterTrailerInfo>) {

        // Mirrors bindTrailer; here the local named trailerInfo holds a watermark entry.
        if (water && waterList.isEmpty()) {
            ToastUtil.toastShortShow(mActivity, "暂未获取到水印!")
        }

        dBind.waterListRv.linear().setup {
            // BRV keeps interface item types in a separate pool
            if (Modifier.isInterface(WaterTrailerInfo::class.java.modifiers)) {
                interfacePool[typeOf<WaterTrailerInfo>()] = { R.layout.item_ae_model_list_dialog }
            } else {
                typePool[typeOf<WaterTrailerInfo>()] = { R.layout.item_ae_model_list_dialog }
            }
            onBind {
                val binding = ItemAeModelListDialogBinding.bind(itemView)
                val trailerInfo = getModel<WaterTrailerInfo>()
                if (!TextUtils.isEmpty(trailerInfo.videoCoverUrl)) {
                    val loader = Coil.imageLoader(binding.image.context)
                    val builder = ImageRequest.Builder(binding.image.context)
                        .data(trailerInfo.videoCoverUrl)
                        .target(binding.image)
                    builder.transformations(RoundedCornersTransformation(radius = 6f.dp2px()))
                    loader.enqueue(builder.build())
                } else {
                    val loader = Coil.imageLoader(binding.image.context)
                    val builder = ImageRequest.Builder(binding.image.context)
                        .data(trailerInfo.imageUrl)
                        .target(binding.image)
                    builder.transformations(RoundedCornersTransformation(radius = 6f.dp2px()))
                    loader.enqueue(builder.build())
                }
                // Matched against currentWaterInfo only, so picks in this list never touch the
                // trailer selection.
                binding.selectV.isSelected = currentWaterInfo?.id?.equals(trailerInfo.id) == true
                if (binding.selectV.isSelected) {
                    lastWaterSelectedV = binding.selectV
                }

                // Updates only the watermark state, leaving lastTrailerSelectedV and
                // currentTrailerInfo as they were.
                itemView.onClickNoMul {
                    currentWaterInfo = trailerInfo
                    lastWaterSelectedV?.isSelected = false
                    binding.selectV.isSelected = true
                    lastWaterSelectedV = binding.selectV
                }
            }

        }.models = waterList
    }

}
