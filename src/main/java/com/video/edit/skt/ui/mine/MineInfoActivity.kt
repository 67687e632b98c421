/*
 * Lets a signed-in user view and edit their profile: avatar, QR image, text fields, sex, password,
 * company location, and logging out. The screen first fills from KvUserInfo.getUserInfo(). Each
 * row's click handler runs an editor dialog, the image picker or the map screen. Its result goes
 * to the server through postJson/postFile and changeUserInfo. The returned entity comes back
 * through setUserInfo, which saves it with KvUserInfo.setLogin and redraws the views. Rows that
 * need a runtime permission first show an explanation dialog once, remembered by an MMKV flag.
 * Location picking gets its result through the IAcCallBack helper delegated from AcCallBackHelper.
 */
package com.video.edit.skt.ui.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.pelvotor.start.AcCallBackHelper
import com.pelvotor.start.jk.IAcCallBack
import com.pelvotor.start.jk.StartForResult
import com.pritedex.glide.GlideUtil
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.weldarel.mylibrary.databinding.IncludeBaseTitleBinding
import com.weldarel.mylibrary.ext.createTitle
import com.weldarel.mylibrary.ext.getStr
import com.weldarel.mylibrary.ext.notEmpty
import com.weldarel.mylibrary.ext.setNoDouble
import com.video.edit.skt.R
import com.video.edit.skt.card.utils.GlideEngine
import com.video.edit.skt.databinding.ActivityMineInfoBinding
import com.video.edit.skt.http.entity.UserInfoEntity
import com.video.edit.skt.http.postFile
import com.video.edit.skt.http.postJson
import com.video.edit.skt.ui.activity.MapActivity
import com.video.edit.skt.ui.base.MyBaseVbActivity
import com.video.edit.skt.util.KvUserInfo
import com.video.edit.skt.util.MMKVUtil

/**
 * Implements IAcCallBack by delegation, so resultDeque, resultLauncher and acCallContext come from
 * the AcCallBackHelper instance rather than from this class.
 */
class MineInfoActivity : MyBaseVbActivity<ActivityMineInfoBinding>() ,IAcCallBack by AcCallBackHelper(){
    override fun initView(savedInstanceState: Bundle?) {
        // Binds the delegated helper to this activity before any click handler can reach
        // toLocation, which uses resultDeque, resultLauncher and acCallContext.
        this.initAcCallBackHelper(this)
        // If storage permission is already granted, the picker opens at once. Otherwise the
        // explanation dialog is shown only while the "read_external" MMKV flag is false.
        mBind.userIconLayout.setNoDouble {
            if (XXPermissions.isGranted(
                    this@MineInfoActivity,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                uploadPhoto()
            } else {
                // The "read_external" flag is shared with the QR row, so confirming the dialog
                // from either row skips it for both rows afterwards.
                val flag = MMKVUtil.getBoolean("read_external", false)
                if (!flag) {
                    // setCancelable(false) means back press and outside taps don't close the
                    // dialog, so the affirm button is the way on to the picker.
                    CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.prompt_dialog) {
                        override fun onBind(dialog: CustomDialog, v: View) {
                            val title = v.findViewById<TextView>(R.id.tv_title)
                            title.text = "存储权限使用说明"
                            val content = v.findViewById<TextView>(R.id.tv_content)
                            content.text =
                                "获取当前权限用于访问相册，选择并上传头像。允许后，您可以通过手机系统设置进行管理。"
                            val affirm = v.findViewById<TextView>((R.id.btn_affirm))
                            affirm.setOnClickListener {
                                // The flag is persisted before dismissing, so this explanation
                                // appears at most once until the MMKV value is cleared.
                                MMKVUtil.putBoolean("read_external", true)
                                dialog.dismiss()
                                uploadPhoto()
                            }
                        }
                    }).setCancelable(false)
                        .setMaskColor(ContextCompat.getColor(this@MineInfoActivity, R.color.black30))
                } else {
                    uploadPhoto()
                }
            }
        }

