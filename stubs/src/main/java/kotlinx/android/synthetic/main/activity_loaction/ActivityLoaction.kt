/*
 * Stand-in for the Kotlin Android Extensions synthetic views of layout activity_loaction: the views the
 * activity code reaches by id, looked up with findViewById on each access (no caching).
 */
package kotlinx.android.synthetic.main.activity_loaction

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.video.edit.skt.R

val Activity.LoactionActivityBackIv: ImageView get() = findViewById(R.id.LoactionActivityBackIv)
val Activity.LoactionActivityEdit: EditText get() = findViewById(R.id.LoactionActivityEdit)
val Activity.LoactionActivityMapview_ll: LinearLayout get() = findViewById(R.id.LoactionActivityMapview_ll)
val Activity.LoactionActivityQueryBt: TextView get() = findViewById(R.id.LoactionActivityQueryBt)
val Activity.LoactionActivityRv: RecyclerView get() = findViewById(R.id.LoactionActivityRv)
val Activity.location_tv: TextView get() = findViewById(R.id.location_tv)
val Activity.rootView: LinearLayout get() = findViewById(R.id.rootView)
val Activity.tvCity: TextView get() = findViewById(R.id.tvCity)
val Activity.viewBar: View get() = findViewById(R.id.viewBar)
