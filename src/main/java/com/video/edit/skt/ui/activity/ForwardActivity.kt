/*
 * Screen shown for a finished video, where the user picks a share platform, copies the caption
 * text, saves a local copy, or uploads the video and its cover to Qiniu and registers them with
 * the server. The hosted PermissionManagerFragment sits beside the activity, which implements
 * IPermissionManager, and selected is the only place the share type changes. In the upload path,
 * savaVideo names both files and makes sure a cover image exists. It then starts two parallel
 * uploads whose callbacks each fill half of a SubmitVideoBean, and submit posts the bean only once
 * both halves are present. After the server confirms, isSave blocks further uploads.
 */
package com.video.edit.skt.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.ThreadUtils
import com.pelvotor.start.argument
import com.pelvotor.start.set
import com.pritedex.base.util.UIHelper
import com.pritedex.glide.GlideUtil
import com.pritedex.kotlin.onClickNoMul
import com.bridatix.common.util.FileUtil
import com.weldarel.mylibrary.databinding.IncludeBaseTitleBinding
import com.weldarel.mylibrary.ext.createTitle
import com.weldarel.mylibrary.ext.dismissProgress
import com.weldarel.mylibrary.ext.dp2px
import com.weldarel.mylibrary.ext.notEmpty
import com.weldarel.mylibrary.ext.setNoDouble
import com.weldarel.mylibrary.ext.showGONE
import com.weldarel.mylibrary.ext.showProgress
import com.weldarel.mylibrary.ext.showToast
import com.qiniu.android.storage.UploadOptions
import com.video.edit.skt.R
import com.video.edit.skt.config.FileConfig
import com.video.edit.skt.databinding.ActivityForwardBinding
import com.video.edit.skt.http.HttpMethods
import com.video.edit.skt.http.get
import com.video.edit.skt.http.postBodyJson
import com.video.edit.skt.http.entity.SubmitVideoBean
import com.video.edit.skt.ui.base.MyBaseVbActivity
import com.video.edit.skt.ui.contraband.ContrabandActivity
import com.video.edit.skt.util.SavePhoto
import com.video.edit.skt.util.ShareUtil
import java.io.File
import java.util.UUID
import org.json.JSONException

class ForwardActivity : MyBaseVbActivity<ActivityForwardBinding>(), IPermissionManager {
  /**
   * Each argument is read from the launching intent under the key that launch writes, and falls
   * back to an empty string.
   */
  private val filePath: String by argument("")
  private val userMaterialId: String by argument("")
  private val thumbPath: String by argument("")
  private val videoId: String by argument("")
  /**
   * This is set only after saveMyVideo succeeds, and savaVideo checks it to refuse a second upload
   * of the same video.
   */
  private var isSave = false

  override fun initView(savedInstanceState: Bundle?) {
    mBind.input.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
      ) {
      }

