/*
 * Shows a list of video entries as vertically scrolled pages that open at a chosen index, with
 * back and delete buttons. `launch` saves the list as JSON under a timestamp key in `SharePHelper`
 * and passes only that key, the start position and two flags in the intent. `initView` reads the
 * list back, clamps the start index and binds `VideoDetailAdapter` to `vScrollViewGroup`. Deleting
 * removes the current entry once the server call succeeds, then rebinds the adapter. The activity
 * also passes its resume, pause and destroy calls on to the adapter.
 */
package com.video.edit.skt.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.google.gson.reflect.TypeToken
import com.pelvotor.start.argument
import com.pelvotor.start.set
import com.pritedex.base.util.GsonUtil
import com.pritedex.base.util.SharePHelper
import com.pritedex.base.util.UIHelper
import com.pritedex.kotlin.onClickNoMul
import com.weldarel.mylibrary.ext.getLifeActivity
import com.weldarel.mylibrary.ext.immer
import com.video.edit.skt.databinding.ActivityVideoDetailBinding
import com.video.edit.skt.dialog.DeleteArticleDialog
import com.video.edit.skt.http.entity.VideoListEntity
import com.video.edit.skt.http.postBodyJson
import com.video.edit.skt.ui.adapter.VideoDetailAdapter
import com.video.edit.skt.ui.base.MyBaseVbActivity
import com.video.edit.skt.ui.mine.LoginFragHelper

class VideoDetailActivity : MyBaseVbActivity<ActivityVideoDetailBinding>() {

    companion object {
        fun launch(
            mActivity: FragmentActivity,
            list: ArrayList<VideoListEntity>,
            adapterPosition: Int,
            fromSchool: Boolean = false,
            isFromMyVideo: Boolean = false
        ) {
            // Nothing is saved or started unless the login callback reports true.
            LoginFragHelper.withLogin(mActivity) {
                if (it) {
                    // The list travels through storage under this millisecond timestamp key, and
                    // only the key goes into the intent.
                    val key = System.currentTimeMillis().toString()
                    SharePHelper.instance().saveObject(key, GsonUtil.instance().toJson(list))
                    val lifeActivity = mActivity.getLifeActivity()
                    // If no live activity is found, the list is still saved but no screen opens.
                    if (lifeActivity != null) {
                        val intent = Intent(lifeActivity, VideoDetailActivity::class.java)
                        intent["dataKey"] = key
                        intent["position"] = adapterPosition
                        intent["fromSchool"] = fromSchool
                        intent["isFromMyVideo"] = isFromMyVideo
                        lifeActivity.startActivity(intent)
                    }
                }
            }
        }
    }

    private lateinit var videoDetailAdapter: VideoDetailAdapter

    private lateinit var list: ArrayList<VideoListEntity>

    private val fromSchool: Boolean by argument(false)

    private val isFromMyVideo: Boolean by argument(false)

    override fun initView(savedInstanceState: Bundle?) {
        immer(false, false)

        val dataKey = intent.getStringExtra("dataKey")

        val position = intent.getIntExtra("position", 0)

        // A missing key or an empty stored string ends the activity with an error toast.
        val readObject: String? = SharePHelper.instance().readObject(dataKey, "")
        if (TextUtils.isEmpty(readObject)) {
            UIHelper.showToastShort("数据异常")
            finish()
            return
        }

        list = GsonUtil.instance().fromJson<ArrayList<VideoListEntity>>(
            readObject,
            object : TypeToken<ArrayList<VideoListEntity>>() {}.type
        )

        UIHelper.showLog("dataKey = $dataKey")
        UIHelper.showLog("position = $position")
        UIHelper.showLog("readObject = $readObject")
        UIHelper.showLog("list = $list")

        if (list.isEmpty()) {
            UIHelper.showToastShort("数据异常")
            finish()
            return
        }

        //当前第一个页位置
        val mCurrentPosition = if (position < 0) {
            0
        } else if (position < list.size) {
            position
        } else {
            list.size - 1
        }

        mBind.btnBack.onClickNoMul { finish() }

        mBind.btnDelete.onClickNoMul {
            DeleteArticleDialog(mActivity) {
                doDelete()
            }.show()
        }

        // The adapter receives the same list instance, so the removal in `doDelete` changes what
        // it displays.
        videoDetailAdapter = VideoDetailAdapter(!fromSchool, this, list, isFromMyVideo)

        mBind.vScrollViewGroup.setAdapter(videoDetailAdapter, mCurrentPosition)

        // Page changes are received but ignored.
        mBind.vScrollViewGroup.setOnMyPageChangeListener { position -> }
    }

    private fun doDelete() {
        // The index is read when the dialog is confirmed, and an out-of-range index returns
        // without deleting anything.
        val currentPosition: Int = mBind.vScrollViewGroup.getCurrentPosition()
        // The size is captured before removal so the callback can tell whether the last item was
        // deleted.
        val size = list.size
        if (currentPosition >= list.size) return

        val entity: VideoListEntity = list.get(currentPosition)
        postBodyJson()
            .userMaterialVideoDel(arrayListOf(entity.id)) {
                // Runs only in the success callback of the delete request, and removes the entity
                // that was captured, not an index.
                list.remove(entity)
                // Tells `MyVideoActivity` that its data changed, also when the last one is gone.
                MyVideoActivity.onDataChange.value = true
                if (list.size == 0) {
                    finish()
                    return@userMaterialVideoDel
                }
                // With 5 items, deleting index 4 rebinds at 3. Deleting index 2 rebinds at 2,
                // which now shows the item that was at index 3.
                if (currentPosition == size - 1) {
                    mBind.vScrollViewGroup.setAdapter(
                        videoDetailAdapter,
                        currentPosition - 1
                    )
                } else {
                    mBind.vScrollViewGroup.setAdapter(videoDetailAdapter, currentPosition)
                }
                UIHelper.showToastShort("删除成功")
            }
    }

    /**
     * The lifecycle methods below pass each state change on to the adapter after calling `super`.
     */
    override fun onResume() {
        super.onResume()
        videoDetailAdapter.onResume()
    }

    override fun onPause() {
        super.onPause()
        videoDetailAdapter.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::videoDetailAdapter.isInitialized) {
            videoDetailAdapter.onDestroy()
        }
    }

}
