/*
 * Screen where the user types a sentence and sends it through postJson().sensitive with a loading
 * dialog, then sees the returned words shown in red in the check field. The other buttons clear
 * both fields or copy the highlighted result. Another button stores the result in the shared
 * check_word and, once LoginFragHelper reports a logged-in user, opens ContrabandDialog.
 */
package com.video.edit.skt.ui.contraband

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.blankj.utilcode.util.KeyboardUtils
import com.pritedex.base.util.UIHelper
import com.weldarel.mylibrary.databinding.IncludeBaseTitleBinding
import com.weldarel.mylibrary.ext.createTitle
import com.weldarel.mylibrary.ext.notEmpty
import com.weldarel.mylibrary.ext.setNoDouble
import com.video.edit.skt.R
import com.video.edit.skt.databinding.ActivityContrabandBinding
import com.video.edit.skt.http.postJson
import com.video.edit.skt.ui.base.MyBaseVbActivity
import com.video.edit.skt.ui.mine.LoginFragHelper

class ContrabandActivity : MyBaseVbActivity<ActivityContrabandBinding>() {

    companion object {

        /**
         * Shared by all instances because it lives in the companion object. submit4 fills it just
         * before the dialog opens, and onDestroy resets it to empty.
         */
        var check_word: String = ""
    }

    override fun onDestroy() {
        super.onDestroy()
        check_word = ""
    }

    override fun initView(savedInstanceState: Bundle?) {

        mBind.submit1.setOnClickListener {
            mBind.input.setText("")
            mBind.check.setText("")
        }

        mBind.submit2.setNoDouble {
            val input = mBind.input.text.toString().trim()
            if (input.notEmpty()) {
                postJson {
                    setShowLoadDialog(true)
                }.sensitive(input) {
                    // The callback's list is passed to check as the words to highlight, and the
                    // keyboard is hidden only after a response arrives.
                    check(input, it)
                    KeyboardUtils.hideSoftInput(mBind.input)
                }

            } else {
                UIHelper.showToastShort("请输入要检测的语句!")
            }
        }

        mBind.submit3.setNoDouble {
            val text = mBind.check.text?.toString()
            if (text.notEmpty()) {
                UIHelper.copyText(mActivity, text!!, true)
            }
        }

        mBind.submit4.setNoDouble {
            val text = mBind.check.text?.toString()
            if (text.notEmpty()) {
                check_word = text!!

                LoginFragHelper.withLogin(mActivity) {
                    if (it) {
                        // Creating the dialog is enough to show it, because its init block ends
                        // with showBottom.
                        ContrabandDialog(mActivity)
                    }
                }
            }
        }
    }

    /**
     * Builds a copy of content in which every case-sensitive occurrence of each word gets its own
     * red ForegroundColorSpan, then places it in the check field.
     */
    private fun check(content: String, words: List<String>) {

        val builder = SpannableStringBuilder()
        builder.append(content)

        for (word in words) {

            var i = -1
            do {
                // Searching from i + 1 also finds overlapping matches. For content "aaa" and word
                // "aa", i becomes 0, then 1, then -1, which spans 0..2 and 1..3.
                i = content.indexOf(word, i + 1, false)
                if (i >= 0) {
                    builder.setSpan(
                        ForegroundColorSpan(Color.parseColor("#FC160A")), i,
                        i + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } while (i >= 0)
        }

        mBind.check.setText(builder)
    }

    override fun initTitle(): IncludeBaseTitleBinding? {
        return createTitle("违禁词检测", R.color.app_bg)
    }


}
