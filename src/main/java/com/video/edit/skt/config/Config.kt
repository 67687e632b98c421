/*
 * Opens in-app web pages for the user agreement, the privacy policy and two data pages, and holds
 * the response status codes that are checked elsewhere. Each launcher passes a title and a URL
 * from HttpMethods to WebInsideActivity.launch with the given activity.
 */
package com.video.edit.skt.config

import androidx.fragment.app.FragmentActivity

import com.pritedex.base.activity.WebInsideActivity
import com.pritedex.base.util.UIHelper
import com.video.edit.skt.R
import com.video.edit.skt.http.HttpMethods

/**
 * Des:全局配置类
 */
object Config {




    /**
     * 是否在调试
     */
    val isDebug: Boolean = false

    /**
     * 去用户协议页
     * @param mActivity
     */
    fun toRule(mActivity: FragmentActivity) {
        WebInsideActivity.launch(
            mActivity,
            UIHelper.getString(R.string.user_agreement_value),
            HttpMethods.ruleUrl
        )
    }

    /**
     * 去隐私政策页
     * @param mActivity
     */
    fun toPrivacy(mActivity: FragmentActivity) {
        WebInsideActivity.launch(
            mActivity,
            UIHelper.getString(R.string.privacy_policy_value),
            HttpMethods.getPrivacyUrl()
        )
    }

    /**
     * 去抖音数据页
     * @param mActivity
     */
    fun toDyDetail(mActivity: FragmentActivity) {
        // Unlike the two policy pages, the data pages use fixed literal titles instead of string
        // resources, so they do not follow the app's language resources.
        WebInsideActivity.launch(
            mActivity,
            "抖音数据",
            HttpMethods.dyDetailUrl
        )
    }

    /**
     * 去快手数据页
     * @param mActivity
     */
    fun toKsDetail(mActivity: FragmentActivity) {
        WebInsideActivity.launch(
            mActivity,
            "快手数据",
            HttpMethods.ksDetailUrl
        )
    }



    //获取成功
    const val SUCCESS_CODE = 1;

    const val MAX_CODE = 2004;

    const val VIP_CODE = 2003;


    /**
     * 401 is the HTTP status for an unauthorized request.
     */
    const val TOKEN_BAD_CODE = 401;


}
