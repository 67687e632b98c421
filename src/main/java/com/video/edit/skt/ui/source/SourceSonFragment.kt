/*
 * Abstract base for list pages whose list reloads whenever the activity-scoped SourceViewModel
 * emits a new category selection or search keyword. The latest values are kept in lastData and
 * searchKey for subclasses to send with their requests.
 */
package com.video.edit.skt.ui.source

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import com.pelvotor.start.argument
import com.weldarel.mylibrary.ext.notEmpty
import com.weldarel.mylibrary.ui.vb.BaseVbFragment
import com.video.edit.skt.databinding.IncludeCommonBrvBinding

/**
 * 素材子页面
 */
abstract class SourceSonFragment : BaseVbFragment<IncludeCommonBrvBinding>() {


    /**
     * 懒加载
     */
    private val loadLazy by argument(true)

    /**
     * 分类id
     */
    private val categoryId by argument("")

    /**
     * Scoped to the host activity, so every child page observes the same selection and keyword.
     */
    private val viewModel by activityViewModels<SourceViewModel>()

    private var isLoad = false

    protected var lastData: SourceChangeData? = null

    protected var searchKey = ""

    override fun initView(savedInstanceState: Bundle?) {
        // A non-empty category argument seeds lastData with a null second value, so the first
        // request is already filtered by that category.
        if (categoryId.notEmpty()) {
            lastData = SourceChangeData(categoryId, null)
        }
    }

    override fun observeUi(owner: LifecycleOwner) {
        super.observeUi(owner)
        viewModel.checkType.observe(owner) {
            // Comparison uses equals, so re-emitting an equal value does not reload.
            if (lastData != it) {
                lastData = it
                lazyLoad()
            }
        }
        viewModel.searchType.observe(owner) {
            if (searchKey != it) {
                searchKey = it
                lazyLoad()
            }
        }

    }


    override fun lazyInit() {
        // Any earlier load, including one started by an observer, sets isLoad, so lazyInit never
        // restarts it.
        if (loadLazy && !isLoad) {
            lazyLoad()
        }
    }


    private fun lazyLoad() {
        isLoad = true
        mBind.brv.start()
    }

}
