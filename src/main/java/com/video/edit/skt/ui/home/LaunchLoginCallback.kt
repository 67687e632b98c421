/*
 * Opens MyCardActivityNew once a login result is positive and any jump condition allows it. The
 * intent starts either from the held activity or, when an IAcCallBack is given, through its result
 * launcher; intentInit may change the intent before either launch.
 */
package com.video.edit.skt.ui.home

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.pelvotor.start.jk.ConditionalJumpLogin
import com.pelvotor.start.jk.IAcCallBack
import com.pelvotor.start.jk.IOnLoginNext
import com.video.edit.skt.card.MyCardActivityNew

class LaunchLoginCallback(
    private val jump: ConditionalJumpLogin?,
    private val acb: IAcCallBack?,
    private val activity: FragmentActivity,
    private val intentInit: ((Intent) -> Unit)?
) :
    IOnLoginNext {

    override fun isLogin(login: Boolean) {
        if (!login) {
            return
        }
        // Without a jump condition the launch always proceeds; otherwise only when it allows it.
        if (jump?.jump(login) == false) {
            return
        }
        // With no callback the held activity starts the screen itself, so no result comes back.
        if (acb == null) {
            val intent = Intent(activity, MyCardActivityNew::class.java)
            intentInit?.invoke(intent)
            activity.startActivity(intent)
        } else {
            // If the callback has no context, nothing is launched.
            acb.acCallContext?.let { ac ->
                val resultLauncher = acb.resultLauncher
                val intent = Intent(ac, MyCardActivityNew::class.java)
                intentInit?.invoke(intent)
                resultLauncher.launch(intent)
            }
        }
    }


}
