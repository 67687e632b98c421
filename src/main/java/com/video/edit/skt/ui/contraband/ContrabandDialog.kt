/*
 * Full-width dialog shown from the bottom as soon as it is constructed. It offers two follow-ups:
 * start video editing through startVideoEdit(false) or open SourceVideoActivity.
 */
package com.video.edit.skt.ui.contraband

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.weldarel.mylibrary.dialog.setClickDismiss
import com.weldarel.mylibrary.ext.setNoDouble
import com.weldarel.mylibrary.ui.vb.BaseVbDialog
import com.video.edit.skt.R
import com.video.edit.skt.databinding.DialogContrabandBinding
import com.video.edit.skt.startVideoEdit
import com.video.edit.skt.ui.source.SourceVideoActivity

class ContrabandDialog(context: FragmentActivity) : BaseVbDialog<DialogContrabandBinding>(context) {

    init {

        // The cancel view closes the dialog, and setWidth(1f) returns the same object that the
        // later view lookups use.
        val dialog = setClickDismiss(R.id.cancel)
            .setWidth(1f)
        dialog.view.findViewById<View>(R.id.submit1)?.let { sub1 ->
            sub1.setNoDouble(500L) {

                startVideoEdit(context, false)

                // Each action starts its screen first and then dismisses, so the dialog is already
                // closed when the user comes back.
                dialog.dismiss()
            }
        }

        dialog.view.findViewById<View>(R.id.submit2)?.let { sub2 ->
            sub2.setNoDouble(500L) {

                context.startActivity(Intent(context, SourceVideoActivity::class.java))

                dialog.dismiss()
            }
        }

        // Called last so that both click handlers are attached before the dialog becomes visible.
        showBottom()
    }

}
