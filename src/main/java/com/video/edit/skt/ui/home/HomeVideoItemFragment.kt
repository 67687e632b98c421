/*
 * Fetches groups of material videos and shows them as a vertical list, where each row has a name
 * and three rounded cover images. initData calls getData, which requests MaterialVideoList1Api
 * through EasyHttp. On success it replaces mMaterialVideoListList and calls setRvList to bind the
 * BRV adapter. Tapping a cover turns the row's whole group into VideoListEntity items and opens
 * VideoDetailActivity at that cover's index. The fragment also acts as the OnHttpListener passed
 * to the callback, but its own handlers do nothing.
 */
package com.video.edit.skt.ui.home

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.http.listener.OnHttpListener
import com.weldarel.mylibrary.ext.dp2px
import com.weldarel.mylibrary.ui.vb.BaseVbFragment
import com.video.edit.skt.R
import com.video.edit.skt.databinding.FragmentHomeVideoBinding
import com.video.edit.skt.http.entity.VideoListEntity
import com.video.edit.skt.http.newhttp.HttpData
import com.video.edit.skt.ui.activity.VideoDetailActivity
import com.video.edit.skt.ui.home.api.MaterialVideoList1Api
import androidx.recyclerview.widget.LinearLayoutManager
import okhttp3.Call

class HomeVideoItemFragment : BaseVbFragment<FragmentHomeVideoBinding>(), OnHttpListener<Any> {
    /**
     * Rows shown by the list. Each successful response replaces it. setRvList also sets it as the
     * adapter models, so a click's modelPosition indexes straight into this list.
     */
    var mMaterialVideoListList = mutableListOf<MaterialVideoList1Api.DataBean>()

    override fun initView(savedInstanceState: Bundle?) {
    }

    /**
     * The only path into loading. Each call runs a new request and rebuilds the adapter when the
     * data arrives.
     */
    override fun initData(tag: Any?) {
        getData()
    }

    private fun getData() {
        // get(this) passes the fragment as the lifecycle owner for the request. The response list
        // is cast to MutableList and stored as it is, with no copy.
        EasyHttp.get(this)
            .api(MaterialVideoList1Api())
            .request(object :
                HttpCallback<HttpData<List<MaterialVideoList1Api.DataBean>>>(this) {
                override fun onSucceed(data: HttpData<List<MaterialVideoList1Api.DataBean>>) {

                    mMaterialVideoListList = data.data as MutableList<MaterialVideoList1Api.DataBean>

                    setRvList()
                }

                override fun onFail(e: Exception?) {
                    // Keeps HttpCallback's default failure handling, which uses the fragment that
                    // was passed as its listener. The current rows stay in place on failure.
                    super.onFail(e)
                }

                // Start and end are deliberately not forwarded to the fragment
                override fun onEnd(call: Call) {
                }

                override fun onStart(call: Call) {
                }
            })
    }

