/*
 * Shows an upgrade prompt built from upgradeData, then downloads the package into the app cache
 * and hands the finished file to the installer. upgradeData must be set before initUI runs; if it
 * is null the dialog dismisses itself at once. Touch-outside and back-press dismissal are turned
 * off, so the buttons and the download callbacks are the only ways to close the dialog. The
 * download callbacks switch between the button row and the progress row.
 */
package com.video.edit.skt.dialog

import android.view.View
import com.pritedex.base.jk.SimpleDownloadFileListen
import com.pritedex.base.util.FileUtil
import com.pritedex.base.util.UIHelper
import com.pritedex.base.util.download.DownloadManager
import com.pritedex.base.vb.VbDialog
import com.pritedex.kotlin.onClickNoMul
import com.video.edit.skt.R
import com.video.edit.skt.databinding.DialogUpgradeBinding
import com.video.edit.skt.http.entity.UpgradeData

class UpgradeDialog : VbDialog<DialogUpgradeBinding>() {

    var upgradeData: UpgradeData? = null

    override fun initUI() {
        setDialogNoDismissByTouchAndBackPress()
        // Copied to a local val so the click lambdas below hold a non-null value, even if the
        // field is reassigned later.
        val upgradeData = this.upgradeData
        if (upgradeData == null) {
            dismiss()
            return
        }
        b.version.text = upgradeData.version
        b.content.text = upgradeData.remark
        // On a forced upgrade the cancel button is hidden, so starting the download is the only
        // way to leave the dialog.
        b.itemCancel.visibility = if (upgradeData.isFocusUpgrade) View.GONE else View.VISIBLE
        b.itemCancel.onClickNoMul {
            dismiss()
        }
        b.itemEnsure.onClickNoMul {
            doDownload(upgradeData.url)
        }
        b.btnLayout.visibility = View.VISIBLE
        b.progressLayout.visibility = View.GONE
    }

    private fun doDownload(url: String) {
        DownloadManager.instance().startDownload(
            url,
            FileUtil.getMyCacheDir(mActivity),
            "${UIHelper.md5(url)}.apk",
            object : SimpleDownloadFileListen() {
                override fun onCancel() {
                    super.onCancel()
                    UIHelper.showToastShort(getString(R.string.download_cancel))
                    b.btnLayout.visibility = View.VISIBLE
                    b.progressLayout.visibility = View.GONE
                }

                override fun onFail(error: String?) {
                    super.onFail(error)
                    UIHelper.showToastShort("${getString(R.string.download_fail)}-$error")
                    b.btnLayout.visibility = View.VISIBLE
                    b.progressLayout.visibility = View.GONE
                }

                override fun onStart(total: Long) {
                    super.onStart(total)
                    // The check keeps a repeated onStart from swapping the layouts again once the
                    // progress row is already showing.
                    if (b.progressLayout.visibility == View.GONE) {
                        b.progressLayout.visibility = View.VISIBLE
                        b.btnLayout.visibility = View.GONE
                    }
                }

                override fun onLoading(loadedLength: Long, progress: Float) {
                    super.onLoading(loadedLength, progress)
                    // The bar gets a truncated Int while the text shows the raw Float, e.g. 42.7
                    // gives a bar at 42 and "42.7%".
                    b.progress.progress = progress.toInt()
                    b.progressTv.text = "${progress}%"
                }

                override fun onFinish(filePath: String?) {
                    super.onFinish(filePath)
                    // The path reported by the download goes to the installer, and then the dialog
                    // closes.
                    UIHelper.installNormal(filePath)
                    dismiss()
                }
            }
        )
    }
}
