/*
 * Shows two authorization rows, dy and ks, each drawn from whether KvUserInfo holds a non-empty id
 * for it. Tapping an unbound row starts the matching ShareUtil login. Tapping a bound row does one
 * of two things: if the host activity is not an IPermissionManager, it asks for confirmation,
 * unbinds on the server and clears the stored info; otherwise it highlights that row and reports 1
 * or 2 to the host. onResume redraws both rows through setDy and setKs, which delegate the drawing
 * to setStatus.
 */
package com.video.edit.skt.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.pritedex.kotlin.onClickNoMul
import com.weldarel.mylibrary.ext.getColor
import com.weldarel.mylibrary.ext.notEmpty
import com.weldarel.mylibrary.ui.vb.BaseVbFragment
import com.video.edit.skt.R
import com.video.edit.skt.databinding.ActivityPermissionManagerBinding
import com.video.edit.skt.dialog.DialogManager
import com.video.edit.skt.http.entity.ThirdInfoBean
import com.video.edit.skt.http.postJson
import com.video.edit.skt.util.KvUserInfo
import com.video.edit.skt.util.ShareUtil

class PermissionManagerFragment : BaseVbFragment<ActivityPermissionManagerBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        // The as? cast gives null when the host does not implement IPermissionManager, and that
        // null switches both rows from selection mode to unbind mode.
        val iPermission = mActivity as? IPermissionManager
        mBind.dy.onClickNoMul {
            KvUserInfo.dyInfo.run {
                if (notEmpty(id)) {
                    if (null == iPermission) {
                        DialogManager.showEnsureDialog(mActivity, "是否取消授权？") { ->
                            // Only after the unbind request succeeds is the stored info replaced
                            // with an empty ThirdInfoBean, so notEmpty(id) turns false and setDy
                            // hides the time.
                            postJson { showLoadDialog = true }.thirdUnbound(id) {
                                KvUserInfo.dyInfo = ThirdInfoBean()
                                setDy()
                            }
                        }
                    } else {
                        // Selection mode gives the tapped row the theme stroke and resets the
                        // other to white, so only one row looks chosen.
                        mBind.dy.setStrokeColor(getColor(R.color.theme_color))
                        mBind.ks.setStrokeColor(getColor(R.color.white))
                        iPermission.selected(1)
                    }
                } else {
                    // There is no refresh callback here, unlike the ks login, so this row updates
                    // when onResume calls setDy again.
                    ShareUtil.douYinLogin(mActivity)
                }
            }
        }
        mBind.ks.onClickNoMul {
            KvUserInfo.ksInfo.run {
                if (notEmpty(id)) {
                    if (null == iPermission) {
                        DialogManager.showEnsureDialog(mActivity, "是否取消授权？") { ->
                            postJson { showLoadDialog = true }.thirdUnbound(id) {
                                KvUserInfo.ksInfo = ThirdInfoBean()
                                setKs()
                            }
                        }
                    } else {
                        mBind.dy.setStrokeColor(getColor(R.color.white))
                        mBind.ks.setStrokeColor(getColor(R.color.theme_color))
                        iPermission.selected(2)
                    }
                } else {
                    // The callback redraws the ks row as soon as the login finishes, without
                    // waiting for onResume.
                    ShareUtil.kuaiShouLogin(mActivity) {
                        setKs()
                    }
                }
            }

        }
    }

    private fun setDy() {
        KvUserInfo.dyInfo.run {
            if (notEmpty(id)) {
                setStatus(mBind.dy, mBind.timeDy, "授权时间：$time", true)
            } else {
                setStatus(mBind.dy, mBind.timeDy, "", false)
            }
        }
    }


    private fun setKs() {
        KvUserInfo.ksInfo.run {
            if (notEmpty(this.id)) {
                setStatus(mBind.ks, mBind.timeKs, "授权时间：$time", true)
            } else {
                setStatus(mBind.ks, mBind.timeKs, "", false)
            }
        }
    }

    /**
     * Redrawing here picks up bindings or unbindings made while another screen was in front.
     */
    override fun onResume() {
        super.onResume()
        setDy()
        setKs()
    }

    /**
     * When isHasP is true, the row is marked selected and timeStr is shown; when false, it is
     * unselected and the time view is hidden, though timeStr is still written.
     */
    private fun setStatus(layout: View, timeTv: TextView, timeStr: String, isHasP: Boolean) {
        if (isHasP) {
            layout.isSelected = true
            timeTv.text = timeStr
            timeTv.visibility = View.VISIBLE
        } else {
            layout.isSelected = false
            timeTv.text = timeStr
            timeTv.visibility = View.GONE
        }
    }


}
