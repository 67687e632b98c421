/*
 * Groups media helpers for an activity: sampling evenly spaced video frames into bitmaps, finding
 * or adding image and video rows in the MediaStore, naming cache files from URLs, and copying
 * bundled asset or raw files to disk. Frame sampling runs either directly on the caller's thread
 * or through a TaskDelayBManager, and each finished frame and the final completion are delivered
 * as separate TaskDelayManager tasks. The MediaBean lookups read the first matching MediaStore row
 * by exact file path, and the listener overloads retry after one-second delays because a freshly
 * written file may not be indexed yet. The object keeps no shared state, so calls can come in any
 * order.
 */
package com.video.edit.skt.util

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.pritedex.base.jk.OnListener
import com.pritedex.base.util.TaskDelayBManager
import com.pritedex.base.util.TaskDelayManager
import com.pritedex.base.util.UIHelper
import com.pritedex.base.util.choose.JJMediaUtils
import com.bridatix.common.bean.MediaBean
import com.bridatix.common.util.LocalMediaLoader
import com.lansosdk.self.tools.listener.OnGetImgListener
import com.video.edit.skt.R
import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * 功能ui功能的工具类
 */
object UIUtil {
    /**
     * 异步得到指定的视频缩略图列表
     *
     * @param videoUri          视频的Uri
     * @param totalThumbsCount  需要获取的帧数
     * @param startTimeMs       开始的起始时间
     * @param endTimeMs         结束的时间
     * @param onGetImgListener 回调监听
     */
    fun getVideoThumbList(
        activity: Activity,
        videoUri: Uri,
        totalThumbsCount: Int,
        startTimeMs: Long,
        endTimeMs: Long,
        bitmapW: Int,
        bitmapH: Int,
        onGetImgListener: OnGetImgListener
    ) {
        // On the UI thread the extraction is handed to a TaskDelayBManager instead of being run
        // inline; from any other thread it runs directly and blocks that thread until all frames
        // are read.
        if (UIHelper.isRunInUIThread()) {
            object : TaskDelayBManager() {
                override fun onListen(l: Long) {
                    // The activity is checked again here because it may have finished between
                    // scheduling and running.
                    if (activity.isFinishing) {
                        return
                    }
                    getVideoThumbInBackground(
                        activity,
                        videoUri,
                        totalThumbsCount,
                        startTimeMs,
                        endTimeMs,
                        bitmapW,
                        bitmapH,
                        onGetImgListener
                    )
                }
            }.start()
        } else {
            getVideoThumbInBackground(
                activity,
                videoUri,
                totalThumbsCount,
                startTimeMs,
                endTimeMs,
                bitmapW,
                bitmapH,
                onGetImgListener
            )
        }
    }

