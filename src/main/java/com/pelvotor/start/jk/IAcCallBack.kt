/*
 * Contract for a lifecycle-owning host that holds a result launcher and a deque of pending
 * StartForResult callbacks for activity results.
 */
package com.pelvotor.start.jk

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.LinkedBlockingDeque

interface IAcCallBack{
     /**
      * The host parameter defaults to the receiver itself.
      */
     fun <Host:LifecycleOwner> Host.initAcCallBackHelper(host: Host = this);
     val acCallContext: FragmentActivity?
     val resultLauncher: ActivityResultLauncher<Intent>
     val resultDeque: LinkedBlockingDeque<StartForResult>
}
