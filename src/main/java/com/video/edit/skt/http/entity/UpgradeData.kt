/*
 * Serializable upgrade-check result whose two flags derive from type: any nonzero type needs an
 * upgrade, and only 2 forces it.
 */
package com.video.edit.skt.http.entity

import java.io.Serializable

data class UpgradeData(
    val duration: Int,
    val remark: String,
    val version: String,
    val type: Int, //0不更新1建议更新2强制更新
    val url: String
) : Serializable {

    val isNeedUpgrade: Boolean
        get() = type != 0

    val isFocusUpgrade: Boolean
        get() = type == 2

    companion object {
        private const val serialVersionUID = -10009L
    }
}
