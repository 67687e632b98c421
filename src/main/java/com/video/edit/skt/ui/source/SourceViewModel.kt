package com.video.edit.skt.ui.source

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * 列表页面的viewModel
 */
class SourceViewModel : ViewModel() {

    /**
     * 选择的视频类型
     */
    val checkType = MutableLiveData<SourceChangeData>()


    /**
     * 搜索关键字
     */
    val searchType = MutableLiveData<String>()


}
