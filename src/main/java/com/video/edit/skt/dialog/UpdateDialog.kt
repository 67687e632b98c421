/*
 * Builds the app-update dialog and drives an APK download and install from it. The builder's
 * setters fill in the version, log, force flag, URL and MD5 before the dialog shows. A tap on the
 * update button goes through onClick to downloadApk. Its EasyHttp callbacks update the dialog, a
 * progress notification and the shared flags downloading and downloadComplete. When the download
 * finishes, installApk launches the installer with the intent from getInstallIntent, which the
 * success notification also reuses.
 */
package com.video.edit.skt.dialog

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnDownloadListener
import com.hjq.http.model.HttpMethod
import com.lib.base.action.AnimAction
import com.video.edit.skt.R
import com.video.edit.skt.dialog.action.AppConfig
import com.video.edit.skt.dialog.action.CheckNet
import com.video.edit.skt.dialog.action.Permissions
import com.video.edit.skt.dialog.action.SingleClick
import java.io.File

/**
 *    版本更新对话框
 */
@Suppress("DEPRECATION")
class UpdateDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        /** 版本名称 */
        private val nameView: TextView? by lazy { findViewById(R.id.tv_update_name) }

        /** 更新日志 */
        private val detailsView: TextView? by lazy { findViewById(R.id.tv_update_details) }

        /** 下载进度条 */
        private val progressView: ProgressBar? by lazy { findViewById(R.id.pb_update_progress) }

        /** 更新按钮 */
        private val updateView: TextView? by lazy { findViewById(R.id.tv_update_update) }

        /** 关闭按钮 */
        private val closeView: TextView? by lazy { findViewById(R.id.tv_update_close) }

        /** 是否下载中 */
        private var downloading = false

        /** 下载新版本地址 */
        private var downloadUrl: String? = null

        /** 文件 MD5 */
        private var fileMd5: String? = null

        /** 是否强制更新 */
        private var forceUpdate = false

        /** 下载完成 */
        private var downloadComplete = false

        /** 安装包文件 */
        private var apkFile: File? = null

        /**
         * setContentView must run first, because the lazy view fields resolve on first access and
         * the calls below read them. Cancel starts off here and changes only through
         * setForceUpdate or onEnd.
         */
        init {
            setContentView(R.layout.update_dialog)
            setAnimStyle(AnimAction.ANIM_BOTTOM)
            setCancelable(false)
            setOnClickListener(updateView, closeView)
            detailsView?.movementMethod = ScrollingMovementMethod()
        }

        /**
         * This text also names the downloaded file in downloadApk, so set it before the update
         * button can be tapped.
         */
        fun setVersionName(name: CharSequence?): Builder {
            nameView?.text = name
            return this
        }

        fun setUpdateLog(text: CharSequence?): Builder {
            detailsView?.text = text
            // Only null hides the log; an empty string keeps the view visible but blank.
            detailsView?.visibility = if (text == null) View.GONE else View.VISIBLE
            return this
        }

        fun setForceUpdate(force: Boolean): Builder {
            // A forced update hides the close button and blocks cancel, and onEnd checks
            // forceUpdate so that a finished download never re-enables cancel.
            forceUpdate = force
            closeView?.visibility = if (force) View.GONE else View.VISIBLE
            setCancelable(!force)
            return this
        }

        fun setDownloadUrl(url: String?): Builder {
            downloadUrl = url
            return this
        }

        fun setFileMd5(md5: String?): Builder {
            fileMd5 = md5
            return this
        }

        @SingleClick
        override fun onClick(view: View) {
            // Views are compared by reference, so clicks from any other registered view fall
            // through without effect.
            when (view) {
                closeView -> {
                    dismiss()
                }
                updateView -> {
                    // apkFile is non-null here because downloadComplete is set only in a download
                    // callback, after downloadApk has assigned apkFile. If the file has since been
                    // removed, it is fetched again.
                    if (downloadComplete) {
                        if (apkFile!!.isFile) {
                            installApk()
                        } else {
                            downloadApk()
                        }
                    } else if (!downloading) {
                        downloadApk()
                    }
                }
            }
        }

        @CheckNet
        @Permissions(
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.REQUEST_INSTALL_PACKAGES"
        )
        private fun downloadApk() {
            // Blocks back-press and outside-touch dismissal while the download runs; onEnd lifts
            // this unless the update is forced.
            setCancelable(false)

            val notificationManager = getSystemService(
                NotificationManager::class.java)
            // The app's uid serves as the notification id, so every progress, success and cancel
            // call targets the same single notification.
            val notificationId = context.applicationInfo.uid
            val notificationBuilder: NotificationCompat.Builder
            when {
                // Android 8.0 and later need a channel for the notification. It is created quiet,
                // with low importance and no light, vibration or sound, so that frequent progress
                // updates do not alert the user.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                    val notificationChannel = NotificationChannel(
                        getString(R.string.update_notification_channel_id),
                        getString(R.string.update_notification_channel_name),
                        NotificationManager.IMPORTANCE_LOW
                    )
                    notificationChannel.enableLights(false)
                    notificationChannel.enableVibration(false)
                    notificationChannel.vibrationPattern = longArrayOf(0)
                    notificationChannel.setSound(null, null)
                    notificationManager.createNotificationChannel(notificationChannel)
                    notificationBuilder = NotificationCompat.Builder(
                        context, notificationChannel.id)
                }
                else ->
                    notificationBuilder = NotificationCompat.Builder(context, "")
            }

            // These settings are shared by every notify call below; each callback adds its own
            // text, progress and flags to this same builder.
            notificationBuilder.setWhen(System.currentTimeMillis())
                .setContentTitle(getString(R.string.app_name))
                .setSmallIcon(R.mipmap.logo)
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.logo))
                .setDefaults(8)
                .setVibrate(longArrayOf(0))
                .setSound(null)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)

            // 本地安装文件
            apkFile = File(
                context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                getString(R.string.app_name) + "_v" + nameView?.text + ".apk")

            // The request is bound to the dialog as a LifecycleOwner. The target file is, for
            // example, App_v1.2.0.apk in the app's external Downloads folder when the name view
            // shows 1.2.0.
            EasyHttp.download(dialog)
                .method(HttpMethod.GET)
                .file(apkFile)
                .url(downloadUrl)
                .md5(fileMd5)
                .listener(object : OnDownloadListener {
                    override fun onStart(file: File) {
                        // Marks the download as running so that onClick ignores further taps, and
                        // hides close so the dialog cannot be left mid-download.
                        downloading = true
                        downloadComplete = false
                        closeView?.visibility = View.GONE
                        progressView?.visibility = View.VISIBLE
                        updateView?.setText(R.string.update_status_start)
                    }

                    override fun onProgress(file: File, progress: Int) {
                        // progress is read as a 0–100 value. For example, 42 puts 42 into the
                        // button text, moves the bar to 42 and draws 42 of 100 in the
                        // notification.
                        updateView?.text = String.format(getString(R.string.update_status_running)!!, progress)
                        progressView?.progress = progress

                        val builderText = String.format(getString(R.string.update_status_running)!!, progress)
                        // An ongoing notification without auto-cancel cannot be swiped away while
                        // the download runs.
                        notificationManager.notify(notificationId, notificationBuilder
                            .setContentText(builderText)
                            .setProgress(100, progress, false)
                            .setAutoCancel(false)
                            .setOngoing(true)
                            .build())
                    }

                    override fun onComplete(file: File) {
                        val pendingIntent: PendingIntent

                        // Android 12 and later require an explicit mutability flag, so
                        // FLAG_IMMUTABLE is used there; older versions use FLAG_ONE_SHOT so the
                        // intent fires once.
                        pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            PendingIntent.getActivity(context, 1, getInstallIntent(),
                                PendingIntent.FLAG_IMMUTABLE)
                        } else {
                            PendingIntent.getActivity(context, 1, getInstallIntent(),
                                PendingIntent.FLAG_ONE_SHOT)
                        }

                        // Replaces the progress notification with a full bar and a tappable,
                        // dismissible entry that opens the installer.
                        notificationManager.notify(notificationId, notificationBuilder
                            .setContentText(String.format(getString(R.string.update_status_successful)!!, 100))
                            .setProgress(100, 100, false)
                            .setContentIntent(pendingIntent)
                            .setAutoCancel(true)
                            .setOngoing(false)
                            .build())

                        updateView?.setText(R.string.update_status_successful)
                        // Set before installApk so that if the user backs out of the installer, a
                        // later tap reinstalls the existing file instead of downloading it again.
                        downloadComplete = true
                        // 自动安装 APK 文件
                        installApk()
                    }

                    override fun onError(file: File, e: Exception) {
                        // Removes the progress notification and deletes the partial file.
                        // downloadComplete stays false, so the next tap starts a fresh download.
                        notificationManager.cancel(notificationId)
                        updateView?.setText(R.string.update_status_failed)
                        file.delete()
                    }

                    override fun onEnd(file: File) {
                        // Resets the progress bar and the running flag so that onClick accepts a
                        // new download; cancel comes back only for a non-forced update.
                        progressView?.progress = 0
                        progressView?.visibility = View.GONE
                        downloading = false
                        if (!forceUpdate) {
                            setCancelable(true)
                        }
                    }
                })
                .start()
        }

        @Permissions(
            "android.permission.REQUEST_INSTALL_PACKAGES"
        )
        private fun installApk() {
            // FLAG_ACTIVITY_NEW_TASK in the intent lets this start from a context that is not an
            // Activity.
            context.startActivity(getInstallIntent())
        }

        private fun getInstallIntent(): Intent {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            val data: Uri

            // 判读版本是否在 7.0 以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // provider 的 authorities 属性用于进行权限验证、应与注册 provider 时指定的 authorities 一致
                val authorities = AppConfig.getPackageName() + ".provider"
                // On Android 7.0 and later, a file URI shared with another app throws
                // FileUriExposedException, so a FileProvider content URI is used instead. apkFile
                // must already be set, or the non-null assertion throws.
                data = FileProvider.getUriForFile(context, authorities, apkFile!!)
                // 给目标应用一个临时的读写权限
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            } else {
                // Older versions accept the plain file URI without any grant flags.
                data = Uri.fromFile(apkFile)
            }
            // 设置安装目录：文件路径、文件类型
            intent.setDataAndType(data, "application/vnd.android.package-archive")
            // 在新的任务栈中启动安装
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }
    }
}
