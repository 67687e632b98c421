/*
 * Resolves storage directories for music, camera, downloads and editing material. The public paths
 * are computed once, when FileConfig is first accessed. The material and cache paths are built on
 * each call under the app's external cache directory, which comes from getQdir.
 */
package com.video.edit.skt.config

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Environment

import com.pritedex.base.app.APP

import java.io.File

@SuppressLint("NewApi")
object FileConfig {
 val SDROOT = Environment.getExternalStorageDirectory().path

  val DCIM = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath
  val DOWNLOAD = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
  /**
   * Example: with DCIM at /storage/emulated/0/DCIM, this is /storage/emulated/0/DCIM/Camera.
   */
  val CAMERA = DCIM + File.separator + "Camera"
  val MUSIC = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).absolutePath

  fun getMusicDir(context: Context): File? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      //android 10 以上，SD 根目录不可写，SD/android/data/包名目录可写，卸载后删除
      context.getExternalFilesDir(Environment.DIRECTORY_MUSIC)
    } else File(MUSIC)
  }



  /**
   * 获取蓝松素材路径
   */
  fun getBridatixMaterialDir(context: Context): String {
    return getQdir(context).toString() + File.separator + "custom/"
  }

  /**
   * 获取自定义MV相册路径
   */
  fun getCustomMvAlbumDir(): String {
    // Uses the application context from APP, so callers need no Context of their own.
    val context: Context = APP.getContext()
    return getQdir(context).toString() + File.separator + "custom/customMvAlbumDir/"
  }



  fun getQdir(context: Context): File? {
    return context.externalCacheDir
  }

  fun getBridatixCacheDir(context: Context?): String? {
    // The !! requires a non-null context and throws otherwise.
    return getQdir(context!!).toString() + File.separator + "BridatixCache" + File.separator
  }

}
