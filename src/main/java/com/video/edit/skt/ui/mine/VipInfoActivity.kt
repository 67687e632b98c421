/*
 * Member centre screen that renders the user info cached in KvUserInfo: a circular avatar, the
 * nickname with a VIP badge, and the VIP expiry date for VIP users. The submit button opens
 * ServiceActivity. The info is read once in initView, so changes to KvUserInfo while the screen is
 * open are not shown.
 */
package com.video.edit.skt.ui.mine

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.weldarel.mylibrary.databinding.IncludeBaseTitleBinding
import com.weldarel.mylibrary.ext.createTitle
import com.weldarel.mylibrary.ext.getColor
import com.weldarel.mylibrary.ext.getStr
import com.weldarel.mylibrary.ext.immer
import com.weldarel.mylibrary.ext.setNoDouble
import com.video.edit.skt.R
import com.video.edit.skt.databinding.ActivityVipInfoBinding
import com.video.edit.skt.http.entity.UserInfoEntity
import com.video.edit.skt.ui.activity.ServiceActivity
import com.video.edit.skt.ui.base.MyBaseVbActivity
import com.video.edit.skt.util.KvUserInfo

/**
 * 会员中心
 */
class VipInfoActivity : MyBaseVbActivity<ActivityVipInfoBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        immer(false, false, R.color.transparent, null, true)
        mBind.submit.setNoDouble {
            startActivity(Intent(this, ServiceActivity::class.java))
        }
        setUserInfo(KvUserInfo.userInfo)
    }

    private fun setUserInfo(user: UserInfoEntity) {
        // 圆形头像，加载中和失败时显示默认头像
        val userHeader: ImageView = mBind.userHeader
        // Coil loads the avatar asynchronously, and the default head image is shown both while
        // loading and on failure.
        Coil.imageLoader(userHeader.context).enqueue(
            ImageRequest.Builder(userHeader.context).data(user.avatarUrl).target(userHeader)
                .placeholder(R.mipmap.img_head_normal)
                .error(R.mipmap.img_head_normal)
                .transformations(CircleCropTransformation())
                .build()
        )
        if (user.isVip()) {
            mBind.userVip.text = "会员到期：" + user.vipExpirationTime.getStr()
        } else {
            // The text is cleared so non-VIP users see no expiry line.
            mBind.userVip.text = ""
        }
        val drawable = when {
            user.isVip() -> resources.getDrawable(R.mipmap.ic_vip_sel)
            else -> resources.getDrawable(R.mipmap.ic_vip_nor)
        }
        // setCompoundDrawables uses the drawable's own bounds, so they must be set here or the
        // badge has zero size.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        mBind.userName.setCompoundDrawables(null, null, drawable, null)
        mBind.userName.text = user.nickName.getStr()
    }

    /**
     * The title bar uses a transparent background, a white back icon and white title text.
     */
    override fun initTitle(): IncludeBaseTitleBinding = createTitle("会员中心", R.color.transparent, backRes = R.mipmap.nav_back_white).apply {
        titleText.setTextColor(getColor(R.color.white))
    }

}
