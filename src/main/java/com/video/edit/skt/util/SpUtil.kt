/*
 * Stores two app settings through SharePHelper under fixed keys: the key-press vibration flag and
 * the last saved upgrade data.
 */
package com.video.edit.skt.util

import com.pritedex.base.util.SharePHelper
import com.video.edit.skt.http.entity.UpgradeData

object SpUtil {
    /**
     * Removes only the vibration setting, so saved upgrade data survives a clear.
     */
    fun clear() {
        SharePHelper.instance().remove(settingShockKey)
    }

    private const val settingShockKey = "settingShockKey"//设置按键震动key
    private const val upgradeDataKey = "upgradeDataKey"

    /**
     * Returns true when nothing has been saved yet, so vibration is on by default.
     */
    fun isKeyPressShock(): Boolean {
        return SharePHelper.instance().readObject(settingShockKey, true)
    }

    fun setKeyPressShock(isShock: Boolean) {
        SharePHelper.instance().saveObject(settingShockKey, isShock)
    }

    fun setUpgradeData(upgradeData: UpgradeData?) {
        SharePHelper.instance().saveObject(upgradeDataKey, upgradeData)
    }


    /**
     * Returns null when no upgrade data has been saved.
     */
    fun getUpgradeData(): UpgradeData? {
        return SharePHelper.instance().readObject(upgradeDataKey, null)
    }

}
