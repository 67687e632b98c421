/*
 * Top-level helpers that connect UI pieces to network and permission flows. MagicIndicator tabs
 * are built from an INavigator description and kept in step with a ViewPager2 by relaying page
 * events. savePhoto checks a poster first, then uploads the image file, saves a poster record with
 * the returned URL, and only then reports the upload entity to the caller. startVideoEdit requires
 * login and then storage permission before it opens the video selector.
 */
package com.video.edit.skt

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils
import com.pritedex.base.jk.OnSimpleListener
import com.bridatix.editvideo.VideoEditSelectorResActivity
import com.weldarel.mylibrary.ext.dp2px
import com.weldarel.mylibrary.ext.getAppGlobal
import com.weldarel.mylibrary.ext.getColor
import com.weldarel.mylibrary.ext.setNoDouble
import com.video.edit.skt.dialog.MyChooseDialog
import com.video.edit.skt.http.HttpSuccess
import com.video.edit.skt.http.entity.UploadFileEntity
import com.video.edit.skt.http.postFile
import com.video.edit.skt.http.postJson
import com.video.edit.skt.ui.activity.OneKeyVideoActivity
import com.video.edit.skt.ui.custom.INavigator
import com.video.edit.skt.ui.custom.MiPagerTitleView
import com.video.edit.skt.ui.mine.LoginFragHelper
import com.video.edit.skt.ui.mine.VIPHintDialog
import com.video.edit.skt.util.KvUserInfo
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * Reads the label through the global application context, so it needs no Activity.
 */
fun appName(): String {
    return getAppGlobal().getString(R.string.app_name)
}

/**
 * Every pager event is relayed unchanged, so the tab highlight and the indicator line follow
 * partial swipes as well as settled pages. Each call registers one more callback on vp2.
 */
fun MagicIndicator.bind(vp2: ViewPager2) {
    vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            this@bind.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            this@bind.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            this@bind.onPageScrollStateChanged(state)
        }
    })
}

/**
 * The tab count, titles, padding, colors, adjust mode and indicator all come from helper. With
 * vp2, clicking a tab changes the page. Without it, a click only moves the navigator's own
 * selection.
 */
fun MagicIndicator.getTabView(helper: INavigator, vp2: ViewPager2? = null) {
    val commonNavigator = CommonNavigator(context);
    commonNavigator.isAdjustMode = helper.isAdjustMode();
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return helper.countSize()
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val view = MiPagerTitleView(
                context,
                helper.paddingSizeLeft(),
                helper.paddingSizeRight(),
                helper.selectedColor(),
                helper.normalColor()
            )
            view.text = helper.titleName(index)
            view.setNoDouble {
                // helper.onClick runs before the selection changes. With a pager,
                // setCurrentItem(index, false) jumps without animation, and the callback from bind
                // reports the new page back to the indicator. With no pager nothing would report
                // it, so the navigator is told directly.
                helper.onClick(index)
                if (vp2 == null) {
                    commonNavigator.onPageSelected(index)
                } else {
                    vp2.setCurrentItem(index, false)
                }
            }
            return view;
        }

        // When showIndicator() is false this returns null and no line is built.
        override fun getIndicator(context: Context?): IPagerIndicator? {
            if (helper.showIndicator()) {
                val indicator = LinePagerIndicator(context)
                indicator.roundRadius = 8f
                indicator.setXOffset(14f)
                indicator.setYOffset(3f)
                // In MODE_EXACTLY the line keeps this fixed 18dp width, converted to pixels,
                // instead of taking the title's width.
                indicator.lineWidth = dp2px(18f).toFloat()
                indicator.setColors(getColor(R.color.main_tab_text_p))
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                return indicator
            } else {
                return null;
            }
        }
    };
    // The adapter is fully set up before the navigator is attached to the indicator.
    if (vp2 != null) bind(vp2)
    navigator = commonNavigator;
}

fun savePhoto(
    ac: FragmentActivity,
    path: String,
    posterId: String,
    onSuccess: HttpSuccess<UploadFileEntity>
) {
    ac.postJson {
        showLoadDialog = false
    }.posterValid(posterId) {
       // A VIPHintDialog is created for codes 2003 and 2004. The lambda returns true only for
       // codes above 2000, so 2003 gives true and 500 gives false. posterValid's error handling
       // decides what that result means.
       onError { httpFail ->
           if (httpFail.errorCode == 2003 || httpFail.errorCode == 2004) {
               VIPHintDialog(ac)
           }
           httpFail.errorCode > 2000
       }

        // If the check reports the poster as not valid, only a VIPHintDialog is created and
        // nothing is uploaded.
        onSuccess { isValid ->
            if (isValid) {
                //用户是否是VIP
                if (KvUserInfo.isVip()) {
                    // A VIP user uploads at once, with no confirmation and no loading dialog.
                    ac.postFile {
                        showLoadDialog = false
                    }.fileUploadImg(path) { entity ->
                        //图片保存
                        ac.postJson {
                            showLoadDialog = false
                        }.userMaterialPosterSave(
                            entity.fileUrl,
                            posterId, true
                        ) {
                            // The caller receives the upload entity, not the save response, and
                            // only after both requests succeed.
                            onSuccess.onCall(entity)
                        }
                    }
                } else {
                    // Other users first see a confirmation that shows the count from
                    // KvUserInfo.getPosterMun(). The upload and save run only if they confirm, and
                    // this path shows the loading dialog.
                    val dialog = MyChooseDialog()
                    dialog.drawId = R.mipmap.bg_windows_tool
                    dialog.title = "确认生成？"
                    dialog.content = "当前次数剩余：${KvUserInfo.getPosterMun()}次"
                    dialog.onEnsureListener = OnSimpleListener {
                        ac.postFile {
                            showLoadDialog = true
                        }.fileUploadImg(path) { entity ->
                            //图片保存
                            ac.postJson {
                                showLoadDialog = true
                            }.userMaterialPosterSave(
                                entity.fileUrl,
                                posterId, true
                            ) {
                                onSuccess.onCall(entity)
                            }
                        }
                    }
                    dialog.show(ac)
                }
            } else {
                VIPHintDialog(ac)
            }
        }
    }
}

/**
 * 登录后申请存储权限并打开视频编辑选择页
 */
fun startVideoEdit(mActivity: FragmentActivity, isEdit: Boolean = true) {
    LoginFragHelper.withLogin(mActivity) {
        // The callback's flag must be true. If login does not succeed, nothing else happens.
        if (it) {
            PermissionUtils.permission(PermissionConstants.STORAGE)
                .callback(object : PermissionUtils.FullCallback {
                    override fun onGranted(granted: List<String>) {
                        if (isEdit) {
                            VideoEditSelectorResActivity.launchActivity(mActivity, true)
                        } else {
                            VideoEditSelectorResActivity.launchActivity(
                                mActivity,
                                true,
                                OneKeyVideoActivity::class.java.name
                            )
                        }
                    }

                    // Denial has no handler, so the user gets no feedback and the selector stays
                    // closed.
                    override fun onDenied(deniedForever: List<String>, denied: List<String>) {
                    }
                }).request()
        }
    }
}
