/*
 * Web page fragment built from arguments set by launch: title, url and an optional name of a
 * JsBaseCall subclass. initUI sets up the title bar and the WebView. It then builds the bridge
 * class by reflection, registers it as a JavaScript interface and calls any download listener.
 * initData loads the url only when the network is available. onBackClick walks the WebView
 * history, and androidCallJs turns its arguments into a javascript: URL.
 */
package com.pritedex.base.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.pritedex.base.app.APP
import com.pritedex.base.databinding.JjFragmentWebBinding
import com.pritedex.base.jk.OnSimpleListener
import com.pritedex.base.util.NetWorkUtils
import com.pritedex.base.util.download.DownloadManager
import com.pritedex.base.util.web.WebUtil
import com.pritedex.base.vb.VbFragment

class WebInsideFragment : VbFragment<JjFragmentWebBinding>(), OnFrBackListener {
    private var title: String? = null
    private var jsCall: String? = null
    private var url: String? = null
    private var mJsBaseCall: JsBaseCall? = null
    private var call: OnSimpleListener? = null
    /**
     * The listener fires once, in initUI, so it has to be set before initUI runs.
     */
    fun setInitDownCall(call: OnSimpleListener) {
        this.call = call
    }

    override fun doBeforeCreate() {
        super.doBeforeCreate()
        // Throws if the fragment was created without arguments, which is why instances come from
        // launch.
        val bundle = requireArguments()


        // launch leaves out empty values, so a missing title or jsCall reads back as "".
        title = bundle.getString("title", "")
        jsCall = bundle.getString("jsCall", "")
        // url has no default, and when it is null initData skips loading.
        url = bundle.getString("url")
    }

    public override fun isShowTitle(): Boolean {
        return !TextUtils.isEmpty(title)
    }

    public override fun initUI() {
        super.initUI()
        if (!TextUtils.isEmpty(title) && mTitle != null) {
            val appRequest = APP.getAppRequest()
            if (appRequest != null) {
                mTitle.setLeftButtonBack(appRequest.titleBackDrawId)
            }
            mTitle.setTitleText(title)
        }
        WebUtil.initWebView(requireActivity(), b.webView)
        if (!TextUtils.isEmpty(jsCall)) {
            // The class must have a constructor taking (FragmentActivity, OnFrBackListener); a
            // missing class or constructor throws out of initUI.
            val obj = Class.forName(jsCall).getConstructor(
                FragmentActivity::class.java,
                OnFrBackListener::class.java
            ).newInstance(mActivity, this@WebInsideFragment)
            // An instance that is not a JsBaseCall is dropped and not exposed to the page.
            if (obj is JsBaseCall) {
                mJsBaseCall = obj
                b.webView.addJavascriptInterface(mJsBaseCall!!, mJsBaseCall!!.jsName())
            }
        }
        if (call != null) {
            call!!.onListen()
        }
    }

    public override fun initData() {
        super.initData()
        if (!NetWorkUtils.isNetworkAvailable(mActivity)) {
            setLoadingFail()
        } else {
            if (url != null) {
                b.webView.loadUrl(url!!)
            }
            setLoadingEnd()
        }
    }

    /**
     * The cast is unchecked: the caller chooses T, and the result is null when no bridge was
     * built.
     */
    fun <T : JsBaseCall?> getJsCall(): T {
        return mJsBaseCall as T
    }

    override fun onDestroy() {
        super.onDestroy()
        // Afterwards it clears the bridge's pending main-thread Runnables and calls cancelAll on
        // the shared DownloadManager instance.
        b.webView.destroy()
        if (mJsBaseCall != null) {
            mJsBaseCall!!.destroy()
        }
        DownloadManager.instance().cancelAll()
    }

    override fun onBackClick(): Boolean {
        if (b.webView.canGoBack()) {
            b.webView.goBack()
            return true
        }
        return false
    }

    /**
     * data[0] is the function name and the remaining values are joined by commas without quoting.
     * For example, ("show", 1, "a") gives the params "1,a" and loads "javascript:show(1,a)", while
     * ("show") alone loads "javascript:show()".
     */
    override fun androidCallJs(vararg data: Any?) {
        if (data.isEmpty()) {
            return
        }
        val params = StringBuilder()
        var i = 0
        for (s in data) {
            if (i != 0) {
                params.append(s)
            }
            if (i != 0 && i != data.size - 1) {
                params.append(",")
            }
            i++
        }
        val jsStr = params.toString()
        if (TextUtils.isEmpty(jsStr)) {
            b.webView.loadUrl("javascript:" + data[0].toString() + "()")
        } else {
            b.webView.loadUrl("javascript:" + data[0].toString() + "(" + jsStr + ")")
        }
    }

    companion object {
        /**
         * url is always stored, even when null; title and jsCall are stored only when non-empty.
         */
        fun launch(
            title: String?, url: String?,
            jsCall: String?
        ): WebInsideFragment {
            val bundle = Bundle()
            bundle.putString("url", url)
            if (!TextUtils.isEmpty(title)) {
                bundle.putString("title", title)
            }
            if (!TextUtils.isEmpty(jsCall)) {
                bundle.putString("jsCall", jsCall)
            }
            val fr = WebInsideFragment()
            fr.arguments = bundle
            return fr
        }

        fun <T : JsBaseCall?> launch(
            title: String?, url: String?,
            js: Class<T>
        ): WebInsideFragment {
            return launch(title, url, js.name)
        }

        fun dispatchBackPress(fragment: Fragment): Boolean {
            // Short-circuiting means the WebView history is touched only when the fragment is
            // resumed, visible, has its user-visible hint set and implements OnFrBackListener.
            return fragment.isResumed && fragment.isVisible() && fragment.getUserVisibleHint() && fragment is OnFrBackListener && fragment.onBackClick()
        }
    }
}
