/*
 * Asks the user to accept the user agreement and privacy policy before going on. The text is
 * formatted with the app name and both titles, and the two titles are passed as highlighted spans
 * whose taps open the rules page or the privacy page. The selected state of tipsLayout works as
 * the consent box that gates the Yes button. Accepting saves "isShowUserAgreement" and then calls
 * onEnsureListener, while refusing closes the dialog and finishes the host activity.
 */
package com.video.edit.skt.dialog

import androidx.core.content.ContextCompat
import com.pritedex.base.jk.OnSimpleListener
import com.pritedex.base.util.ClickChecker
import com.pritedex.base.util.SharePHelper
import com.pritedex.base.util.UIHelper
import com.pritedex.base.vb.VbDialog
import com.pritedex.kotlin.onClick
import com.pritedex.kotlin.onClickNoMul
import com.video.edit.skt.R
import com.video.edit.skt.config.Config
import com.video.edit.skt.databinding.DialogHomeUserAgreementBinding

/**
 * 用户同意
 */
class UserAgreementDialog : VbDialog<DialogHomeUserAgreementBinding>() {

    var onEnsureListener: OnSimpleListener? = null

    override fun initUI() {
        //隐私内容
        val user = getString(R.string.user_agreement)
        val privacy = getString(R.string.privacy_policy)
        val contentStr = String.format(
            getString(R.string.dialog_agreement_content),
            getString(R.string.app_name),
            getString(R.string.user_agreement),
            getString(R.string.privacy_policy)
        )
        // The click handler below treats index 0 as the agreement and index 1 as the privacy
        // policy, which matches the order of these two strings.
        b.content.setText(contentStr, ContextCompat.getColor(mActivity, R.color.key_color), *arrayOf(user, privacy))
        b.content.setOnClickListener { span, _, i ->
            if (!ClickChecker.checkClickEnable()) {
                return@setOnClickListener
            }
            if (span) {
                when (i) {
                    0 -> {
                        Config.toRule(mActivity)
                    }

                    1 -> {
                        Config.toPrivacy(mActivity)
                    }

                    else -> {}
                }
            }
        }
        // The box starts unchecked, so the user has to tap it before Yes will go through.
        b.tipsLayout.isSelected = false
        b.tipsLayout.onClick {
            b.tipsLayout.isSelected = !b.tipsLayout.isSelected
        }
        b.btnNo.onClickNoMul {
            dismiss()
            mActivity.finish()
        }
        b.btnYes.onClickNoMul {
            if (b.tipsLayout.isSelected) {
                //已同意用户协议
                dismiss()
                // The flag is saved before the listener runs, so the listener already sees consent
                // as recorded.
                SharePHelper.instance().saveObject("isShowUserAgreement", true)
                onEnsureListener?.onListen()
            } else {
                //未阅读
                UIHelper.showToastShort("请先阅读用户协议及隐私政策")
            }
        }
    }
}
