/*
 * Opens the login screen (LoginCodeActivity) for an activity and reports whether the user came
 * back logged in. The result is caught by a small headless fragment added to the activity, so any
 * FragmentActivity can ask for a login without handling activity results itself.
 */
package com.video.edit.skt.ui.mine

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.video.edit.skt.util.KvUserInfo

object LoginFragHelper {
    private const val TAG = "LoginFragHelper"
    private const val REQUEST_LOGIN = 0x4C47

    /**
     * Starts LoginCodeActivity; onResult gets true when it closed with RESULT_OK (logged in) and
     * false when the user left it.
     */
    fun load(ac: FragmentActivity, onResult: (Boolean) -> Unit) {
        val frag = LoginFrag()
        frag.onResult = onResult
        ac.supportFragmentManager.beginTransaction().add(frag, TAG).commitNowAllowingStateLoss()
        frag.startActivityForResult(Intent(ac, LoginCodeActivity::class.java), REQUEST_LOGIN)
    }

    /**
     * Runs block(true) at once for a logged-in user; otherwise opens the login screen first and
     * runs block with its result.
     */
    fun withLogin(ac: FragmentActivity, block: (Boolean) -> Unit) {
        if (KvUserInfo.login) block(true) else load(ac, block)
    }

    class LoginFrag : Fragment() {
        var onResult: ((Boolean) -> Unit)? = null

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            if (requestCode != REQUEST_LOGIN) return
            onResult?.invoke(resultCode == Activity.RESULT_OK && KvUserInfo.login)
            onResult = null
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }
}