      override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
      ) {
      }

      override fun afterTextChanged(s: Editable?) {
        if (s != null) {
          // The counter also updates when text is set from code, such as check_word or the fetched
          // title.
          mBind.inputLength.setText(s.length.toString())
        }
      }
    })
    // Text from ContrabandActivity prefills the input, but a later successful initData fetch
    // overwrites it.
    if (ContrabandActivity.check_word.notEmpty()) {
      mBind.input.setText(ContrabandActivity.check_word)
    }
    FragmentUtils.replace(
      supportFragmentManager,
      PermissionManagerFragment(),
      R.id.fl
    )
    mBind.submit.setNoDouble {
      // A type of 0 (the default) means no platform is chosen yet; any value other than 0, 1 or 2
      // does nothing.
      when (type) {
        0 -> {
          UIHelper.showToastShort("请选择您要发布的平台")
        }
        1 -> {
          ShareUtil.shareVideoFile2Dy(mActivity, File(filePath))
        }
        2 -> {
          ShareUtil.shareVideoFile2Ks(mActivity, File(filePath))
        }
      }
    }
    GlideUtil.instance()
      .setConnerImage(mActivity, filePath, mBind.thumb, 7)
    // The upload button's visibility follows whether a userMaterialId was passed.
    mBind.submit2.showGONE(userMaterialId.notEmpty())
    mBind.submit2.setNoDouble {
      savaVideo()
    }
    mBind.copyTitle.setNoDouble {
      copyTitle()
    }
  }

  private var type: Int = 0
  override fun initData(tag: Any?) {
    get().getVideoItem(videoId) {
      onSuccess {
        mBind.input.setText(it.title)
        copyTitle()
      }
    }
  }

  fun copyTitle() {
    val text = mBind.input.text
    val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val title: ClipData = ClipData.newPlainText("", text)
    cmb.setPrimaryClip(title)
    showToast("文案复制成功")
  }

  private fun savaVideo() {
    if (isSave) {
      UIHelper.showToastShort("您已保存过该视频!")
      return
    }
    if (!filePath.notEmpty()) {
      UIHelper.showToastShort("文件上传失败!")
      return
    }
    // The random UUID has its dashes removed before the original name is appended, for example
    // "9b1c…e4_clip.mp4", so repeated uploads of the same file get distinct keys.
    val videoName =
      UUID.randomUUID().toString().replace("-", "") + "_" + FileUtils.getFileName(
        filePath
      )

    var imgPath = thumbPath
    // Without an existing thumbnail, a frame taken by MediaMetadataRetriever is saved as a PNG
    // named by the current millisecond time.
    if (!FileUtil.fileExist(thumbPath)) {
      val retriever = MediaMetadataRetriever()
      retriever.setDataSource(filePath)
      val bitmap = retriever.frameAtTime
      retriever.release()
      imgPath = SavePhoto(applicationContext).saveBitmap(
        bitmap,
        "${System.currentTimeMillis()}.png"
      )
    }
    val imageName =
      UUID.randomUUID().toString().replace("-", "") + "_" + FileUtils.getFileName(
        imgPath
      )

    val bean = SubmitVideoBean(userMaterialId)
    // The file types are the path extensions, for example "mp4" and "png".
    bean.videoFile.fileType = FileUtils.getFileExtension(filePath)
    bean.coverFile.fileType = FileUtils.getFileExtension(imgPath)

    // The value passed to the block serves as the upload token for both puts.
    get { showLoadDialog = true }.fileUploadVideo {
      showProgress("开始上传")
      // This is the cover upload, whose handler only acts on success and records the hash and key
      // from the response.
      HttpMethods.qnManager
        .put(imgPath, imageName, it, { key, info, res ->
          if (info.isOK) {
            try {
              bean.coverFile.fileHash = res.getString("hash")
              bean.coverFile.fileName = res.getString("key")
              submit(bean)
            } catch (e: JSONException) {
              UIHelper.showToastShort("上传失败")
            }
          } else {
            UIHelper.showToastShort("上传失败")
          }
        }, null)
      // This is the video upload; its handler dismisses the progress dialog whatever the outcome.
      HttpMethods.qnManager
        .put(
          filePath,
          videoName,
          it,
          { key, info, res ->
            dismissProgress()
            if (info.isOK) {
              try {
                bean.videoFile.fileHash = res.getString("hash")
                bean.videoFile.fileName = res.getString("key")
                submit(bean)
              } catch (e: JSONException) {
                UIHelper.showToastShort("上传失败")
              }
            } else {
              UIHelper.showToastShort("上传失败")
            }
          }, UploadOptions(null, null, false, { key, percent ->
            ThreadUtils.runOnUiThread {
              // Progress arrives as a fraction, so 0.437 is shown as "43%", and the dialog is
              // updated on the UI thread.
              showProgress("${(percent * 100).toInt()}%")
            }
          }, null)
        )
    }
  }

  private fun submit(bean: SubmitVideoBean) {
    // The uploads can finish in either order; only the one that completes second finds both names
    // set and posts the bean.
    if (bean.coverFile.fileName.notEmpty() && bean.videoFile.fileName.notEmpty()) {
      postBodyJson {
        showLoadDialog = true
      }.saveMyVideo(bean) {
        UIHelper.showToastShort("保存成功")
        isSave = true
      }
    }
  }

  override fun initTitle(): IncludeBaseTitleBinding = createTitle(
    "发布选择",
    right = TextView(this)
      .apply {
        onClickNoMul {
          // A file that already lies under FileConfig.CAMERA is not copied; any other file is
          // copied there under its own name.
          if (filePath.startsWith(FileConfig.CAMERA)) {
            UIHelper.showToastShort("已保存到相册")
          } else {
            val file = File(filePath)
            if (com.pritedex.base.util.FileUtil.copyFile(file, File(FileConfig.CAMERA, file.name))) {
              UIHelper.showToastShort("已保存到相册")
            } else {
              UIHelper.showToastShort("保存失败，请重试")
            }
          }
        }
        text = "保存本地"
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        setPadding(
          dp2px(10f), dp2px(3f), dp2px(10f),
          dp2px(3f)
        )
      }
  )

  /**
   * This stores the platform index that the submit button's click handler branches on.
   */
  override fun selected(type: Int) {
    this.type = type
  }

  companion object {
    fun launch(
      activity: FragmentActivity,
      filePath: String,
      userMaterialId: String?,
      thumbPath: String?,
      videoId: String?,
    ) {
      // The extras are written under the same keys the delegated properties read.
      val intent = Intent(activity, ForwardActivity::class.java)
      intent["filePath"] = filePath
      intent["userMaterialId"] = userMaterialId
      intent["thumbPath"] = thumbPath
      intent["videoId"] = videoId
      activity.startActivity(intent)
    }
  }
}
