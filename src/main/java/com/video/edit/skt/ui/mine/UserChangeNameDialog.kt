/*
 * Edits one user profile field chosen by an integer type, and shows itself as soon as it is
 * constructed. The type selects the length limit, hint, title, request key and error toast through
 * parallel when blocks, and unknown values fall to each else branch. Input is capped by a length
 * filter while a live counter shows the typed length. Submit validates the text and posts a single
 * key/value pair. On success the returned entity goes to the change callback and the dialog
 * closes.
 */
package com.video.edit.skt.ui.mine

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.pritedex.base.util.UIHelper
import com.weldarel.mylibrary.dialog.JustDialog
import com.weldarel.mylibrary.dialog.customView
import com.weldarel.mylibrary.dialog.findView
import com.weldarel.mylibrary.dialog.setClickDismiss
import com.weldarel.mylibrary.ext.notEmpty
import com.weldarel.mylibrary.ext.setNoDouble
import com.video.edit.skt.R
import com.video.edit.skt.http.entity.UserInfoEntity
import com.video.edit.skt.http.postJson

class UserChangeNameDialog(
    windowContext: Context,
    private val type: Int,
    private val content: String?,
    change: (UserInfoEntity) -> Unit
) : JustDialog(windowContext) {
    init {
        customView(R.layout.dialog_change_name).setWidth(0.8f).setClickDismiss(R.id.cancel)
        val text = findView<EditText>(R.id.et_username)
        // The existing value is prefilled before the watcher is attached, and the cursor is moved
        // to the end of it.
        if (content.notEmpty()) {
            text.setText(content)
            text.setSelection(content!!.length)
        }
        text.setHint(getHint())
        if (type == 3) {
            text.inputType = InputType.TYPE_CLASS_NUMBER
        }
        findView<TextView>(R.id.tvContent).setText(getTitle())
        // For example, type 0 gives a limit of 14, so the label reads /14 and the filter stops
        // input at 14 characters.
        findView<TextView>(R.id.tvMaxLength).text = "/" + getLength()
        text.filters = arrayOf(InputFilter.LengthFilter(getLength()))
        val tvInputText = findView<TextView>(R.id.tv_input_text)
        tvInputText.text = text.text.length.toString()
        text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                var index = 0
                if (s != null) {
                    index = s.length
                }
                tvInputText.text = index.toString()
            }
        })
        findView<View>(R.id.submit).setNoDouble {
            val str = text.text.toString().trim()
            // Phone numbers (type 3) must be exactly 11 characters after trimming. The filter
            // already caps input at 11, so 10 digits fails and shows the toast. Other types only
            // need non-blank text.
            if ((type == 3 && str.length == 11) || (type != 3 && str.notEmpty())) {
                postJson(owner) {
                    setShowLoadDialog(true)
                }.changeUserInfo(getPostKey() to str) {
                    change(it)
                    dismiss()
                }
            } else {
                UIHelper.showToastShort(getToastStr())
            }
        }
        show()
    }

    /**
     * 允许长度
     */
    private fun getLength() = when (type) {
        0 -> 14
        1 -> 25
        2 -> 20
        3 -> 11
        else -> 20
    }

    /**
     * 提示输入
     */
    private fun getHint() = when (type) {
        0 -> "请输入昵称"
        1 -> "请输入个性签名"
        2 -> "请输入公司名称"
        3 -> "请输入手机号"
        else -> "请输入职位"
    }

    /**
     * 标题
     */
    private fun getTitle() = when (type) {
        0 -> "修改昵称"
        1 -> "修改个性签名"
        2 -> "公司名称"
        3 -> "修改手机号"
        else -> "职位"
    }

    /**
     * The chosen key is sent as the sole field of the changeUserInfo request, and any unlisted
     * type maps to post.
     */
    private fun getPostKey() = when (type) {
        0 -> "nickName"
        1 -> "personalSignature"
        2 -> "companyName"
        3 -> "mobile"
        else -> "post"
    }

    private fun getToastStr() = when (type) {
        0 -> "请输入昵称!"
        1 -> "请输入个性签名!"
        2 -> "请输入公司名称!"
        3 -> "请输入正确的手机号!"
        else -> "请输入职位!"
    }
}