    /**
     * 开始获取指定的视频的每一帧缩略图
     */
    private fun getVideoThumbInBackground(
        activity: Activity?, videoUri: Uri, totalThumbsCount: Int,
        startTimeMs: Long, endTimeMs: Long, bitmapW: Int, bitmapH: Int,
        onGetImgListener: OnGetImgListener
    ) {
        // Returns without any callback when there is no live activity, so the listener never
        // receives onCompleted in that case.
        if (activity == null || activity.isFinishing) {
            return
        }
        var mediaMetadataRetriever: MediaMetadataRetriever? = null
        try {
            mediaMetadataRetriever = MediaMetadataRetriever()
            mediaMetadataRetriever.setDataSource(activity, videoUri)
            // A non-positive endTimeMs means "to the end of the video": the container's duration
            // in milliseconds is used instead, and a missing duration throws, which the outer
            // catch absorbs before the completion callback.
            var endTimeMsNew = endTimeMs
            if (endTimeMsNew <= 0) {
                val duration = mediaMetadataRetriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_DURATION
                )
                endTimeMsNew = duration!!.toInt().toLong()
                UIHelper.showLog("getVideoThumbInBackground endTimeMs = " + endTimeMsNew)
            }
            // Frames are spread evenly from the start; with startTimeMs 0, end 10000 and 10
            // thumbs, interval is 1000 ms and frames are read at 0, 1000 … 9000 ms. A
            // totalThumbsCount of 0 throws ArithmeticException here, which the catch absorbs.
            val interval = (endTimeMsNew - startTimeMs) / totalThumbsCount
            var i = 0
            while (i < totalThumbsCount) {
                // Checked per frame so a long extraction stops as soon as the activity finishes,
                // skipping the completion callback.
                if (activity.isFinishing) {
                    return
                }
                // getFrameAtTime 的时间单位是微秒
                val bitmap = mediaMetadataRetriever.getFrameAtTime(
                    (startTimeMs + interval * i) * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                )
                // Falls back to the unscaled frame when no size is requested or scaling fails.
                var bitmapResult: Bitmap? = bitmap
                if (bitmap != null) {
                    if (bitmapW > 0 && bitmapH > 0) {
                        // Only a width mismatch triggers scaling; a frame with the right width but
                        // a different height is passed on unchanged.
                        if (bitmap.width != bitmapW) {
                            try {
                                bitmapResult = Bitmap.createScaledBitmap(
                                    bitmap, bitmapW, bitmapH, false
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                bitmapResult = bitmap
                            }
                        }
                    }
                    // Copies the values into vals so the anonymous task captures the values for
                    // this frame; the callback receives the interval, not the frame's own
                    // timestamp.
                    val finalInterval = interval
                    val finalBitmap = bitmapResult
                    // Each frame is delivered in its own task, so frames arrive one by one while
                    // extraction continues; a null frame is skipped without any callback.
                    object : TaskDelayManager() {
                        override fun onListen(l: Long) {
                            if (activity.isFinishing) {
                                return
                            }
                            onGetImgListener.onExtractBitmap(
                                finalBitmap,
                                finalInterval
                            )
                        }
                    }.start()
                }
                i++
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs on every exit path, including the early returns inside the loop, so the
            // retriever is always released.
            if (mediaMetadataRetriever != null) {
                mediaMetadataRetriever!!.release()
            }
        }
        // 回调完成
        object : TaskDelayManager() {
            override fun onListen(l: Long) {
                if (activity.isFinishing) {
                    return
                }
                onGetImgListener.onCompleted(null)
            }
        }.start()
    }

    /**
     * 获取图片文件在媒体库中的URI，未收录时插入媒体库
     *
     * @param context   上下文
     * @param imageFile 文件
     * @return 返回文件的URI
     */
    fun getImageContentUri(context: Context, imageFile: File): Uri? {
        // Looks up the image row by its exact absolute path in the DATA column.
        val filePath = imageFile.absolutePath
        val cursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media._ID),
            MediaStore.Images.Media.DATA + "=? ",
            arrayOf(filePath), null
        )

