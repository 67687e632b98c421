/*
 * Stand-in for the Kotlin Android Extensions synthetic views of layout activity_my_card_new: the views the
 * activity code reaches by id, looked up with findViewById on each access (no caching).
 */
package kotlinx.android.synthetic.main.activity_my_card_new

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.internal.FlowLayout
import com.video.edit.skt.R
import com.video.edit.skt.card.view.ListViewForScrollView

/**
 * Each getter calls findViewById on every read, so reading one in a loop repeats the search of the
 * view tree, unlike Kotlin Android Extensions, which looks a view up once and keeps it in a
 * per-activity cache.
 */
val Activity.cardImage: CardView get() = findViewById(R.id.cardImage)
val Activity.ewm: TextView get() = findViewById(R.id.ewm)
val Activity.flowLayout: FlowLayout get() = findViewById(R.id.flowLayout)
val Activity.fxsz: TextView get() = findViewById(R.id.fxsz)
val Activity.grxx: TextView get() = findViewById(R.id.grxx)
val Activity.iv60: ImageView get() = findViewById(R.id.iv60)
val Activity.iv80: ImageView get() = findViewById(R.id.iv80)
val Activity.ivEnd: ImageView get() = findViewById(R.id.ivEnd)
val Activity.ivMusic: ImageView get() = findViewById(R.id.ivMusic)
val Activity.ivMyImage: ImageView get() = findViewById(R.id.ivMyImage)
val Activity.ivVideo: ImageView get() = findViewById(R.id.ivVideo)
val Activity.ivVr: ImageView get() = findViewById(R.id.ivVr)
val Activity.iv_edit: ImageView get() = findViewById(R.id.iv_edit)
val Activity.iv_head: ImageView get() = findViewById(R.id.iv_head)
val Activity.llBottom: LinearLayout get() = findViewById(R.id.llBottom)
val Activity.llContent: LinearLayout get() = findViewById(R.id.llContent)
val Activity.llEmpty: LinearLayout get() = findViewById(R.id.llEmpty)
val Activity.llEmptyArticle: LinearLayout get() = findViewById(R.id.llEmptyArticle)
val Activity.llEmptyDisplay: LinearLayout get() = findViewById(R.id.llEmptyDisplay)
val Activity.llEmptyVideo: LinearLayout get() = findViewById(R.id.llEmptyVideo)
val Activity.llEmptyVr: LinearLayout get() = findViewById(R.id.llEmptyVr)
val Activity.llType6: LinearLayout get() = findViewById(R.id.llType6)
val Activity.llVoice: LinearLayout get() = findViewById(R.id.llVoice)
val Activity.ll_show: LinearLayout get() = findViewById(R.id.ll_show)
val Activity.mpys: TextView get() = findViewById(R.id.mpys)
val Activity.personSetActivityPlayBt: ImageView get() = findViewById(R.id.personSetActivityPlayBt)
val Activity.personSetActivityPlayingLL: LinearLayout get() = findViewById(R.id.personSetActivityPlayingLL)
val Activity.personSetActivityPlayingTv: TextView get() = findViewById(R.id.personSetActivityPlayingTv)
val Activity.progress: ProgressBar get() = findViewById(R.id.progress)
val Activity.rlVRContent: RelativeLayout get() = findViewById(R.id.rlVRContent)
val Activity.rlVideoContent: RelativeLayout get() = findViewById(R.id.rlVideoContent)
val Activity.rvArticle: RecyclerView get() = findViewById(R.id.rvArticle)
val Activity.rvDisplay: ListViewForScrollView get() = findViewById(R.id.rvDisplay)
val Activity.textRight: TextView get() = findViewById(R.id.textRight)
val Activity.toolbar_title: TextView get() = findViewById(R.id.toolbar_title)
val Activity.tvArticles: TextView get() = findViewById(R.id.tvArticles)
val Activity.tvCompany: TextView get() = findViewById(R.id.tvCompany)
val Activity.tvDisplay: TextView get() = findViewById(R.id.tvDisplay)
val Activity.tvMyDecs: TextView get() = findViewById(R.id.tvMyDecs)
val Activity.tvName: TextView get() = findViewById(R.id.tvName)
val Activity.tvPercent: TextView get() = findViewById(R.id.tvPercent)
val Activity.tvTip: TextView get() = findViewById(R.id.tvTip)
val Activity.tvVideo: TextView get() = findViewById(R.id.tvVideo)
val Activity.tvVr: TextView get() = findViewById(R.id.tvVr)
val Activity.tv_add: TextView get() = findViewById(R.id.tv_add)
val Activity.tv_add_article: TextView get() = findViewById(R.id.tv_add_article)
val Activity.tv_add_display: TextView get() = findViewById(R.id.tv_add_display)
val Activity.tv_add_video: TextView get() = findViewById(R.id.tv_add_video)
val Activity.tv_add_vr: TextView get() = findViewById(R.id.tv_add_vr)
val Activity.tv_my: TextView get() = findViewById(R.id.tv_my)
val Activity.tv_zw: TextView get() = findViewById(R.id.tv_zw)
val Activity.view: View get() = findViewById(R.id.view)
val Activity.viewBar: View get() = findViewById(R.id.viewBar)
val Activity.wdxc: TextView get() = findViewById(R.id.wdxc)
