/*
 * Stand-in for the Kotlin Android Extensions synthetic views of layout activity_music_list: the views the
 * activity code reaches by id, looked up with findViewById on each access (no caching).
 */
package kotlinx.android.synthetic.main.activity_music_list

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.video.edit.skt.R

val Activity.llShow: LinearLayout get() = findViewById(R.id.llShow)
val Activity.rl: RecyclerView get() = findViewById(R.id.rl)
val Activity.switch1: Switch get() = findViewById(R.id.switch1)
val Activity.toolbar_title: TextView get() = findViewById(R.id.toolbar_title)
val Activity.viewBar: View get() = findViewById(R.id.viewBar)