    /**
     * Must run after mBind is ready and after mMaterialVideoListList holds the response. Each call
     * sets up the adapter again from scratch.
     */
    fun setRvList() {
        mBind.rvVideo.linear().setup {
            addType<MaterialVideoList1Api.DataBean> { R.layout.fragment_home_video_item }
            // getModel<Any> is matched with when, so only DataBean rows are bound. Any other model
            // type leaves the view as it is.
            onBind {
                val item = getModel<Any>()
                when (item) {
                    is MaterialVideoList1Api.DataBean -> {
                        findView<TextView>(R.id.tv_name).text = item.name

                        // The three covers are built the same way from entries 0, 1 and 2 of
                        // item.data. A missing entry shows the placeholder image. The
                        // same drawable serves as placeholder and error image, and the 7dp corner
                        // radius is converted to pixels by dp2px.
                        val iv1 = findView<ImageView>(R.id.iv_1)
                        val imageUrl1 = item.data.getOrNull(0)?.videoCoverUrl
                        val imageLoader1 = Coil.imageLoader(iv1.context)
                        val request1 = ImageRequest.Builder(iv1.context).data(imageUrl1)
                            .target(iv1).apply {
                                placeholder(R.mipmap.def_vertical_noimg)
                                error(R.mipmap.def_vertical_noimg)
                                transformations(RoundedCornersTransformation(dp2px(7f).toFloat()))
                            }.build()
                        imageLoader1.enqueue(request1)
                        val iv2 = findView<ImageView>(R.id.iv_2)
                        val imageUrl2 = item.data.getOrNull(1)?.videoCoverUrl
                        val imageLoader2 = Coil.imageLoader(iv2.context)
                        val request2 = ImageRequest.Builder(iv2.context).data(imageUrl2)
                            .target(iv2).apply {
                                placeholder(R.mipmap.def_vertical_noimg)
                                error(R.mipmap.def_vertical_noimg)
                                transformations(RoundedCornersTransformation(dp2px(7f).toFloat()))
                            }.build()
                        imageLoader2.enqueue(request2)
                        val iv3 = findView<ImageView>(R.id.iv_3)
                        val imageUrl3 = item.data.getOrNull(2)?.videoCoverUrl
                        val imageLoader3 = Coil.imageLoader(iv3.context)
                        val request3 = ImageRequest.Builder(iv3.context).data(imageUrl3)
                            .target(iv3).apply {
                                placeholder(R.mipmap.def_vertical_noimg)
                                error(R.mipmap.def_vertical_noimg)
                                transformations(RoundedCornersTransformation(dp2px(7f).toFloat()))
                            }.build()
                        imageLoader3.enqueue(request3)
                    }
                }
            }
            // Builds the list from every entry in the group, not only the three shown, so the
            // detail screen gets the full group. The start index 0 points at the first cover. Each
            // entity gets the cover URL in two fields and an empty string in the fifth.
            onClick(R.id.iv_1) {
                val videoDataDTOList = arrayListOf<VideoListEntity>()
                mMaterialVideoListList[modelPosition].data.forEach {
                    videoDataDTOList.add(
                        VideoListEntity(
                            it.id,
                            it.videoCoverUrl,
                            it.videoCoverUrl,
                            it.videoUrl,
                            "",
                            it.title
                        )
                    )
                }
                VideoDetailActivity.launch(
                    this@HomeVideoItemFragment.mActivity,
                    videoDataDTOList,
                    0,
                    false,
                    false
                )
            }
            // Same conversion as the first cover. The start index 1 matches the second entry,
            // which iv_2 displays.
            onClick(R.id.iv_2) {
                val videoDataDTOList = arrayListOf<VideoListEntity>()
                mMaterialVideoListList[modelPosition].data.forEach {
                    videoDataDTOList.add(
                        VideoListEntity(
                            it.id,
                            it.videoCoverUrl,
                            it.videoCoverUrl,
                            it.videoUrl,
                            "",
                            it.title
                        )
                    )
                }
                VideoDetailActivity.launch(
                    this@HomeVideoItemFragment.mActivity,
                    videoDataDTOList,
                    1,
                    false,
                    false
                )
            }
            // Same conversion again. The start index 2 matches the third entry, which iv_3
            // displays.
            onClick(R.id.iv_3) {
                val videoDataDTOList = arrayListOf<VideoListEntity>()
                mMaterialVideoListList[modelPosition].data.forEach {
                    videoDataDTOList.add(
                        VideoListEntity(
                            it.id,
                            it.videoCoverUrl,
                            it.videoCoverUrl,
                            it.videoUrl,
                            "",
                            it.title
                        )
                    )
                }
                VideoDetailActivity.launch(
                    this@HomeVideoItemFragment.mActivity,
                    videoDataDTOList,
                    2,
                    false,
                    false
                )

            }
        }.models = mMaterialVideoListList

        // Replaces the layout manager that linear() installed with a new vertical, non-reversed
        // LinearLayoutManager tied to the hosting activity.
        mBind.rvVideo.layoutManager = object : LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false) {

        }
    }

    /**
     * The fragment's own listener success handler is empty. The anonymous HttpCallback in getData
     * handles successful responses itself.
     */
    override fun onSucceed(result: Any?) {
    }

    /**
     * Receives failures forwarded through the listener, including the one passed on by
     * super.onFail. It ignores them, so nothing is shown to the user.
     */
    override fun onFail(e: Exception?) {
    }
}
