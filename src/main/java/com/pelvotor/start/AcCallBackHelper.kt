/*
 * IAcCallBack for classes that delegate to it: initAcCallBackHelper registers one activity-result
 * launcher on the host (activity or fragment, before it is started). Callers push a StartForResult
 * with offerFirst and launch; each result is handed to the most recently pushed callback. The
 * helper forgets its host when the host is destroyed.
 */
package com.pelvotor.start

import android.content.Intent
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.pelvotor.start.jk.IAcCallBack
import com.pelvotor.start.jk.StartForResult
import java.util.concurrent.LinkedBlockingDeque

class AcCallBackHelper : IAcCallBack {
    private var host: LifecycleOwner? = null
    private var launcher: ActivityResultLauncher<Intent>? = null
    private val deque = LinkedBlockingDeque<StartForResult>()

    override fun <Host : LifecycleOwner> Host.initAcCallBackHelper(host: Host) {
        val owner: LifecycleOwner = host
        this@AcCallBackHelper.host = owner
        launcher = (owner as ActivityResultCaller).registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            deque.pollFirst()?.result(it.resultCode, it.data)
        }
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                this@AcCallBackHelper.host = null
                deque.clear()
            }
        })
    }

    /**
     * 未初始化或宿主已销毁时为null
     */
    override val acCallContext: FragmentActivity?
        get() = when (val h = host) {
            is FragmentActivity -> h
            is Fragment -> h.activity
            else -> null
        }

    override val resultLauncher: ActivityResultLauncher<Intent>
        get() = launcher ?: throw IllegalStateException("initAcCallBackHelper has not been called")

    override val resultDeque: LinkedBlockingDeque<StartForResult>
        get() = deque
}
