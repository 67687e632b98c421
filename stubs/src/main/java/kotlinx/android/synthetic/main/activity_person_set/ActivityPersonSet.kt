/*
 * Stand-in for the Kotlin Android Extensions synthetic views of layout activity_person_set: the views the
 * activity code reaches by id, looked up with findViewById on each access (no caching).
 */
package kotlinx.android.synthetic.main.activity_person_set

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.video.edit.skt.R

/**
 * No cache sits between these getters and findViewById, unlike Kotlin Android Extensions, so each
 * read searches the activity's current view tree again.
 */
val Activity.PersonSetActivityImageRv: RecyclerView get() = findViewById(R.id.PersonSetActivityImageRv)
val Activity.PersonSetActivityIntroduction: EditText get() = findViewById(R.id.PersonSetActivityIntroduction)
val Activity.activity_person_set_save: Button get() = findViewById(R.id.activity_person_set_save)
val Activity.day_center_iv: ImageView get() = findViewById(R.id.day_center_iv)
val Activity.personSetActivityPlayBt: ImageView get() = findViewById(R.id.personSetActivityPlayBt)
val Activity.personSetActivityPlayingLL: LinearLayout get() = findViewById(R.id.personSetActivityPlayingLL)
val Activity.personSetActivityPlayingTv: TextView get() = findViewById(R.id.personSetActivityPlayingTv)
val Activity.personSetActivityRecordRightTopBt: TextView get() = findViewById(R.id.personSetActivityRecordRightTopBt)
val Activity.personSetActivityRecordRightTopDelBt: TextView get() = findViewById(R.id.personSetActivityRecordRightTopDelBt)
val Activity.personSetActivityRecordTopTv: TextView get() = findViewById(R.id.personSetActivityRecordTopTv)
val Activity.personSetActivityRecordingBottomTv: TextView get() = findViewById(R.id.personSetActivityRecordingBottomTv)
val Activity.personSetActivityRecordingWaitProgressLL: RelativeLayout get() = findViewById(R.id.personSetActivityRecordingWaitProgressLL)
val Activity.textAdd: TextView get() = findViewById(R.id.textAdd)
val Activity.textAddFirst: TextView get() = findViewById(R.id.textAddFirst)
val Activity.toolbar_title: TextView get() = findViewById(R.id.toolbar_title)
val Activity.viewBar: View get() = findViewById(R.id.viewBar)
