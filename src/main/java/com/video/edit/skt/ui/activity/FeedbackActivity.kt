/*
 * Feedback submission screen. The title bar carries a hand-built text view as its right-side item,
 * and tapping it opens FeedbackListActivity. The submit button posts the edit field's text through
 * sysFeedbackSave with a loading dialog enabled, and shows a toast when the success callback runs.
 */
package com.video.edit.skt.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.pritedex.kotlin.onClickNoMul
import com.weldarel.mylibrary.databinding.IncludeBaseTitleBinding
import com.weldarel.mylibrary.ext.createTitle
import com.weldarel.mylibrary.ext.dp2px
import com.weldarel.mylibrary.ext.showToast
import com.video.edit.skt.R
import com.video.edit.skt.databinding.ActivityFeedbackBinding
import com.video.edit.skt.http.postJson
import com.video.edit.skt.ui.base.MyBaseVbActivity

/**
 * 意见反馈
 */
class FeedbackActivity: MyBaseVbActivity<ActivityFeedbackBinding>() {
    override fun initTitle(): IncludeBaseTitleBinding {
        // This view is passed to createTitle as the right-side item; dp2px converts the dp padding
        // to pixels so it scales with screen density.
        val view = TextView(mActivity)
        view.text = "历史反馈"
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        view.setPadding(dp2px(10f), dp2px(3f), dp2px(10f), dp2px(3f))
        view.setTextColor(com.weldarel.mylibrary.ext.getColor(R.color.txt_black2))
        // The view wraps its text, is centred inside the title's frame, and keeps 13 dp of margin
        // on both sides.
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER
        layoutParams.rightMargin = dp2px(13f)
        layoutParams.leftMargin = dp2px(13f)
        view.layoutParams = layoutParams
        // The right-hand title view opens the feedback history
        val mTitleView = createTitle("意见反馈", bgColorInt = R.color.app_bg, right = view){
            startActivity(Intent(this, FeedbackListActivity::class.java))
        }
        return mTitleView
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The text is read when the button is tapped, not when the screen is created, so whatever
        // the field holds at that moment is sent. showLoadDialog is set in the request config
        // before sysFeedbackSave is called.
        mBind.ok.onClickNoMul {
            postJson {
                showLoadDialog = true
            }.sysFeedbackSave(mBind.editText.text.toString()) {
                showToast("提交成功")
            }
        }
    }
}
