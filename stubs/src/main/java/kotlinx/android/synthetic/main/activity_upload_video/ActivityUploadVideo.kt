/*
 * Stand-in for the Kotlin Android Extensions synthetic views of layout activity_upload_video: the views the
 * activity code reaches by id, looked up with findViewById on each access (no caching).
 */
package kotlinx.android.synthetic.main.activity_upload_video

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.video.edit.skt.R
import com.video.edit.skt.card.view.LoadingImgView

val Activity.UploadVideoActivityErrInfo: TextView get() = findViewById(R.id.UploadVideoActivityErrInfo)
val Activity.UploadVideoActivityShowVideoViewImage: LoadingImgView get() = findViewById(R.id.UploadVideoActivityShowVideoViewImage)
val Activity.UploadVideoActivityShowVideoViewImageLL: CardView get() = findViewById(R.id.UploadVideoActivityShowVideoViewImageLL)
val Activity.UploadVideoActivityShowVideoViewImagePlayBt: ImageView get() = findViewById(R.id.UploadVideoActivityShowVideoViewImagePlayBt)
val Activity.UploadVideoActivityupImage: ImageView get() = findViewById(R.id.UploadVideoActivityupImage)
val Activity.UploadVideoActivityupImage2: ImageView get() = findViewById(R.id.UploadVideoActivityupImage2)
val Activity.UploadVideoActivityupImageLL: LinearLayout get() = findViewById(R.id.UploadVideoActivityupImageLL)
val Activity.toolbar_title: TextView get() = findViewById(R.id.toolbar_title)
val Activity.viewBar: View get() = findViewById(R.id.viewBar)
