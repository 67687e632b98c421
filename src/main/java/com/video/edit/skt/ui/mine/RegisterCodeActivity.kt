/*
 * Runs the registration screen: it can prefill the phone number from the launch argument, sends an
 * SMS code, checks the form, registers the account and then logs in with the same phone and
 * password. The code button and the countdown share mCountdownJob, which is non-null only while a
 * countdown runs, so a second code cannot be requested until it ends. The checkbox listener sets
 * agree, and the register handler reads it before sending anything. initAcCallBackHelper runs
 * first in initView, before the views are wired.
 */
package com.video.edit.skt.ui.mine

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.google.gson.reflect.TypeToken
import com.pelvotor.start.AcCallBackHelper
import com.pelvotor.start.argument
import com.pelvotor.start.jk.IAcCallBack
import com.pelvotor.start.set
import com.pritedex.base.util.UIHelper
import com.pritedex.kotlin.onClickNoMul
import com.weldarel.mylibrary.ext.createTitle
import com.weldarel.mylibrary.ext.notEmpty
import com.weldarel.mylibrary.ext.showToast
import com.video.edit.skt.R
import com.video.edit.skt.databinding.ActivityRegisterCodeBinding
import com.video.edit.skt.http.postJson
import com.video.edit.skt.ui.base.MyBaseVbActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class RegisterCodeActivity : MyBaseVbActivity<ActivityRegisterCodeBinding>(),
    IAcCallBack by AcCallBackHelper() {
    /**
     * Defaults to an empty string when the argument is absent, so the phone field is only
     * prefilled when a number was passed in.
     */
    private val phone by argument<String>("")

    override fun initView(savedInstanceState: Bundle?) {
        initAcCallBackHelper(this)
        // The first link is built with index 0 and the second with index 1, each through
        // LoginCodeActivity.clickableSpan.
        val spanStr = SpanUtils.with(mBind.tvXieyi)
            .append("已阅读并同意")
            .append("《用户协议》").setClickSpan(
                LoginCodeActivity.clickableSpan(
                    mActivity,
                    0
                )
            )
            .append("和").append("《隐私协议》").setClickSpan(
                LoginCodeActivity.clickableSpan(
                    mActivity,
                    1
                )
            )
            .create()

        if (phone.notEmpty()) {
            mBind.edtPhone.setText(phone)
        }
        mBind.tvGetCode.onClickNoMul {
// 获取验证码
            val phoneEdit = mBind.edtPhone.text
            // Only a minimum length is checked: a 10-character entry is rejected, while anything
            // of 11 or more characters passes.
            if (phoneEdit.isNullOrEmpty() || phoneEdit.length < 11) {
                UIHelper.showToastShort("请输入正确的手机号码！")
                return@onClickNoMul
            }
            // The button is disabled before the request goes out. It is enabled again only by the
            // error branch or by the countdown's finish callback.
            if (mCountdownJob == null) {
                mBind.tvGetCode.isEnabled = false
                postJson {
                    setShowLoadDialog(true)
                }.commonSmsSend(phoneEdit.toString()).postHttp<String>(object : TypeToken<String>() {}.type) {
                    onError {
                        mBind.tvGetCode.text = "获取验证码"
                        mBind.tvGetCode.isEnabled = true
                        false
                    }
                    onSuccess {
                        "验证码发送成功!".showToast()
                        // The flow emits 120, 119, … 0, one value per second, then waits one more
                        // second. The finish callback therefore runs about 121 seconds after the
                        // request succeeds.
                        mCountdownJob = countDownTime(120, lifecycleScope, {
                            mBind.tvGetCode.setTextColor(Color.parseColor("#BBBBBB"))
                            mBind.tvGetCode.text = "${it}s"
                        }, {
                            mBind.tvGetCode.text = "获取验证码"
                            mBind.tvGetCode.setTextColor(resources.getColor(R.color.theme_color))
                            mBind.tvGetCode.isEnabled = true
                            // Clearing the job is what lets the next tap pass the mCountdownJob ==
                            // null check.
                            mCountdownJob = null
                        })
                    }
                }
            }
        }
        mBind.btnLogin.onClickNoMul {
// 注册
            val phoneEdit = mBind.edtPhone.text
            if (phoneEdit.isNullOrEmpty() || phoneEdit.length < 11) {
                UIHelper.showToastShort("请输入正确的手机号码！")
                return@onClickNoMul
            }
            val codeEdit = mBind.edtCode.text
            if (codeEdit.isNullOrEmpty()) {
                UIHelper.showToastShort("请输入正确的验证码！")
                return@onClickNoMul
            }

            val pswEdit = mBind.edtPsw.text
            val pswCheckEdit = mBind.edtPswCheck.text
            if (pswEdit.isNullOrEmpty()) {
                UIHelper.showToastShort("请输入密码！")
                return@onClickNoMul
            }
            // Only the first password is checked for emptiness, so a filled password with an empty
            // confirmation is rejected here as a mismatch.
            if (pswCheckEdit.toString() != pswEdit.toString()) {
                UIHelper.showToastShort("两次密码不一致密码！")
                return@onClickNoMul
            }

            // agree starts false and changes only through the checkbox listener, so registration
            // is blocked until the box is ticked.
            if (agree) {
                postJson {
                    setShowLoadDialog(true)
                }.userRegister(
                    phoneEdit.toString(),
                    codeEdit.toString(),
                    pswEdit.toString(),
                    mBind.edtInvitation.text.toString()
                ) {
                    // Registration success chains straight into a login with the same phone and
                    // password, passing LoginCodeActivity.LOGIN_PSW as the login type.
                    postJson {
                        setShowLoadDialog(true)
                    }.userLogin(
                        LoginCodeActivity.LOGIN_PSW,
                        phoneEdit.toString(),
                        pswEdit.toString()
                    ) {
                        // When the login callback reports false, the phone and password are handed
                        // to LoginCodeActivity as extras and this screen closes.
                        if (!it) {
                            startActivity(Intent(this@RegisterCodeActivity, LoginCodeActivity::class.java).apply {
                                set("phone", phoneEdit.toString())
                                set("psw", pswEdit.toString())
                            })
                            finish()
                        }
                    }
                }
            } else {
                KeyboardUtils.hideSoftInput(mActivity)
                UIHelper.showToastShort("请阅读并勾选选中框")
            }
        }
        // The button stays clickable when unchecked. It is only dimmed to half opacity, and the
        // agree check in the click handler does the blocking.
        mBind.cbChoose.setOnCheckedChangeListener { _, isChecked -> setSubmitState(isChecked) }

    }

    override fun initTitle() = createTitle("")

    private fun setSubmitState(enable: Boolean) {
        agree = enable
        if (enable) {
            mBind.btnLogin.alpha = 1f
        } else {
            mBind.btnLogin.alpha = 0.5f
        }
    }

    private var agree = false

    var mCountdownJob: Job? = null

    /**
     * Returns the launched job so the caller can keep it; ticks and the finish callback run on the
     * main thread inside the given scope.
     */
    fun countDownTime(
        time: Int,
        scope: CoroutineScope,
        onTick: (time: Int) -> Unit,
        onFinish: (() -> Unit)? = null
    ): Job {
        return flow {
            for (i in time downTo 0) {
                emit(i)
                delay(1000)
            }
        }.flowOn(Dispatchers.Main).onCompletion {
            onFinish?.invoke()
        }.onEach {
            onTick(it)
        }.launchIn(scope)
    }
}
