/*
 * Shows a visitor's details, decoded from a JSON launch argument, above two tabbed pages. initView
 * parses the argument into vrticleBean, fills in the name, address and avatar, and wires the dial,
 * map and copy buttons, which read that field when tapped. initData builds one two-entry category
 * list that both the pager adapter and the tab indicator read, so tabs and pages always match.
 */
package com.video.edit.skt.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.gson.Gson
import com.pelvotor.start.argument
import com.pritedex.glide.GlideUtil
import com.pritedex.base.jk.OnListener
import com.pritedex.kotlin.onClick
import com.bridatix.common.util.ToastUtil
import com.weldarel.mylibrary.databinding.IncludeBaseTitleBinding
import com.weldarel.mylibrary.ext.createTitle
import com.weldarel.mylibrary.ext.showToast
import com.video.edit.skt.getTabView
import com.video.edit.skt.R
import com.video.edit.skt.databinding.ActivityVisitorDetailBinding
import com.video.edit.skt.dialog.MyBottomListNewDialog
import com.video.edit.skt.http.entity.CategoryBean
import com.video.edit.skt.http.entity.VrticleBean
import com.video.edit.skt.ui.base.MyBaseVbActivity
import com.video.edit.skt.ui.custom.MyCommonNavigator
import com.video.edit.skt.ui.school.SchoolSonFragment
import com.video.edit.skt.util.MapUtil

class VisitorDetalActivity : MyBaseVbActivity<ActivityVisitorDetailBinding>() {

    /**
     * JSON text of a VrticleBean, taken from the launch arguments; it is an empty string when
     * absent.
     */
    private val data: String by argument("")
    var manage = false

    override fun initView(savedInstanceState: Bundle?) {
        // An empty argument closes the screen at once; the return keeps the rest of initView from
        // running with no bean.
        if (data.isNullOrEmpty()) {
            ToastUtil.toastShortShow(this, "data is null")
            finish()
            return
        }
        vrticleBean = Gson().fromJson(data, VrticleBean::class.java)
        vrticleBean?.let {
            mBind!!.userName.text = it.nickName
            mBind!!.address.text = "地址: " + (it.companyAddress ?: "")
            GlideUtil.instance().setCircleImage(mActivity, it.avatarUrl, mBind!!.userIcon)
        }
        mBind!!.phone.onClick {
            vrticleBean?.mobile?.let {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + it)
                startActivity(intent)
            }
        }
        mBind!!.map.onClick {
            vrticleBean?.let {
                val locations = it.getLocation()
                // A missing location falls back to 0.0 for each coordinate, which the checks below
                // reject, so no dialog appears.
                val lat = locations?.first?:0.0
                val lon = locations?.second?:0.0
                // A coordinate under 1.0 ends the click with nothing shown; for example, lat 0.5
                // or any negative value returns before the installed map apps are looked up.
                if (lat < 1.0) return@let
                if (lon < 1.0) return@let
                val myBottomListNewDialog = MyBottomListNewDialog()
                // The keys are shown as the choices, and the chosen key maps back to the package
                // name passed to goMap.
                val map = MapUtil.getInstallMaps(this)
                myBottomListNewDialog.array = map.keys.toTypedArray()
                myBottomListNewDialog.show(this)
                myBottomListNewDialog.onClickListener = OnListener {
                    val pkgName = map[it]
                    MapUtil.goMap(this@VisitorDetalActivity, pkgName, lat, lon)
                }
            }
        }
        mBind!!.copy.onClick {
            vrticleBean?.nickName?.let {
                copy(it)
            }
        }
    }


    fun copy(str: String) {
        val imm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        imm.setPrimaryClip(ClipData.newPlainText(str, str))
        showToast("复制成功")
    }

    /**
     * Set once in initView and read by each click handler at tap time.
     */
    var vrticleBean: VrticleBean? = null

    override fun initTitle(): IncludeBaseTitleBinding? {
        return createTitle("访客统计", R.color.app_bg)
    }

    override fun initData(tag: Any?) {
        val list = ArrayList<CategoryBean>().apply {
            add(CategoryBean("1", "文章"))
            add(CategoryBean("2", "视频"))
        }
        mBind!!.vp.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return list.size
            }

            override fun createFragment(position: Int): SchoolSonFragment {
                // Each page gets an empty first argument and the id of the category at its
                // position.
                return SchoolSonFragment.launch("", list[position].id)
            }
        }
        mBind!!.mMagicIndicator.getTabView(object : MyCommonNavigator() {

            override fun countSize(): Int {
                return list.size
            }

            override fun titleName(index: Int): String {
                return list[index].name!!
            }
        }, mBind!!.vp)
    }
}
