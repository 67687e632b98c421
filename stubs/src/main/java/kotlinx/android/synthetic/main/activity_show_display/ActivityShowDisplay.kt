/*
 * Stand-in for the Kotlin Android Extensions synthetic views of layout activity_show_display: the views the
 * activity code reaches by id, looked up with findViewById on each access (no caching).
 */
package kotlinx.android.synthetic.main.activity_show_display

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.video.edit.skt.R

/**
 * These getters search the view tree on every read instead of keeping found views per activity as
 * Kotlin Android Extensions does.
 */
val Activity.ivAddPic: ImageView get() = findViewById(R.id.ivAddPic)
val Activity.ivBack: ImageView get() = findViewById(R.id.ivBack)
val Activity.ivChooseAll: ImageView get() = findViewById(R.id.ivChooseAll)
val Activity.ivTip: ImageView get() = findViewById(R.id.ivTip)
val Activity.llEmpty: LinearLayout get() = findViewById(R.id.llEmpty)
val Activity.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
val Activity.rlBottom: RelativeLayout get() = findViewById(R.id.rlBottom)
val Activity.rlTip: RelativeLayout get() = findViewById(R.id.rlTip)
val Activity.tvAdd: TextView get() = findViewById(R.id.tvAdd)
val Activity.tvChooseAll: TextView get() = findViewById(R.id.tvChooseAll)
val Activity.tvCount: TextView get() = findViewById(R.id.tvCount)
val Activity.tvDelete: TextView get() = findViewById(R.id.tvDelete)
val Activity.tvManage: TextView get() = findViewById(R.id.tvManage)
val Activity.tvSure: TextView get() = findViewById(R.id.tvSure)
val Activity.tvTip: TextView get() = findViewById(R.id.tvTip)
val Activity.viewBar: View get() = findViewById(R.id.viewBar)
