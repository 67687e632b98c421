/*
 * The user's photo albums (我的相册). The list starts with a "create album" tile (an entry with an
 * empty pic), then the showcase album of the card (pic "1", named 宣传展示, which opens the photo
 * wall) and the user's own albums, loaded page by page with photosList. Tapping an album opens
 * AlbumDetailActivity; its more button offers rename (setPhotosCateName) and delete
 * (photosCateDel). A CREATE_ALBUM event from the album screens reloads the list, and every load
 * reports the showcase size as REFRESH_PHOTOS_NUM.
 */
package com.video.edit.skt.card.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.video.edit.skt.R
import com.video.edit.skt.card.BaseEvent
import com.video.edit.skt.card.Constant
import com.video.edit.skt.card.PhotosListBean
import com.video.edit.skt.card.dialogs.BottomDialog
import com.video.edit.skt.card.entity.CurJson
import com.video.edit.skt.card.model.CommonRepository
import com.video.edit.skt.card.utils.DividerGridItemDecoration

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.utils.ArtUtils
import me.jessyan.art.utils.DeviceUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyAlbumActivity : MyBaseActivity(), SwipeRefreshLayout.OnRefreshListener {
    /** Read by MyAlbumSetNameSubscriber to redraw a renamed album. */
    var mAdapter: MyAlbumAdapter? = null
    /**
     * Number of the page last asked for. Refresh sets it to 1, and load-more raises it before the
     * call. A failed load-more lowers it again, so if page 3 fails, the next try asks for page 3
     * again.
     */
    var page = 1

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_my_album

    override fun initData(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarView(findViewById<View>(R.id.viewBar)).statusBarDarkFont(true)
            .statusBarColor(R.color.white).init()
        findViewById<TextView>(R.id.toolbar_title)?.text = "我的相册"
        findViewById<TextView>(R.id.tvAdd).setOnClickListener { startActivity(Intent(this, CreateAlbumActivity::class.java)) }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(this, 2)
        // Gaps of 8 dp, converted to pixels for this screen, between the two columns and the rows
        // of album tiles.
        val space = DeviceUtils.dpToPixel(this, 8f).toInt()
        recyclerView.addItemDecoration(DividerGridItemDecoration(2, space, space, true))
        mAdapter = MyAlbumAdapter()
        // Chooses by the tapped entry. An empty or null pic is the create tile, because Data("")
        // leaves pic unset. Pic "1" together with the showcase name opens the photo wall, and any
        // other entry opens its album by id.
        mAdapter!!.setOnItemClickListener { _, _, position ->
            val data = mAdapter!!.data[position]
            when {
                TextUtils.isEmpty(data.pic) -> startActivity(Intent(this, CreateAlbumActivity::class.java))
                data.pic == "1" && "宣传展示" == data.name -> startActivity(Intent(this, ShowDisplayActivity::class.java))
                else -> startActivity(Intent(this, AlbumDetailActivity::class.java).putExtra("id", data.id))
            }
        }
        // Only a tile's more icon opens the rename/delete sheet.
        mAdapter!!.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ivMore) showMoreOp(mAdapter!!.data[position])
        }
        // Loads the next page when the list is scrolled to its end; page is raised first, so
        // photosList asks for that page.
        mAdapter!!.setOnLoadMoreListener({
            page++
            photosList(false)
        }, recyclerView)
        recyclerView.adapter = mAdapter
        findViewById<SwipeRefreshLayout>(R.id.sl).setOnRefreshListener(this)
        // The first load happens here, after mAdapter is set, because onRefresh dereferences it
        // with !!.
        onRefresh()
    }

    override fun onRefresh() {
        page = 1
        // Next-page loading is switched off while page 1 is requested, so the two requests do not
        // run together.
        mAdapter!!.setEnableLoadMore(false)
        photosList(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEvent(event: BaseEvent) {
        // Reloads from page 1 when an album has been created; BaseEvents with other actions do
        // nothing here.
        if ("CREATE_ALBUM" == event.action) onRefresh()
    }

    private fun repository(): CommonRepository =
        ArtUtils.obtainAppComponentFromContext(this).repositoryManager().createRepository(CommonRepository::class.java)

    /** Loads one page of albums; a refresh replaces the list and puts the create tile first. */
    private fun photosList(refresh: Boolean) {
        // The pull-down spinner stops as soon as a load starts; the loading dialog opened in
        // doOnSubscribe shows progress instead.
        findViewById<SwipeRefreshLayout>(R.id.sl).isRefreshing = false
        // The request runs on the io scheduler. The later subscribeOn(mainThread) is the one
        // doOnSubscribe falls under, so showLoading runs on the main thread. A failed call is
        // retried twice, 2 s apart, before onError.
        repository().photosList(page, SPUtils.getInstance().getString("ustoken"), "")
            .subscribeOn(Schedulers.io())
            .retryWhen(RetryWithDelay(Constant.RetryWithDelay_maxRetries, Constant.RetryWithDelay_retryDelaySecond))
            .doOnSubscribe { showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { hideLoading() }
            .subscribe(object : ErrorHandleSubscriber<PhotosListBean>(ArtUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                override fun onNext(response: PhotosListBean) {
                    // Any status other than 1 shows the server's info and leaves the list, page
                    // and load-more state as they were.
                    if (response.status != 1) {
                        ToastUtils.showShort(response.info)
                        return
                    }
                    val list = response.list
                    if (refresh) {
                        val all = ArrayList<PhotosListBean.Data>()
                        // The create tile has an empty name and no pic, which the click handler
                        // reads as "create album".
                        all.add(PhotosListBean.Data(""))
                        all.addAll(list)
                        mAdapter!!.setNewData(all)
                        // The empty view depends only on the server's list, so it shows when there
                        // are no albums even though the create tile is still present.
                        findViewById<LinearLayout>(R.id.llEmpty).visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                        for (album in list) {
                            if (album.pic == "1" && "宣传展示" == album.name) {
                                // Sends only the digits of photos_count: for example, "12 photos"
                                // gives "12", and a null count sends null.
                                EventBus.getDefault().post(BaseEvent("REFRESH_PHOTOS_NUM", album.photos_count?.filter { it.isDigit() }))
                            }
                        }
                    } else {
                        // Later pages are appended after the entries already shown, without
                        // another create tile.
                        mAdapter!!.addData(list)
                    }
                    // A short page ends paging. With pageSize 10, a reply of 7 items calls
                    // loadMoreEnd and stops further loads, while 10 items call loadMoreComplete so
                    // scrolling asks for the next page. A reply without page also ends paging.
                    if (response.page == null || list.size < response.page.pageSize) {
                        mAdapter!!.loadMoreEnd()
                    } else {
                        mAdapter!!.loadMoreComplete()
                    }
                }

                override fun onError(t: Throwable) {
                    // super passes the error to the RxErrorHandler. A failed next page undoes the
                    // page++ and marks load-more as failed, while a failed refresh leaves page at
                    // 1.
                    super.onError(t)
                    if (!refresh) {
                        page--
                        mAdapter!!.loadMoreFail()
                    }
                }
            })
    }

    /** Bottom sheet of one album: rename or delete it. */
    private fun showMoreOp(data: PhotosListBean.Data) {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_xc_more_operation, null)
        // The bottom sheet is built from the inflated layout, and each of its buttons closes it
        // before acting.
        val dialog = object : BottomDialog(this, 0) {
            override fun buildView(): View = view
        }
        view.findViewById<TextView>(R.id.tvAlbumName).text = data.name
        view.findViewById<ImageView>(R.id.image).visibility = View.GONE
        view.findViewById<TextView>(R.id.tvReName).setOnClickListener {
            dialog.disDialog()
            showEditNameDialog(data)
        }
        // Delete asks for confirmation first, warning that the album's pictures go with it; only
        // 确定 sends photosCateDel.
        view.findViewById<TextView>(R.id.tvDel).setOnClickListener {
            dialog.disDialog()
            MaterialDialog(this).show {
                title(text = "提示")
                message(text = "删除相册后其中的图片也将删除，不可恢复哦")
                positiveButton(text = "确定") { photosCateDel(data.id) }
                negativeButton(text = "取消", click = MyAlbumMoreOpCallback)
            }
        }
        dialog.bottomDialogShow()
    }

    private fun showEditNameDialog(data: PhotosListBean.Data) {
        val dialog = MaterialDialog(this, MaterialDialog.DEFAULT_BEHAVIOR)
        dialog.customView(R.layout.dialog_photo_modify, null, false, true, false, false)
        val customView = dialog.getCustomView()
        val edtName = customView.findViewById<EditText>(R.id.edtName)
        val tvOk = customView.findViewById<TextView>(R.id.tvOk)
        customView.findViewById<TextView>(R.id.tvTitle).text = "相册名称修改"
        // The watcher is added before setText, so the prefilled name passes through it just like
        // typed text.
        edtName.addTextChangedListener(MyAlbumEditNameWatcher(customView.findViewById(R.id.tvNameNum), tvOk, this))
        edtName.setText(data.name)
        customView.findViewById<TextView>(R.id.tvCancel).setOnClickListener { dialog.dismiss() }
        tvOk.setOnClickListener {
            // The name is trimmed; a blank name shows a toast and keeps the dialog open.
            val name = edtName.text.toString().trim()
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShort("请输入名称")
                return@setOnClickListener
            }
            // The dialog closes before the request is sent; MyAlbumSetNameSubscriber receives the
            // album and the trimmed name.
            dialog.dismiss()
            repository().setPhotosCateName(data.id, name, "")
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(Constant.RetryWithDelay_maxRetries, Constant.RetryWithDelay_retryDelaySecond))
                .doOnSubscribe { showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { hideLoading() }
                .subscribe(MyAlbumSetNameSubscriber(data, name, this, ArtUtils.obtainAppComponentFromContext(this).rxErrorHandler()))
        }
        dialog.show()
    }

    private fun photosCateDel(id: Int) {
        repository().photosCateDel(id)
            .subscribeOn(Schedulers.io())
            .retryWhen(RetryWithDelay(Constant.RetryWithDelay_maxRetries, Constant.RetryWithDelay_retryDelaySecond))
            .doOnSubscribe { showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { hideLoading() }
            .subscribe(object : ErrorHandleSubscriber<CurJson>(ArtUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                // The server's info is shown whether or not the delete worked; only status 1
                // reloads the list from page 1.
                override fun onNext(response: CurJson) {
                    ToastUtils.showShort(response.info)
                    if (response.status == 1) onRefresh()
                }
            })
    }
}
