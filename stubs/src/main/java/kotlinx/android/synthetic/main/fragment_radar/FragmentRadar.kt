/*
 * Stand-in for the Kotlin Android Extensions synthetic views of layout fragment_radar: the views the
 * fragment code reaches by id, looked up with findViewById on each access (no caching).
 */
package kotlinx.android.synthetic.main.fragment_radar

import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.video.edit.skt.R
import net.lucode.hackware.magicindicator.MagicIndicator

val Fragment.backIv: ImageView get() = view!!.findViewById(R.id.backIv)
val Fragment.ivSearch: ImageView get() = view!!.findViewById(R.id.ivSearch)
val Fragment.llSearch: ConstraintLayout get() = view!!.findViewById(R.id.llSearch)
val Fragment.magic_indicator5: MagicIndicator get() = view!!.findViewById(R.id.magic_indicator5)
val Fragment.radarRadarFragmentPostCard: ImageView get() = view!!.findViewById(R.id.radarRadarFragmentPostCard)
val Fragment.rlTool: RelativeLayout get() = view!!.findViewById(R.id.rlTool)
val Fragment.searchBt: TextView get() = view!!.findViewById(R.id.searchBt)
val Fragment.searchEt: EditText get() = view!!.findViewById(R.id.searchEt)
val Fragment.toolbar_backiv: ImageView get() = view!!.findViewById(R.id.toolbar_backiv)
val Fragment.viewPager: ViewPager get() = view!!.findViewById(R.id.viewPager)
