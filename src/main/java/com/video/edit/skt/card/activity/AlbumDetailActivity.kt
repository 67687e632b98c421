/*
 * Shows one album's photos in a two-column grid loaded page by page from CommonRepository, and
 * lets the user add, rename, delete and preview photos, rename the album or set its cover.
 * initData reads the album id, builds the adapter and makes the first photosCateList call. Later
 * loads are driven by page and isOnLoadMore: onRefresh resets to page 1, and the load-more
 * listener moves to the next page. Adding runs from the picker (request 188) through
 * onActivityResult, uploadImage and photosAdd, then reloads. Manage mode keeps isManage,
 * selectNum, each item's isChoose and ids in step for deletion, and any successful change sets
 * isAlbumRefresh, which onDestroy reports through EventBus.
 */
package com.video.edit.skt.card.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.video.edit.skt.R
import com.video.edit.skt.card.BaseEvent
import com.video.edit.skt.card.Constant
import com.video.edit.skt.card.PhotosListBean
import com.video.edit.skt.card.UploadImageFile
import com.video.edit.skt.card.adapter.GridImageAdapter
import com.video.edit.skt.card.dialogs.BottomDialog
import com.video.edit.skt.card.dialogs.MyPopDialog
import com.video.edit.skt.card.entity.CurJson
import com.video.edit.skt.card.model.CommonRepository
import com.video.edit.skt.card.utils.DividerGridItemDecoration
import com.video.edit.skt.card.utils.GlideEngine
import com.video.edit.skt.card.view.CustomRounderImageView
import com.video.edit.skt.util.DpUtils
import com.video.edit.skt.util.RoundedCornersTransformation

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import me.jessyan.art.utils.ArtUtils
import me.jessyan.art.utils.DeviceUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

import org.greenrobot.eventbus.EventBus

/**
 * The activity is its own click listener for the header and bottom-bar views and its own refresh
 * listener for the swipe layout, so onClick and onRefresh are the entry points for those views.
 */
