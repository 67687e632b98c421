/*
 * Finds the map apps installed on the phone and opens one of them at a point given as latitude and
 * longitude (GCJ-02, the coordinates the server keeps).
 */
package com.video.edit.skt.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.ToastUtils

object MapUtil {
    const val PN_GAODE_MAP = "com.autonavi.minimap"
    const val PN_BAIDU_MAP = "com.baidu.BaiduMap"
    const val PN_TENCENT_MAP = "com.tencent.map"

    /**
     * Display name to package name of each installed map app, in a fixed order; empty when none is
     * installed.
     */
    fun getInstallMaps(context: Context): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        linkedMapOf("高德地图" to PN_GAODE_MAP, "百度地图" to PN_BAIDU_MAP, "腾讯地图" to PN_TENCENT_MAP)
            .forEach { (name, pkg) -> if (isInstalled(context, pkg)) map[name] = pkg }
        return map
    }

    private fun isInstalled(context: Context, pkg: String): Boolean = try {
        context.packageManager.getPackageInfo(pkg, 0)
        true
    } catch (e: Exception) {
        false
    }

    fun goMap(activity: Activity, pkgName: String?, lat: Double, lon: Double) {
        val uri = when (pkgName) {
            PN_GAODE_MAP -> "androidamap://viewMap?sourceApplication=app&lat=$lat&lon=$lon&dev=0"
            PN_BAIDU_MAP -> "baidumap://map/marker?location=$lat,$lon&coord_type=gcj02&title=位置&src=app"
            PN_TENCENT_MAP -> "qqmap://map/marker?marker=coord:$lat,$lon;title:位置&referer=app"
            else -> null
        }
        if (uri == null) {
            ToastUtils.showShort("未安装地图应用")
            return
        }
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(pkgName))
        } catch (e: Exception) {
            ToastUtils.showShort("打开地图失败")
        }
    }
}
