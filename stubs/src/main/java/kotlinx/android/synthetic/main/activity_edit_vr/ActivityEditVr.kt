/*
 * Stand-in for the Kotlin Android Extensions synthetic views of layout activity_edit_vr: the views the
 * activity code reaches by id, looked up with findViewById on each access (no caching).
 */
package kotlinx.android.synthetic.main.activity_edit_vr

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.video.edit.skt.R

val Activity.edtVrUrl: EditText get() = findViewById(R.id.edtVrUrl)
val Activity.ivDel: ImageView get() = findViewById(R.id.ivDel)
val Activity.ivPic: ImageView get() = findViewById(R.id.ivPic)
val Activity.textRight: TextView get() = findViewById(R.id.textRight)
val Activity.tvPicFlag: TextView get() = findViewById(R.id.tvPicFlag)
val Activity.tvSave: TextView get() = findViewById(R.id.tvSave)
val Activity.tvVr: TextView get() = findViewById(R.id.tvVr)
val Activity.tvVrReset: TextView get() = findViewById(R.id.tvVrReset)