class AlbumDetailActivity : MyBaseActivity(), View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Album id read from the intent, 0 if the extra is absent; every album-level request (list,
     * add, rename or cover) sends it.
     */
    var id = 0
    var mAdapter: BaseQuickAdapter<PhotosListBean.Data, BaseViewHolder>? = null
    /**
     * Choose-all state; it is flipped by the choose-all views and cleared when manage mode is
     * left.
     */
    var isChooseAll = false
    /**
     * One-based page number; onRefresh sets it back to 1 and the load-more listener increments it
     * before fetching.
     */
    var page = 1
    /**
     * Tells photosCateList's onNext whether to append the page (true) or replace the list (false);
     * onNext clears it again.
     */
    var isOnLoadMore = false
    /**
     * Read by the adapter's convert to show or hide each item's choose icon; the tvManage toggle
     * changes it and a successful refresh load clears it.
     */
    var isManage = false
    /**
     * Count of items whose isChoose is set. It is kept in step by single taps, choose-all and
     * leaving manage mode, is reset after each successful refresh load, and drives the delete label
     * and the empty-selection check.
     */
    var selectNum = 0
    /**
     * Ids of chosen photos, rebuilt on each delete tap before the confirmation dialog, then sent
     * by photosDel.
     */
    val ids = ArrayList<Int>()
    /**
     * Created in initData on the thread that runs it; the upload error callback posts its UI work
     * through it.
     */
    lateinit var handler: Handler
    /**
     * Server paths returned by uploadImage; photosAdd sends them as the new photos of this album.
     */
    var curImagePaths = ArrayList<String>()
    /**
     * Styles the status bar, reads the album id, wires every click view to onClick, then sets up
     * the adapter before the first load.
     */
    override fun initData(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarView(findViewById<View>(R.id.viewBar))
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .init()
        // A missing extra yields 0, which is then sent as the album id.
        id = intent.getIntExtra("id", 0)
        handler = Handler()
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        findViewById<TextView>(R.id.tvAdd).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivAddPic).setOnClickListener(this)
        findViewById<TextView>(R.id.tvAlbumName).setOnClickListener(this)
        findViewById<TextView>(R.id.tvManage).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivChooseAll).setOnClickListener(this)
        findViewById<TextView>(R.id.tvChooseAll).setOnClickListener(this)
        findViewById<TextView>(R.id.tvDelete).setOnClickListener(this)
        // The adapter must exist before the first load, because the list callback dereferences
        // mAdapter with !!.
        initAdapter()
        photosCateList()

    }


    /**
     * Supplies the layout resource for this screen.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_album_detail
    }


    /**
     * Loads the current page of album id and updates the header, empty state and grid. It sends
     * the request on the io scheduler, retries with the RetryWithDelay limits from Constant, shows
     * loading when subscribed, delivers on the main thread, and hides loading in doFinally after
     * both success and error. Errors go to the app's rxErrorHandler.
     */
    private fun photosCateList() {
        // Stops the swipe spinner right away; the loading dialog covers the request.
        findViewById<SwipeRefreshLayout>(R.id.sl).isRefreshing = false
        ArtUtils.obtainAppComponentFromContext(mContext)
            .repositoryManager()
            .createRepository(CommonRepository::class.java)
            .photosCateList(page, id)
            .subscribeOn(Schedulers.io())
            .retryWhen(
                RetryWithDelay(
                    Constant.RetryWithDelay_maxRetries, Constant.RetryWithDelay_retryDelaySecond
                )
            )
            .doOnSubscribe { showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { hideLoading() }
            .subscribe(object :
                ErrorHandleSubscriber<PhotosListBean>(
                    ArtUtils.obtainAppComponentFromContext(
                        mContext
                    ).rxErrorHandler()
                ) {
                override fun onNext(response: PhotosListBean) {
                    // Status 1 means success; any other status only shows the server's info text.
                    if (response.status == 1) {
                        findViewById<TextView>(R.id.tvAlbumName).text = response.name
                        findViewById<TextView>(R.id.tvCount).text =
                            response.page.dataTotal.toString() + "张图片"
                        // Every successful refresh load leaves manage mode: label back to "管理",
                        // count to zero, plain delete label and hidden bottom bar.
                        if (!isOnLoadMore) {
                            findViewById<TextView>(R.id.tvManage).text = "管理"
                            isManage = false
                            isChooseAll = false
                            findViewById<ImageView>(R.id.ivChooseAll).setImageResource(R.drawable.sign_in_unselect)
                            selectNum = 0
                            findViewById<TextView>(R.id.tvDelete).text = "删除"
                            findViewById<RelativeLayout>(R.id.rlBottom).visibility = View.GONE
                        }
                        // dataTotal counts all pages of the album, so zero means the album is
                        // empty: show the placeholder and hide the grid, add icon and manage
                        // button.
                        if (response.page.dataTotal == 0) {
                            //无数据
                            findViewById<LinearLayout>(R.id.llEmpty).visibility = View.VISIBLE
                            findViewById<ImageView>(R.id.ivAddPic).visibility = View.GONE
                            findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
                            findViewById<TextView>(R.id.tvManage).visibility = View.GONE
                        } else {
                            findViewById<TextView>(R.id.tvManage).visibility = View.VISIBLE
                            findViewById<LinearLayout>(R.id.llEmpty).visibility = View.GONE
                            findViewById<ImageView>(R.id.ivAddPic).visibility = View.VISIBLE
                            findViewById<RecyclerView>(R.id.recyclerView).visibility =
                                View.VISIBLE
                            // pageSize is used to detect the last page: a page shorter than it
                            // means no more data.
                            var pageSize = response.page.pageSize
                            var list = response.list
                            // Load-more path: the page is appended. For example, with pageSize 20
                            // a page of 7 items is added and loading is marked as ended, while a
                            // page of 20 leaves load-more open for the next page.
                            if (isOnLoadMore) {
                                isOnLoadMore = false
                                mAdapter!!.loadMoreComplete()
                                // An empty page during load-more means the previous page was the
                                // last one.
                                if (list.size <= 0) {
                                    mAdapter!!.loadMoreEnd()
                                } else {
                                    mAdapter!!.loadMoreComplete()
                                    mAdapter!!.addData(list)
                                    if (list.size < pageSize) {
                                        mAdapter!!.loadMoreEnd()
                                    }
                                }
                            } else {
                                // Refresh path: the list replaces the adapter data only when it is
                                // non-empty, and a first page shorter than pageSize ends loading
                                // immediately.
                                if (list.size > 0) {
                                    mAdapter!!.setNewData(list)
                                    if (list.size < pageSize) {
                                        mAdapter!!.loadMoreEnd()
                                    }
                                }
                            }
                        }
                    } else {
                        ToastUtils.showShort(response.info)
                    }

                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    if (isOnLoadMore) {
                        isOnLoadMore = false
                        page--
                        mAdapter!!.loadMoreFail()
                    }
                }
            })
    }

    /**
     * Sets up the two-column grid with 8dp spacing, the item binding, the child-click handling for
     * the choose icon and name, and the load-more listener, then attaches the adapter.
     */
    private fun initAdapter() {
        // The same pixel value converted from 8dp is used for both spacings of the decoration.
        var space = DeviceUtils.dpToPixel(mContext, 8f).toInt()
        var decoration = DividerGridItemDecoration(2, space, space, true)
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(decoration)
        val gridLayoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = gridLayoutManager
        findViewById<SwipeRefreshLayout>(R.id.sl).setOnRefreshListener(this)
        mAdapter = object :
            BaseQuickAdapter<PhotosListBean.Data, BaseViewHolder>(R.layout.item_album_detail) {
            // Binds one photo: its name, choose icon, selection mask and image, plus a tap on the
            // image that opens the preview.
            override fun convert(helper: BaseViewHolder, items: PhotosListBean.Data) {

                var tvName = helper.getView<TextView>(R.id.tvName)
                var ivImage = helper.getView<CustomRounderImageView>(R.id.image)
                var ivChoose = helper.getView<ImageView>(R.id.ivChoose)
                // A photo with an empty name shows the fixed text "未命名图片".
                if (TextUtils.isEmpty(items.name)) {
                    tvName.text = "未命名图片"
                } else {
                    tvName.text = items.name
                }
                // Registers child views for setOnItemChildClickListener below, whose when block
                // handles only ivChoose and tvName.
                helper.addOnClickListener(R.id.tvName, R.id.ivChoose, R.id.image)
                // The choose icon is shown only in manage mode, so convert must run again
                // (notifyDataSetChanged) whenever isManage changes.
                if (isManage) {
                    ivChoose.visibility = View.VISIBLE
                } else {
                    ivChoose.visibility = View.GONE
                }
                // A chosen photo gets a dark mask and the selected icon; an unchosen one gets a
                // transparent mask and the normal icon.
                if (items.isChoose) {
                    ivImage.setMaskColor(mContext.resources.getColor(R.color.color_99000000))
                    helper.setImageResource(R.id.ivChoose, R.drawable.icon_xc_select)
                } else {
                    ivImage.setMaskColor(mContext.resources.getColor(R.color.transparent))
                    helper.setImageResource(R.id.ivChoose, R.drawable.icon_xc_normal)
                }
                // Loads the picture center-cropped with 1dp rounded corners on all sides, showing
                // a placeholder until it arrives.
                Glide.with(mContext!!)
                    .load(items.pic)
                    .apply(
                        RequestOptions()
                            .transforms(
                                CenterCrop(),
                                RoundedCornersTransformation(
                                    DpUtils.convertDpToPixel(1f, mContext).toInt(),
                                    0,
                                    RoundedCornersTransformation.CornerType.ALL
                                )
                            ).placeholder(R.drawable.image_empty00)

                    )
                    .into(ivImage)
                // Copies all loaded items into a new list and opens MyPopDialog through XPopup,
                // starting at this holder's adapter position.
                ivImage.setOnClickListener {
                    val mList = ArrayList<PhotosListBean.Data>()
                    val mACount = mAdapter!!.data.size
                    for (index in 0 until mACount) {
                        mList.add(mAdapter!!.data[index])
                    }
                    val listDialog =
                        MyPopDialog(
                            mContext!!
                        )
                    listDialog.setUrlList(mList)
                    listDialog.setCurPosition(helper.adapterPosition)
                    XPopup.Builder(mContext!!)
                        .asCustom(listDialog)
                        .show()
                }
            }
        }
        // Handles taps on the choose icon and the name of a grid item.
        mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // Toggles this item's isChoose and moves selectNum by one. For example, choosing a
                // third photo makes the label "删除（3）", and notifyDataSetChanged redraws the mask
                // and icon.
                R.id.ivChoose -> {
                    val data = mAdapter!!.data[position]
                    if (data.isChoose) {
                        data.isChoose = false
                        selectNum--
                    } else {
                        selectNum++
                        data.isChoose = true
                    }
                    if (selectNum == 0) {
                        findViewById<TextView>(R.id.tvDelete).text = "删除"
                    } else {
                        findViewById<TextView>(R.id.tvDelete).text = "删除（" + selectNum + "）"
                    }
                    mAdapter!!.notifyDataSetChanged()
                }
                // Tapping the name opens the bottom sheet for renaming the photo or making it the
                // cover.
                R.id.tvName -> {
                    showMoreOp(mAdapter!!.data[position]!!)
                }
            }
        }
        // Sets the append flag and advances the page before fetching; for example, after page 1
        // this requests page 2, whose items onNext appends.
        mAdapter!!.setOnLoadMoreListener({
            isOnLoadMore = true
            page++
            photosCateList()
        })
        // Attaches the adapter only after its listeners are set.
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
    }

    /**
     * Reuses the more-operations layout as a bottom sheet for one photo. The delete entry is
     * relabelled as "设为相册封面" with a picture icon, and the image is hidden. Rename opens the
     * photo-rename dialog, and the cover entry calls setPhotosCateName with an empty name and this
     * photo's pic.
     */
    private fun showMoreOp(data: PhotosListBean.Data) {
        val view =
            LayoutInflater.from(this).inflate(R.layout.dialog_xc_more_operation, null)
        val dialog =
            object : BottomDialog(this, 0) {
                override fun buildView(): View {
                    return view!!
                }
            }
        var tvName = view.findViewById(R.id.tvAlbumName) as TextView
        var ivImage = view.findViewById(R.id.image) as ImageView
        var tvDel = view.findViewById(R.id.tvDel) as TextView
        tvDel.text = "设为相册封面"
        ivImage.visibility = View.GONE
        // setCompoundDrawables uses the drawable's own bounds, so they are set to its intrinsic
        // size first; without bounds it would draw at zero size.
        var drawableLeft = resources.getDrawable(R.drawable.icon_pic)
        drawableLeft.setBounds(
            0,
            0,
            drawableLeft.intrinsicWidth,
            drawableLeft.intrinsicHeight
        )
        tvDel.setCompoundDrawables(drawableLeft, null, null, null)
        // Same empty-name fallback as the grid item.
        if (TextUtils.isEmpty(data.name)) {
            tvName!!.text = "未命名图片"
        } else {
            tvName!!.text = data.name
        }


        // An empty title puts showEditNameDialog in photo-rename mode for this data item.
        view.findViewById<TextView>(R.id.tvReName).setOnClickListener {
            showEditNameDialog("", data)
            dialog.disDialog()
        }
        // Sends an empty name together with this photo's pic.
        view.findViewById<TextView>(R.id.tvDel).setOnClickListener {
            var pic = data.pic
            setPhotosCateName("", pic)
            dialog.disDialog()

        }
        dialog.bottomDialogShow()
    }

    /**
     * Adds the uploaded server paths in curImagePaths to album id. On status 1 it shows a success
     * toast, marks the album as changed and reloads from page 1. It expects uploadImage to have
     * filled curImagePaths first.
     */
    private fun photosAdd() {
        ArtUtils.obtainAppComponentFromContext(mContext)
            .repositoryManager()
            .createRepository(CommonRepository::class.java)
            .photosAdd(curImagePaths, id)
            .subscribeOn(Schedulers.io())
            .retryWhen(
                RetryWithDelay(
                    Constant.RetryWithDelay_maxRetries, Constant.RetryWithDelay_retryDelaySecond
                )
            )
            .doOnSubscribe { showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { hideLoading() }
            .subscribe(object :
                ErrorHandleSubscriber<CurJson>(
                    ArtUtils.obtainAppComponentFromContext(
                        mContext
                    ).rxErrorHandler()
                ) {
                override fun onNext(response: CurJson) {
                    if (response.status == 1) {
                        ToastUtils.showShort("上传成功")
                        isAlbumRefresh = true
                        onRefresh()
                    } else {
                        ToastUtils.showShort(response.info)
                    }
                }
            })
    }

    /**
     * Pairs a file with its position in the list given to uploadImage.
     */
    class DownImageBean(var file: File, var index: Int)

    /**
     * 上传选中的本地图片，全部成功后添加到相册
     */
    private fun uploadImage(dataList: List<GridImageAdapter.GridImageBean>) {
        /**
         * Uploads the local entries one by one, collects the returned server paths and, only when
         * every file produced one, hands them to photosAdd.
         */
        var repository = ArtUtils.obtainAppComponentFromContext(this)
            .repositoryManager().createRepository(CommonRepository::class.java)
        var fileUrls: ArrayList<String> = ArrayList()
        var files = ArrayList<DownImageBean>()
        /**
         * Only entries flagged as local become upload files; for example 3 entries with 2 local
         * ones give 2 files.
         */
        for (i in dataList.indices) {
            val file = dataList[i]
            if (file.isLocalFile) {
                files.add(DownImageBean(File("" + file.path), i))
            }
        }
        /**
         * Nothing to upload returns before any loading dialog is shown.
         */
        if (files.size <= 0) {
            return
        }
        var isError = false
        /**
         * One upload observable per file. If building one throws, that file is skipped, so
         * fileUrls can never reach files.size and the final check reports failure.
         */
        var list: ArrayList<Observable<UploadImageFile>> = arrayListOf()
        for (img in files!!) {
            try {
                LogUtils.e("file:" + img.file.absolutePath)
                list.add(repository.upImageFile(img.file))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        showLoading("上传照片中...")
        /**
         * Cleared so that a failed upload leaves no earlier paths for photosAdd.
         */
        curImagePaths.clear()
        /**
         * One-based counter shown in the progress text as each upload result arrives.
         */
        var index = 1
        var endUpload: UploadImageFile? = null
        /**
         * concat subscribes to the uploads in order and starts each one only after the previous
         * completes, so the results and their paths arrive in file order.
         */
        Observable.concat(list)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<UploadImageFile> {
                // Runs only when every upload finished without error. A recorded status-0 result
                // takes precedence: its info is shown and nothing is added. Otherwise all files
                // must have returned a path; for example 3 files with 2 paths gives the failure
                // toast.
                override fun onComplete() {
                    hideLoading()
                    LogUtils.e("事件的完成 isError:" + isError)
                    if (endUpload != null) {
                        if (endUpload?.status == 0) {
                            ToastUtils.showShort(endUpload?.info)
                            return
                        }
                    }
                    if (!isError && fileUrls.size == files!!.size) {
                        curImagePaths.clear()
                        curImagePaths.addAll(fileUrls)
                        photosAdd()
                    } else {
                        ToastUtils.showShort("图片上传失败，请重新保存")
                    }
                }

                override fun onSubscribe(d: Disposable) {
                }

                // A status-0 result is remembered (the last one wins), the progress text shows
                // "第N张图..." and a non-empty server path is collected.
                override fun onNext(t: UploadImageFile) {
                    if (t?.status == 0) {
                        endUpload = t
                    }
                    showLoadingText("第" + (index++) + "张图...")
                    LogUtils.e("t: $t")
                    if (!StringUtils.isEmpty(t.path)) {
                        fileUrls.add(t.path)
                    }
                }

                // concat stops at the first error and onComplete never runs, so the loading dialog
                // is closed here. The UI work is posted through handler.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    isError = true
                    handler.post {
                        hideLoading()
                        ToastUtils.showShort("图片上传失败，请重新保存")
                    }
                }
            })
    }

    /**
     * Called by the swipe gesture and after a successful add or delete: disables load-more while
     * page 1 is fetched again.
     */
    override fun onRefresh() {
        mAdapter!!.setEnableLoadMore(false)
        page = 1
        photosCateList()
    }

    /**
     * Handles back, adding photos, choose-all, album rename, manage toggle and delete.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.ivBack -> {
                finish()
            }
            // Opens the gallery for 1 to 9 images with camera, crop and compression enabled. The
            // result returns under request code 188, which onActivityResult checks.
            R.id.tvAdd, R.id.ivAddPic -> {
                PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(9)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(
                        PictureConfig.MULTIPLE
                    )// 多选 or 单选
                    .previewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)
                    .enableCrop(true)
                    .compress(true)
                    .synOrAsy(true)//同步true或异步false 压缩
                    .freeStyleCropEnabled(true)
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST)
            }
            // Applies choose-all to every loaded item and sets selectNum to the loaded count or 0.
            // For example, with 12 photos loaded the label becomes "删除（12）". Photos on pages not
            // yet loaded are not included.
            R.id.tvChooseAll, R.id.ivChooseAll -> {
                isChooseAll = !isChooseAll
                if (isChooseAll) {
                    findViewById<ImageView>(R.id.ivChooseAll).setImageResource(R.drawable.icon_xc_select)
                } else {
                    findViewById<ImageView>(R.id.ivChooseAll).setImageResource(R.drawable.sign_in_unselect)
                }
                mAdapter!!.data.forEach {
                    it.isChoose = isChooseAll
                }
                selectNum = if (isChooseAll) mAdapter!!.data.size else 0
                if (selectNum == 0) {
                    findViewById<TextView>(R.id.tvDelete).text = "删除"
                } else {
                    findViewById<TextView>(R.id.tvDelete).text = "删除（" + selectNum + "）"
                }
                mAdapter!!.notifyDataSetChanged()
            }
            // A non-empty title puts the dialog in album-rename mode; the placeholder item is not
            // read on that path.
            R.id.tvAlbumName -> {
                showEditNameDialog("相册名称修改", PhotosListBean.Data(""))
            }
            // The mode is decided from the label text, so the label must match isManage. Leaving
            // manage mode also clears every selection and the choose-all state.
            R.id.tvManage -> {
                if ("管理" == findViewById<TextView>(R.id.tvManage).text.toString()) {
                    findViewById<TextView>(R.id.tvManage).text = "取消"
                    isManage = true
                    findViewById<RelativeLayout>(R.id.rlBottom).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.ivAddPic).visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.tvManage).text = "管理"
                    isManage = false
                    findViewById<RelativeLayout>(R.id.rlBottom).visibility = View.GONE
                    findViewById<ImageView>(R.id.ivAddPic).visibility = View.VISIBLE
                    selectNum = 0
                    isChooseAll = false
                    findViewById<ImageView>(R.id.ivChooseAll).setImageResource(R.drawable.sign_in_unselect)
                    mAdapter!!.data.forEach {
                        it.isChoose = false
                    }
                    findViewById<TextView>(R.id.tvDelete).text = "删除"
                }
                mAdapter!!.notifyDataSetChanged()
            }
            // Collects the ids of chosen items and asks for confirmation; only the positive button
            // calls photosDel. With nothing chosen it only shows a toast.
            R.id.tvDelete -> {
                ids.clear()
                if (selectNum == 0) {
                    ToastUtils.showShort("请先选择图片")
                    return
                }
                mAdapter!!.data.forEach {
                    if (it.isChoose) {
                        ids.add(it.id)
                    }
                }
                MaterialDialog(this).show {
                    title(text = "提示")
                    message(text = "请确认是否删除，不可恢复哦")
                    positiveButton(text = "确定") {
                        photosDel()
                    }
                    negativeButton(text = "取消") {

                    }
                }
            }
        }
    }

    /**
     * Set after a successful add, delete or album update; onDestroy reads it to decide whether to
     * notify other screens.
     */
    var isAlbumRefresh = false

    /**
     * Deletes the photos in ids. On status 1 it marks the album as changed and reloads from page
     * 1, which also resets the selection header.
     */
    private fun photosDel() {
        ArtUtils.obtainAppComponentFromContext(mContext)
            .repositoryManager()
            .createRepository(CommonRepository::class.java)
            .photosDel(ids)
            .subscribeOn(Schedulers.io())
            .retryWhen(
                RetryWithDelay(
                    Constant.RetryWithDelay_maxRetries, Constant.RetryWithDelay_retryDelaySecond
                )
            )
            .doOnSubscribe { showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { hideLoading() }
            .subscribe(object :
                ErrorHandleSubscriber<CurJson>(
                    ArtUtils.obtainAppComponentFromContext(
                        mContext
                    ).rxErrorHandler()
                ) {
                override fun onNext(response: CurJson) {
                    if (response.status == 1) {
                        isAlbumRefresh = true
                        ToastUtils.showShort("删除成功")
                        onRefresh()
                    } else {
                        ToastUtils.showShort(response.info)
                    }
                }
            })
    }

    /**
     * Builds a rename dialog with a live character count and an OK button styled by whether text
     * is present. An empty title renames the given photo; any other title renames the album. Blank
     * input after trimming is rejected with a toast and the dialog stays open.
     */
    private fun showEditNameDialog(title: String, data: PhotosListBean.Data) {
        val dialog = MaterialDialog(this, MaterialDialog.DEFAULT_BEHAVIOR)
        dialog.customView(R.layout.dialog_photo_modify, null, false, true, false, false)
        val customView = dialog.getCustomView()
        var editName = customView.findViewById<EditText>(R.id.edtName)
        var tvNameNum = customView.findViewById<TextView>(R.id.tvNameNum)
        var tvOk = customView.findViewById<TextView>(R.id.tvOk)
        editName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Updates the counter, for example 5 typed characters show "5/20", and switches the OK
            // button to its active style for any non-empty text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                tvNameNum.text = s!!.length.toString() + "/20"
                if (s.length > 0) {
                    tvOk.setTextColor(resources.getColor(R.color.white))
                    tvOk.setBackgroundResource(R.drawable.shape_orange_90)
                } else {
                    tvOk.setTextColor(resources.getColor(R.color.color_ACAFB4))
                    tvOk.setBackgroundResource(R.drawable.shape_efefef_15)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        customView.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dialog!!.dismiss()
        }
        customView.findViewById<TextView>(R.id.tvOk).setOnClickListener {
            if (TextUtils.isEmpty(editName.text.toString().trim())) {
                ToastUtils.showShort("请输入名称")
                return@setOnClickListener
            }
            // The title chooses the target: empty renames the photo, non-empty renames the album
            // with no cover pic.
            if (TextUtils.isEmpty(title)) {
                //修改名称的
                setPhotosName(editName.text.toString().trim(), data)
            } else {
                //修改相册名称的
                setPhotosCateName(editName.text.toString().trim(), "")
            }
            dialog!!.dismiss()
        }
        // An empty title falls back to the photo-rename heading.
        var tvTitle = customView.findViewById<TextView>(R.id.tvTitle)
        if (TextUtils.isEmpty(title)) {
            tvTitle.text = "相片名称修改"
        } else {
            tvTitle.text = title
        }
        dialog.show()
    }

    /**
     * Renames photo data.id. On success it writes the new name into the same data object and
     * redraws the grid without reloading from the server.
     */
    private fun setPhotosName(edtName: String, data: PhotosListBean.Data) {
        ArtUtils.obtainAppComponentFromContext(mContext)
            .repositoryManager()
            .createRepository(CommonRepository::class.java)
            .setPhotosName(data.id, edtName)
            .subscribeOn(Schedulers.io())
            .retryWhen(
                RetryWithDelay(
                    Constant.RetryWithDelay_maxRetries, Constant.RetryWithDelay_retryDelaySecond
                )
            )
            .doOnSubscribe { showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { hideLoading() }
            .subscribe(object :
                ErrorHandleSubscriber<CurJson>(
                    ArtUtils.obtainAppComponentFromContext(
                        mContext
                    ).rxErrorHandler()
                ) {
                override fun onNext(response: CurJson) {
                    if (response.status == 1) {
                        data.name = edtName
                        mAdapter!!.notifyDataSetChanged()
                        ToastUtils.showShort("修改成功")
                    } else {
                        ToastUtils.showShort(response.info)
                    }
                }
            })
    }

    /**
     * Updates album id with a new name or a cover pic; the rename dialog passes a name with an
     * empty pic, and the bottom sheet passes an empty name with a pic. On success it writes a
     * non-empty edtName into the album title and marks the album as changed.
     */
    private fun setPhotosCateName(edtName: String, pic: String) {
        ArtUtils.obtainAppComponentFromContext(mContext)
            .repositoryManager()
            .createRepository(CommonRepository::class.java)
            .setPhotosCateName(id, edtName, pic)
            .subscribeOn(Schedulers.io())
            .retryWhen(
                RetryWithDelay(
                    Constant.RetryWithDelay_maxRetries, Constant.RetryWithDelay_retryDelaySecond
                )
            )
            .doOnSubscribe { showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { hideLoading() }
            .subscribe(object :
                ErrorHandleSubscriber<CurJson>(
                    ArtUtils.obtainAppComponentFromContext(
                        mContext
                    ).rxErrorHandler()
                ) {
                override fun onNext(response: CurJson) {
                    if (response.status == 1) {
                        isAlbumRefresh = true
                        if (!TextUtils.isEmpty(edtName)) {
                            findViewById<TextView>(R.id.tvAlbumName).text = edtName
                        }
                        ToastUtils.showShort("修改成功")
                    } else {
                        ToastUtils.showShort(response.info)
                    }
                }
            })
    }

    /**
     * Only a successful result for request 188 is handled. Each selected item's realPath is
     * wrapped as a local GridImageBean and sent to uploadImage, and an empty selection does
     * nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            var selectList = PictureSelector.obtainMultipleResult(data)
            if (selectList.size <= 0) return
            var mList: ArrayList<GridImageAdapter.GridImageBean> = arrayListOf()
            for (index in selectList.indices) {
                val file = selectList[index]
                mList.add(GridImageAdapter.GridImageBean(file.realPath, true))
            }
            uploadImage(mList)
        }
    }

    /**
     * When this screen changed the album, it posts a CREATE_ALBUM event on close so that
     * subscribers can reload their album data.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isAlbumRefresh) {
            EventBus.getDefault().post(BaseEvent("CREATE_ALBUM", ""))
        }
    }
}