        if (cursor != null && cursor.moveToFirst()) {
            val id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
            val baseUri = Uri.parse("content://media/external/images/media")
            cursor.close()
            return Uri.withAppendedPath(baseUri, "" + id)
        } else {
            cursor?.close()
            // When no row matches, the file is inserted with just its path and the resolver's new
            // URI is returned; a file that does not exist yields null.
            return if (imageFile.exists()) {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DATA, filePath)
                context.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values
                )
            } else {
                null
            }
        }

    }

    /**
     * 根据视频文件获取视频的信息
     *
     * @param context      上下文
     * @param filePath     文件路径
     * @param onListener 回调的监听
     */
    fun getVideoMediaBean(
        context: Context, filePath: String,
        onListener: OnListener<MediaBean>
    ) {
        // Starts the retry chain at attempt 0.
        getVideoMediaBean(context, filePath, 0, onListener)
    }


    /**
     * 根据视频文件获取视频的信息
     *
     * @param context  上下文
     * @param filePath 文件路径
     * @param index    第几次
     */
    fun getVideoMediaBean(
        context: Context, filePath: String,
        index: Int, onListener: OnListener<MediaBean>
    ) {
        // Attempt numbering: index 0 is the first lookup and retries continue while index is below
        // 3, so up to four lookups run about one second apart before giving up.
        val videoMediaBean = getVideoMediaBean(context, filePath)
        if (videoMediaBean != null) {
            onListener.onListen(videoMediaBean)
        } else {
            if (index < 3) {
                object : TaskDelayManager() {
                    override fun onListen(l: Long) {
                        getVideoMediaBean(context, filePath, index + 1, onListener)
                    }
                }.delay(1000)
            } else {
                // After the last failed lookup the listener still gets a MediaBean, but with only
                // path set, so callers must tolerate missing id, duration and size.
                val mediaBean = MediaBean()
                mediaBean.path = filePath
                onListener.onListen(mediaBean)
                return
            }
        }
    }


    /**
     * 获取视频的视频信息
     *
     * @param context   上下文
     * @param videoPath 视频的文件路径
     * @return 返回视频的信息
     */
    fun getVideoMediaBean(context: Context, videoPath: String): MediaBean? {
        // The columns are read by the names in LocalMediaLoader.PROJECTION, so the projection from
        // JJMediaUtils must include all seven of them, otherwise getColumnIndexOrThrow throws.
        val cursor = context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            JJMediaUtils.instance().getVideoProjection(),
            MediaStore.Video.Media.DATA + "=? ",
            arrayOf(videoPath), null
        )
        // Stays null when the cursor is null or no row has this exact path.
        var mediaBean: MediaBean? = null
        if (cursor != null && cursor.moveToFirst()) {

            mediaBean = MediaBean()
            mediaBean.id =
                cursor.getLong(
                    cursor.getColumnIndexOrThrow(
                        LocalMediaLoader.PROJECTION[0]
                    )
                )
            mediaBean.path =
                cursor.getString(
                    cursor.getColumnIndexOrThrow(
                        LocalMediaLoader.PROJECTION[1]
                    )
                )
            mediaBean.type =
                cursor.getString(
                    cursor.getColumnIndexOrThrow(
                        LocalMediaLoader.PROJECTION[2]
                    )
                )
            mediaBean.duration =
                cursor.getLong(
                    cursor.getColumnIndexOrThrow(
                        LocalMediaLoader.PROJECTION[3]
                    )
                )
            mediaBean.name =
                cursor.getString(
                    cursor.getColumnIndexOrThrow(
                        LocalMediaLoader.PROJECTION[4]
                    )
                )

            // Width and height are filled only for videos; the image lookup below stops at the
            // name column.
            mediaBean.width =
                cursor.getInt(
                    cursor.getColumnIndexOrThrow(
                        LocalMediaLoader.PROJECTION[5]
                    )
                )
            mediaBean.height =
                cursor.getInt(
                    cursor.getColumnIndexOrThrow(
                        LocalMediaLoader.PROJECTION[6]
                    )
                )
        }
        cursor?.close()
        return mediaBean
    }


    /**
     * 功能：获取相册的图片的mediaBean
     *
     * @param context       上下文
     * @param imagePath   图片的路径
     * @param onListener 回调监听
     */
    fun getImageMediaBean(
        context: Context, imagePath: String,
        onListener: OnListener<MediaBean>
    ) {
        // Unlike the video lookup, images get exactly one retry after 1000 ms.
        val imageMediaBean = getImageMediaBean(context, imagePath)
        if (imageMediaBean != null) {
            onListener.onListen(imageMediaBean)
        } else {
            object : TaskDelayManager() {
                override fun onListen(l: Long) {
                    val mediaBean = getImageMediaBean(context, imagePath)
                    if (mediaBean != null) {
                        onListener.onListen(mediaBean)
                    } else {
                        // On the second miss the listener is never called; the user only sees a
                        // short toast, so callers must not wait on a callback.
                        UIHelper.showLog("第二次也没找到")
                        UIHelper.showToastShort("数据异常")

                    }
                }
            }.delay(1000)
        }

    }

    /**
     * 获取相册的图片的信息
     *
     * @param context   上下文
     * @param imagePath 图片的路径
     * @return 返回文件的相应的信息
     */
    private fun getImageMediaBean(context: Context, imagePath: String): MediaBean? {
        // Same exact-path query as the video lookup but with the image projection, reading
        // PROJECTION entries 0 to 4 by name.
        val cursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            JJMediaUtils.instance().getImageProjection(),
            MediaStore.Images.Media.DATA + "=? ",
            arrayOf(imagePath), null
        )
        var mediaBean: MediaBean? = null
        if (cursor != null && cursor.moveToFirst()) {
            mediaBean = MediaBean()
            mediaBean.id =
                cursor.getLong(
                    cursor.getColumnIndexOrThrow(
                        LocalMediaLoader.PROJECTION[0]
                    )
                )
            mediaBean.path =
                cursor.getString(
                    cursor.getColumnIndexOrThrow(
                        LocalMediaLoader.PROJECTION[1]
                    )
                )
            mediaBean.type =
                cursor.getString(
                    cursor.getColumnIndexOrThrow(
                        LocalMediaLoader.PROJECTION[2]
                    )
                )
            mediaBean.duration =
                cursor.getLong(
                    cursor.getColumnIndexOrThrow(
                        LocalMediaLoader.PROJECTION[3]
                    )
                )
            mediaBean.name =
                cursor.getString(
                    cursor.getColumnIndexOrThrow(
                        LocalMediaLoader.PROJECTION[4]
                    )
                )

        }
        cursor?.close()
        return mediaBean
    }





    /**
     * 根据文件的url获取一个缓存的文件名
     *
     * @param url 图片的url
     * @return 缓存的文件名
     */
    fun getFileCacheFileName(url: String): String {
        var ext = getExtension(url)
        ext = if (!TextUtils.isEmpty(ext)) ".$ext" else ""
        return computeMD5(url) + ext
    }

    private fun getExtension(url: String): String {
        var ext: String
        // The dot must follow the last slash, so a dot in a host or directory name is not mistaken
        // for an extension.
        val dotIndex = url.lastIndexOf('.')
        val slashIndex = url.lastIndexOf('/')
        if (dotIndex != -1 && dotIndex > slashIndex) {
            // Keeps extensions of at most four characters: for "h/a.jpeg" (length 8, dot at 3) 3+6
            // > 8 keeps "jpeg", while "h/a.mpeg4" (length 9) gives 9 > 9 false and an empty
            // extension.
            if (dotIndex + 2 + 4 > url.length) {
                ext = url.substring(dotIndex + 1, url.length)
            } else {
                ext = ""
            }
        } else {
            ext = ""
        }
        return ext
    }

    private fun computeMD5(input: String): String {
        return try {
            // The URL is encoded with Kotlin's default UTF-8 before hashing, giving a 16-byte
            // digest.
            MessageDigest.getInstance("MD5").digest(input.toByteArray())
                .bytesToHexString()
        } catch (e: NoSuchAlgorithmException) {
            // Converted to an unchecked exception, so callers of getFileCacheFileName need no
            // checked handling.
            throw IllegalStateException(e)
        }

    }

    private fun ByteArray.bytesToHexString(): String {
        val sb = StringBuilder()
        for (b in this) {
            // Each byte becomes exactly two lowercase hex digits, with negative bytes formatted as
            // their unsigned value, so a 16-byte digest yields 32 characters.
            val src = String.format("%02x", b)
            sb.append(src)
        }
        return sb.toString()
    }


    /**
     * 复制单个文件
     *
     * @param context        上下文
     * @param dir            目标文件夹
     * @param assetsName     assets中的文件名
     * @param resultFileName 目标文件名
     * @return 复制后的文件路径，失败时返回null
     */
    fun copyAssets(
        context: Context, dir: String, assetsName: String?,
        resultFileName: String
    ): String? {
        val file = File(dir)
        if (!file.exists()) {
            file.mkdirs()
        }
        // Plain concatenation, so dir must already end with a path separator.
        val newPath = dir + resultFileName
        try {
            val newfile = File(newPath)
            // An existing file is returned as is without comparing contents; a failed copy
            // deletes its partial file in the catch.
            if (!newfile.exists()) {
                val assets = context.assets
                // A null asset name throws here and ends in the catch, returning null.
                assets.open(assetsName!!).use { inStream ->
                    FileOutputStream(newPath).use { fs -> inStream.copyTo(fs) }
                }
                return newPath

            } else {
                Log.i("copyFile", "CopyFileFromAssets.copyAssets() is not work. file existe:$newPath")
                return newPath
            }

        } catch (e: Exception) {
            e.printStackTrace()
            File(newPath).delete()
        }

        // Reached only when an exception was caught; both success paths return earlier.
        return null
    }


    /**
     * 复制单个文件
     *
     * @param context        上下文
     * @param dir            目标文件夹
     * @param resultFileName 目标文件名
     * @return 复制后的文件路径，失败时返回null
     */
    fun copyRaws(
        context: Context, dir: String,
        resultFileName: String
    ): String? {
        val file = File(dir)
        if (!file.exists()) {
            file.mkdirs()
        }
        // Same path rule as copyAssets: dir must end with a separator.
        val newPath = dir + resultFileName
        try {
            val newfile = File(newPath)
            if (!newfile.exists()) {
                // The source is always R.raw.mute, whatever resultFileName is.
                context.resources.openRawResource(R.raw.mute).use { inStream ->
                    FileOutputStream(newPath).use { fs -> inStream.copyTo(fs) }
                }
                return newPath

            } else {
                Log.i("copyFile", "CopyFileFromAssets.openRawResource() is not work. file existe:$newPath")
                return newPath
            }

        } catch (e: Exception) {
            e.printStackTrace()
            File(newPath).delete()
        }

        return null
    }


    fun checkUpdate(
        mActivity: FragmentActivity, isShowDialog: Boolean,
        isShowUpgradeDialogIfNeed: Boolean
    ) {

    }

    /**
     * A getter rather than a stored field, so each read evaluates R.drawable.trans.
     */
    val defaultId: Int
        get() = R.drawable.trans
}
