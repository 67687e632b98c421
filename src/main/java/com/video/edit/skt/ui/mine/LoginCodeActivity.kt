/*
 * A phone login screen that signs the user in either with a password or with an SMS code, switched
 * by a tab indicator. The send-code button posts an SMS request and, on success, starts a
 * one-second coroutine countdown; its Job is kept in mCountdownJob so taps are ignored until it
 * ends. The login button checks the phone number, then the field for the current mode, then the
 * agreement checkbox before calling userLogin. An unregistered account gets a dialog leading to
 * goRegister, and a successful login or registration ends in setBack.
 */
package com.video.edit.skt.ui.mine

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.google.gson.reflect.TypeToken
import com.pelvotor.start.AcCallBackHelper
import com.pelvotor.start.jk.IAcCallBack
import com.pelvotor.start.jk.StartForResult
import com.pelvotor.start.set
import com.pelvotor.start.setBack
import com.pritedex.base.util.UIHelper
import com.pritedex.kotlin.onClickNoMul
import com.weldarel.mylibrary.ext.getColor
import com.weldarel.mylibrary.ext.immer
import com.weldarel.mylibrary.ext.notEmpty
import com.weldarel.mylibrary.ext.setNoDouble
import com.weldarel.mylibrary.ext.showGONE
import com.weldarel.mylibrary.ext.showToast
import com.video.edit.skt.R
import com.video.edit.skt.config.Config
import com.video.edit.skt.databinding.ActivityLoginCodeBinding
import com.video.edit.skt.getTabView
import com.video.edit.skt.http.postJson
import com.video.edit.skt.ui.base.MyBaseVbActivity
import com.video.edit.skt.ui.custom.LoginNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class LoginCodeActivity : MyBaseVbActivity<ActivityLoginCodeBinding>(),IAcCallBack by AcCallBackHelper() {


    /**
     * Starts at -1, which matches neither mode, so the first switchLoginType call passes its
     * equality check and sets which fields are visible.
     */
    private var loginType = -1
    companion object{
        const val LOGIN_PSW =1
        const val LOGIN_CODE =2
        /**
         * Type 0 opens the rules page and 1 the privacy page; any other value gives a span that
         * does nothing on click. In both cases the link is drawn in the theme colour with no
         * underline.
         */
        fun clickableSpan(mActivity: FragmentActivity,type:Int): ClickableSpan {
            return object : ClickableSpan() {
                override fun onClick(widget: View) {
                    when (type) {
                        0 -> {
                            Config.toRule(mActivity)
                        }
                        1 -> {
                            Config.toPrivacy(mActivity)
                        }
                    }
                }
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = getColor(R.color.theme_color)
                    ds.isUnderlineText = false
                }
            }
        }
    }

    private var agree: Boolean = false
    private var mCountdownJob: Job? = null
    override fun initView(savedInstanceState: Bundle?) {
        immer()
        initAcCallBackHelper()
        // The screen opens in password mode.
        switchLoginType(LOGIN_PSW)
        mBind.register.setNoDouble { goRegister() }
        mBind.mMagicIndicator.apply {
            getTabView(object : LoginNavigator() {
                override fun onClick(index: Int) {
                    // Tab 0 maps to password login; every other index maps to code login.
                    switchLoginType(if(index==0) LOGIN_PSW else LOGIN_CODE)
                }
            })
        }

        // The checkbox is the only place that sets agree, and agree starts false, so login is
        // refused until the box is ticked.
        mBind.cbChoose.setOnCheckedChangeListener { _, isChecked -> setSubmitState(isChecked) }
        mBind.tvGetCode.onClickNoMul {
            val phone= mBind.edtPhone.text
            // Only the length is checked: any text of 11 or more characters passes.
            if (phone.isNullOrEmpty() || phone.length<11){
                UIHelper.showToastShort("请输入正确的手机号码！" )
                return@onClickNoMul
            }
            // A live countdown means a code was sent less than about two minutes ago.
            if (mCountdownJob !=null){
                return@onClickNoMul
            }
            // Disabled before the request; it is enabled again in onError or when the countdown
            // finishes.
            mBind.tvGetCode.isEnabled = false
            postJson(this){setShowLoadDialog(true) }.commonSmsSendLogin(phone.toString())
                .postHttp<String>(object : TypeToken<String>() {
                }.type){
                   onError {
                       mBind.tvGetCode.text = "获取验证码"
                       mBind.tvGetCode.isEnabled = true
                       false
                   }
                    onSuccess {
                        showToast("验证码发送成功!")
                        // countDownTime(120) shows 120s, 119s … 0s, one per second. The finish
                        // block then restores the label, colour and enabled state and clears
                        // mCountdownJob so the next tap can send again.
                        mCountdownJob = countDownTime(120,lifecycleScope,{
                            mBind.tvGetCode.setTextColor(Color.parseColor("#BBBBBB"))
                            mBind.tvGetCode.text = "${it}s"
                        },{
                            mBind.tvGetCode.text = "获取验证码"
                            mBind.tvGetCode.setTextColor(resources.getColor(R.color.theme_color))
                            mBind.tvGetCode.isEnabled = true
                            mCountdownJob = null
                        })
                    }



                }
        }

        mBind.btnLogin.onClickNoMul {
            val phone= mBind.edtPhone.text
            if (phone.isNullOrEmpty() || phone.length<11){
                UIHelper.showToastShort("请输入正确的手机号码！" )
                return@onClickNoMul
            }
            val code= mBind.edtCode.text
            if (loginType== LOGIN_CODE && code.isNullOrEmpty()){
                UIHelper.showToastShort("请输入正确的验证码！" )
                return@onClickNoMul
            }
            val pwd= mBind.edtPsw.text
            if (loginType== LOGIN_PSW && pwd.isNullOrEmpty()){
                UIHelper.showToastShort("请输入密码！" )
                return@onClickNoMul
            }
            if (agree){
                // In code mode the SMS code travels in the password argument; loginType tells
                // userLogin which one it is.
                val psw =  if (loginType== LOGIN_PSW) pwd.toString() else code.toString()
                postJson(this){setShowLoadDialog(true)}
                    .userLogin(loginType, phone.toString(),psw, {
                        // the account is not registered yet: offer to register
                        val dialog =OneButtonDialog(this, "当前账户未注册", "先注册下吧" ,"注册" )
                        dialog.view.findViewById<View>(R.id.submit)?.setNoDouble(500L, object : View.OnClickListener{
                            override fun onClick(view: View) {
                                goRegister()
                                dialog.dismiss()
                            }
                        })
                        dialog.show()
                    }) {if (it) setBack()}
            }else{
                // With the box unticked no request is sent, and the keyboard is hidden before the
                // toast is shown.
                KeyboardUtils.hideSoftInput(mActivity)
                UIHelper.showToastShort("请阅读并勾选选中框" )
            }

        }

        //协议
        val stringPriority = mBind.tvXieyi
        SpanUtils.with(stringPriority)

            .append("已阅读并同意").append("《用户协议》").setClickSpan(clickableSpan(mActivity,0))
            .append("和").append("《隐私协议》").setClickSpan(clickableSpan(mActivity,1))
            .create()
    }

    internal fun goRegister(){
        // The result handler is queued at the front before the launch, so a RESULT_OK from
        // registration leads to setBack here.
        resultDeque.offerFirst(object : StartForResult {
            override fun result(code: Int, data: Intent?) {
                if (code == Activity.RESULT_OK) setBack()
            }
        })
        // When acCallContext is null, no activity is started.
        acCallContext?.let {
            val intent = Intent(it, RegisterCodeActivity::class.java)
            intent.set("phone", mBind.edtPhone.text.toString())
            resultLauncher.launch(intent)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Coming back here with new extras always forces password mode and fills in the phone
        // number.
        val phone = intent?.getStringExtra("phone")
        val psw = intent?.getStringExtra("psw")
        switchLoginType(LOGIN_PSW)
        if (phone.notEmpty()){
            mBind.edtPhone.setText(phone)
        }

        // Both fills depend on phone not being empty, so psw is written whenever phone is present.
        if (phone.notEmpty()){
            mBind.edtPsw.setText(psw)
        }

    }

    private fun setSubmitState(isChecked: Boolean) {
        agree =isChecked
        // The lower alpha is only visual: the button stays clickable, and agree is checked in its
        // click handler.
        mBind.btnLogin.alpha = if (isChecked)1f else 0.5f
    }

     /**
      * Emits time down to 0 with a one-second delay after each value, so it ends about time+1
      * seconds after start. onEach handles every value before onCompletion runs. onCompletion also
      * runs when the scope is cancelled, so onFinish fires on cancellation too. Returns the
      * launched Job.
      */
     fun countDownTime(
         time: Int,
         scope: CoroutineScope,
         onTick: (Int) -> Unit,
         onFinish: (() -> Unit)? = null
     ) =
        flow {
            for (i in time downTo 0) {
                emit(i)
                delay(1000L)
            }
        }.flowOn(Dispatchers.Main)//上游执行的线程
            .onCompletion { onFinish?.invoke() }//倒计时完成后的操作，还是主线程
            .onEach { onTick.invoke(it) }//每次倒计时的结果,主线程
            .launchIn(scope)//协程的权限交给新的作用域

    private fun switchLoginType(type: Int) {
        // Selecting the mode that is already active does nothing.
        if(loginType ==type) return
        loginType =type
        // Only one input is visible at a time: the code row in code mode, the password field in
        // password mode.
        mBind.rlCode.showGONE(type==LOGIN_CODE)
        mBind.edtPsw.showGONE(type==LOGIN_PSW)
    }


}