        // Same permission and once-only explanation flow as the avatar row, but it ends in
        // uploadQr.
        mBind.qrCode.setNoDouble {
            if (XXPermissions.isGranted(
                    this@MineInfoActivity,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                uploadQr()
            } else {
                val flag = MMKVUtil.getBoolean("read_external", false)
                if (!flag) {
                    CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.prompt_dialog) {
                        override fun onBind(dialog: CustomDialog, v: View) {
                            val title = v.findViewById<TextView>(R.id.tv_title)
                            title.text = "存储权限使用说明"
                            val content = v.findViewById<TextView>(R.id.tv_content)
                            content.text =
                                "获取当前权限用于访问相册，选择并上传二维码图片。允许后，您可以通过手机系统设置进行管理。"
                            val affirm = v.findViewById<TextView>((R.id.btn_affirm))
                            affirm.setOnClickListener {
                                MMKVUtil.putBoolean("read_external", true)
                                dialog.dismiss()
                                uploadQr()
                            }
                        }
                    }).setCancelable(false)
                        .setMaskColor(ContextCompat.getColor(this@MineInfoActivity, R.color.black30))
                } else {
                    uploadQr()
                }
            }
        }
        // The text-field rows all open UserChangeNameDialog with the current label text. Each
        // passes a different number (0 name, 1 sign, 2 company name, 3 phone, 4 post). The
        // dialog's callback value goes to setUserInfo, which saves and redraws it.
        mBind.name.setNoDouble {
            UserChangeNameDialog(mActivity, 0, mBind.tvName.text.toString()) {
                setUserInfo(it)
            }

        }
        mBind.sign.setNoDouble {
            UserChangeNameDialog(mActivity, 1, mBind.tvSign.text.toString()) {
                setUserInfo(it)
            }

        }
        mBind.companyName.setNoDouble {
            UserChangeNameDialog(mActivity, 2, mBind.tvCompanyName.text.toString()) {
                setUserInfo(it)
            }

        }
        mBind.phone.setNoDouble {
            UserChangeNameDialog(mActivity, 3, mBind.tvPhone.text.toString()) {
                setUserInfo(it)
            }

        }
        mBind.post.setNoDouble {
            UserChangeNameDialog(mActivity, 4, mBind.tvPost.text.toString()) {
                setUserInfo(it)
            }

        }
        // The callback value is passed to setUserInfo like the text-field dialogs, so the sex
        // label is redrawn through realSez().
        mBind.sex.setNoDouble {
            ChoiceSexDialog(mActivity) {
                setUserInfo(it)
            }
        }
        mBind.psw.setNoDouble {
            val intent = Intent(this@MineInfoActivity, ChangePswActivity::class.java)
            startActivity(intent)
        }
        // Uses ACCESS_FINE_LOCATION and its own "read_location" flag, independent of the storage
        // flag above.
        mBind.location.setNoDouble {
            if (XXPermissions.isGranted(
                    this@MineInfoActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                toLocation()
            } else {
                val flag = MMKVUtil.getBoolean("read_location", false)
                if (!flag) {
                    CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.prompt_dialog) {
                        override fun onBind(dialog: CustomDialog, v: View) {
                            val title = v.findViewById<TextView>(R.id.tv_title)
                            title.text = "位置权限使用说明"
                            val content = v.findViewById<TextView>(R.id.tv_content)
                            content.text =
                                "获取位置用于设置当前地址信息。允许后，您可以通过手机系统设置进行管理。"
                            val affirm = v.findViewById<TextView>((R.id.btn_affirm))
                            affirm.setOnClickListener {
                                MMKVUtil.putBoolean("read_location", true)
                                dialog.dismiss()
                                toLocation()
                            }
                        }
                    }).setCancelable(false)
                        .setMaskColor(ContextCompat.getColor(this@MineInfoActivity, R.color.black30))
                } else {
                    toLocation()
                }
            }
        }
        // Clears the stored login through KvUserInfo.outLogin, then closes this screen.
        mBind.submit.setNoDouble {
            KvUserInfo.outLogin()
            finish()
        }

        // change = false because the data was just read from KvUserInfo, so writing it back would
        // be pointless.
        setUserInfo(KvUserInfo.getUserInfo(), false)
    }

    private fun toLocation() {
        // Queue the result handler, then open the map picker through the shared launcher
        resultDeque.offerFirst(object : StartForResult {
            override fun result(code: Int, data: Intent?) {
                if (code == Activity.RESULT_OK) {
                    // Runs only for RESULT_OK. The address and location extras from MapActivity
                    // are sent as companyAddress and companyLocation; a null data Intent sends
                    // both as null. The updated entity is then saved and shown by setUserInfo.
                    postJson {
                        setShowLoadDialog(true)
                    }.changeUserInfo(
                        "companyAddress" to data?.getStringExtra("address"),
                        "companyLocation" to data?.getStringExtra("location")
                    ) {
                        setUserInfo(it)
                    }
                }
            }
        })
        // If acCallContext is null, no map screen is launched.
        acCallContext?.let {
            resultLauncher.launch(Intent(it, MapActivity::class.java))
        }
    }

    private fun uploadPhoto() {
        // Single-image gallery pick with free-style cropping enabled and GIFs excluded.
        PictureSelector.create(this@MineInfoActivity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .maxSelectNum(1)
            .selectionMode(PictureConfig.SINGLE)
            .isGif(false)
            .freeStyleCropEnabled(true)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: MutableList<LocalMedia?>) {
                    // Prefers the cropped file and falls back to the original. For example,
                    // cutPath "" or null leads to realPath being uploaded. result[0] assumes the
                    // picker returns at least one item, which maxSelectNum(1) with SINGLE mode is
                    // set up for.
                    var path = result[0]!!.cutPath
                    if (path == null || TextUtils.isEmpty(
                            path
                        )
                    ) path = result[0]!!.realPath
                    path?.let {
                        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(it)) {
                            // Two chained requests: the file upload runs without a loading dialog
                            // and yields entity.fileUrl, then changeUserInfo stores that URL as
                            // avatarUrl with a loading dialog shown.
                            postFile {
                                setShowLoadDialog(false)
                            }.fileUploadImg(it) { entity ->
                                postJson {
                                    setShowLoadDialog(true)
                                }.changeUserInfo("avatarUrl" to entity.fileUrl) {
                                    // Loads entity.fileUrl straight into ivUser with the same
                                    // placeholder, error image and circle crop as setUserInfo; the
                                    // entity returned by changeUserInfo is saved as the login.
                                    KvUserInfo.setLogin(it)
                                    val ivUser = mBind.ivUser
                                    val loader = Coil.imageLoader(ivUser.context)
                                    val request = ImageRequest.Builder(ivUser.context)
                                        .data(entity.fileUrl)
                                        .target(ivUser)
                                        .placeholder(R.mipmap.img_head_normal)
                                        .error(R.mipmap.img_head_normal)
                                        .transformations(CircleCropTransformation())
                                        .build()
                                    loader.enqueue(request)
                                }
                            }
                        }
                    }
                }

                override fun onCancel() {}
            })
    }

    private fun uploadQr() {
        PictureSelector.create(this@MineInfoActivity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .maxSelectNum(1)
            .selectionMode(PictureConfig.SINGLE)
            .isGif(false)
            .freeStyleCropEnabled(true)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: MutableList<LocalMedia?>) {
                    // Same path choice as uploadPhoto: cutPath first, realPath when cutPath is
                    // null or empty.
                    var path = result[0]!!.cutPath
                    if (path == null || TextUtils.isEmpty(
                            path
                        )
                    ) path = result[0]!!.realPath
                    path?.let {
                        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(it)) {
                            // Uploads the image, then saves its URL under qrUrl instead of
                            // avatarUrl.
                            postFile {
                                setShowLoadDialog(false)
                            }.fileUploadImg(it) { entity ->
                                postJson {
                                    setShowLoadDialog(true)
                                }.changeUserInfo("qrUrl" to entity.fileUrl) {
                                    // Saves the returned entity and redraws the views through
                                    // setUserInfo.
                                    setUserInfo(it)
                                }
                            }
                        }
                    }
                }

                override fun onCancel() {}
            })
    }

    /**
     * Central sink for every edit result: with change true (the default) the entity replaces the
     * stored login in KvUserInfo, then every field view is refreshed from it.
     */
    private fun setUserInfo(user: UserInfoEntity, change: Boolean = true) {
        if (change) KvUserInfo.setLogin(user)
        mBind.apply {
            // ivUser.tag holds the last avatar URL requested, so an unchanged URL doesn't start
            // another Coil request. Example: the first call with "a" loads and sets the tag to
            // "a"; a later call, such as after a name edit, still carries "a" and is skipped.
            if (ivUser.tag != user.avatarUrl) {
                ivUser.tag = user.avatarUrl
                val loader = Coil.imageLoader(ivUser.context)
                val request = ImageRequest.Builder(ivUser.context)
                    .data(user.avatarUrl)
                    .target(ivUser)
                    .placeholder(R.mipmap.img_head_normal)
                    .error(R.mipmap.img_head_normal)
                    .transformations(CircleCropTransformation())
                    .build()
                loader.enqueue(request)
            }
            // nickName, post, companyName and personalSignature go through getStr, while mobile
            // and companyAddress are assigned directly.
            tvName.text = getStr(user.nickName)
            tvSex.text = user.realSez()
            tvPhone.text = user.mobile
            tvLocation.text = user.companyAddress
            tvQrCode.text = if (user.qrUrl.notEmpty()) "已上传" else ""
            tvPost.text = getStr(user.post)
            tvCompanyName.text = getStr(user.companyName)
            tvSign.text = getStr(user.personalSignature)
            // A non-empty qrUrl shows the rounded QR image and hides tvQrCode. Otherwise the image
            // is hidden and tvQrCode, whose text was just set to empty, is shown.
            if (user.qrUrl.notEmpty()) {
                qrImage.visibility = View.VISIBLE
                GlideUtil.instance().setConnerImage(mActivity, user.qrUrl, qrImage, 5);
                mBind.tvQrCode.visibility = View.GONE
            } else {
                qrImage.visibility = View.GONE
                mBind.tvQrCode.visibility = View.VISIBLE
            }
        }

    }

    override fun initTitle(): IncludeBaseTitleBinding {
        // Supplies the shared title bar with this screen's heading and the app_bg colour.
        return createTitle("基础设置", R.color.app_bg)
    }
}
