/*
 * Hosts one WebInsideFragment that shows a web page. Before creation it reads the title, url and
 * jsCall extras, and initUI hands them to the fragment inside R.id.fl. The back key goes to the
 * fragment first, and the activity handles it only when the fragment declines. Activity results go
 * to at most one registered listener. The companion launch methods reject an empty url and pass
 * only the extras that are present.
 */
package com.pritedex.base.activity

import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import androidx.fragment.app.FragmentActivity
import com.pritedex.base.R
import com.pritedex.base.databinding.JjActivityWebBinding
import com.pritedex.base.fragment.JsBaseCall
import com.pritedex.base.fragment.WebInsideFragment
import com.pritedex.base.util.UIHelper
import com.pritedex.base.vb.VbActivity

class WebInsideActivity : VbActivity<JjActivityWebBinding>() {
    private var title: String? = null
    private var jsCall: String? = null
    private var url: String? = null
    private var webFragment: WebInsideFragment? = null

    /**
     * initUI passes these fields to the fragment, so they need to be filled before it runs.
     */
    override fun doBeforeCreate() {
        super.doBeforeCreate()
        val intent = intent
        UIHelper.showLog(this, "intent = $intent")
        title = intent.getStringExtra("title")
        jsCall = intent.getStringExtra("jsCall")
        url = intent.getStringExtra("url")
        // A null or empty title falls back to the "name" extra, so an intent carrying only
        // name="Help" ends up with title "Help".
        if (TextUtils.isEmpty(title)) {
            title = intent.getStringExtra("name")
        }
    }

    /**
     * The activity draws no title of its own; the fragment shows one when the title is non-empty.
     */
    override fun isShowTitle(): Boolean {
        return false
    }

    override fun initUI() {
        webFragment = WebInsideFragment.launch(title, url, jsCall)
        supportFragmentManager.apply {
            val ft = beginTransaction()
            // Removes any fragment already added under the same tag, for example one restored
            // after recreation, before the fresh instance replaces it.
            var fr = findFragmentByTag("WebInsideFragment")
            if (fr != null && fr.isAdded) {
                ft.remove(fr)
            }
            ft.replace(R.id.fl, webFragment!!, "WebInsideFragment")
            // The commit does not throw if state was already saved, and executePendingTransactions
            // applies it at once, so the fragment is attached when initUI returns.
            ft.commitAllowingStateLoss()
            executePendingTransactions()
        }
    }

    override fun initData() {}
    override fun onDestroy() {
        super.onDestroy()
        webFragment = null
    }

    /**
     * dispatchBackPress consumes the press only while the fragment is resumed and visible and its
     * WebView can go back; otherwise the default back handling runs.
     */
    override fun onBackPressed() {
        if (webFragment != null) {
            if (WebInsideFragment.dispatchBackPress(webFragment!!)) {
                return
            }
        }
        super.onBackPressed()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key always goes through onBackPressed and is reported as handled; all other
        // keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Only one listener is held: setting a new one replaces the old one, and null clears it.
     */
    private var onActivityResultListener: OnActivityResultListener? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (onActivityResultListener != null) {
            onActivityResultListener!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun setOnActivityResultListener(onActivityResultListener: OnActivityResultListener?) {
        this.onActivityResultListener = onActivityResultListener
    }

    interface OnActivityResultListener {
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    }

    companion object {
        /**
         * Starts the page with no jsCall extra. A null or empty url only shows a toast, and
         * nothing is started.
         */
        fun launch(
            mActivity: FragmentActivity, title: String?,
            url: String?
        ) {
            if (TextUtils.isEmpty(url)) {
                UIHelper.showToastShort("链接不能为空")
                return
            }
            val intent = Intent(mActivity, WebInsideActivity::class.java)
            if (!TextUtils.isEmpty(title)) {
                intent.putExtra("title", title)
            }
            intent.putExtra("url", url)
            mActivity.startActivity(intent)
        }

        /**
         * Puts the bridge class name in the jsCall extra, and the fragment later builds that class
         * by reflection. A three-argument call resolves to the first overload, because Kotlin
         * prefers the candidate that needs no default values.
         */
        fun <T : JsBaseCall?> launch(
            mActivity: FragmentActivity, title: String?,
            url: String?,
            js: Class<T>? = null
        ) {
            if (TextUtils.isEmpty(url)) {
                UIHelper.showToastShort("链接不能为空")
                return
            }
            val intent = Intent(mActivity, WebInsideActivity::class.java)
            if (!TextUtils.isEmpty(title)) {
                intent.putExtra("title", title)
            }
            if (js != null) {
                intent.putExtra("jsCall", js.name)
            }
            intent.putExtra("url", url)
            mActivity.startActivity(intent)
        }
    }
}
