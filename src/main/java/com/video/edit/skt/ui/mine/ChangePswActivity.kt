/*
 * Checks two password fields and sends the new password, closing the screen on success. Submit
 * rejects input that is empty or shorter than 4 characters, and then input where the two fields
 * differ. Each rejection shows a toast and sends no request. Only valid input is posted, with a
 * loading dialog shown.
 */
package com.video.edit.skt.ui.mine

import android.os.Bundle
import com.pritedex.base.util.UIHelper
import com.weldarel.mylibrary.databinding.IncludeBaseTitleBinding
import com.weldarel.mylibrary.ext.createTitle
import com.weldarel.mylibrary.ext.immer
import com.weldarel.mylibrary.ext.setNoDouble
import com.video.edit.skt.databinding.ActivityChangePswBinding
import com.video.edit.skt.http.postJson
import com.video.edit.skt.ui.base.MyBaseVbActivity

class ChangePswActivity : MyBaseVbActivity<ActivityChangePswBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        immer()
        mBind.submit.setNoDouble {
            val psw = mBind.edtPsw.text
            val psw2 = mBind.edtPsw2.text
            // isNullOrEmpty also covers a null Editable; "abc", for example, fails on its length
            // of 3.
            if (psw.isNullOrEmpty() || psw.length < 4) {
                UIHelper.showToastShort("请输入密码！")
                return@setNoDouble
            }
            // Compared as strings because text is an Editable.
            if (psw2.toString() != psw.toString()) {
                UIHelper.showToastShort("两次密码不一致密码！")
                return@setNoDouble
            }
            postJson(this@ChangePswActivity) {
                showLoadDialog = true
            }.changeUserPhone(psw.toString()) {
                UIHelper.showToastShort("密码修改成功!")
                finish()
            }
        }
    }

    override fun initTitle(): IncludeBaseTitleBinding {
        return createTitle("修改密码")
    }

}
