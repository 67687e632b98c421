/*
 * Holds mutable app-wide flags and ids that screens set and read.
 */
package com.video.edit.skt.config

/**
 * Des:全局配置类
 */
object CommonConfig {

    var isEdit = false


    var getCustomerType: Int = 2

    var getCustomerTitle: String = ""


    var editId: String = ""

    //任务ID
    var taskId: String = ""
}
