/*
 * Shows the user's card photo album as a two-column grid and lets them add, select and delete, or
 * reorder photos. Every change is saved as a full replacement photo list. initData wires the
 * clicks, builds the adapter and then loads the card info; each load resets the selection state
 * and rebuilds picList from the response. Delete, reorder and upload each fill curImagePaths with
 * the list to keep, then call saveCardbasicInfo, which reloads through CardbasicInfo when the save
 * succeeds. Manage mode, sort mode and the selection counters are plain fields shared between the
 * click handler and the adapter's bind code.
 */
package com.video.edit.skt.card.activity

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.video.edit.skt.R
import com.video.edit.skt.card.BaseEvent
import com.video.edit.skt.card.PhotosListBean
import com.video.edit.skt.card.UploadImageFile
import com.video.edit.skt.card.adapter.GridImageAdapter
import com.video.edit.skt.card.dialogs.MyPopDialog
import com.video.edit.skt.card.model.CommonRepository
import com.video.edit.skt.card.presenter.RedBookPresenter
import com.video.edit.skt.card.response.CardbasicInfoResponse
import com.video.edit.skt.card.utils.CardbasicInfoUtils
import com.video.edit.skt.card.utils.DividerGridItemDecoration
import com.video.edit.skt.card.view.CustomRounderImageView
import com.video.edit.skt.util.DpUtils
import com.video.edit.skt.util.RoundedCornersTransformation
import com.ypx.imagepicker.ImagePicker
import com.ypx.imagepicker.bean.MimeType
import com.ypx.imagepicker.data.OnImagePickCompleteListener

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import kotlinx.android.synthetic.main.activity_show_display.*

import me.jessyan.art.utils.ArtUtils
import me.jessyan.art.utils.DeviceUtils

import org.greenrobot.eventbus.EventBus

class ShowDisplayActivity : MyBaseActivity(),View.OnClickListener {

    /**
     * Returns the layout id for the base activity to inflate; initData runs afterwards, so the
     * synthetic view references used there are already bound.
     */
    override fun initView(savedInstanceState: Bundle?) : Int {
        return R.layout.activity_show_display
    }

    override fun initData(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarView(viewBar).statusBarDarkFont(true).statusBarColor(R.color.white).init()

        // Created in initData on the main thread, so runnables posted to it, such as the upload
        // error toast, run on that thread.
        handler = Handler()

        tvManage.setOnClickListener(this)
        ivChooseAll.setOnClickListener(this)
        tvChooseAll.setOnClickListener(this)
        tvDelete.setOnClickListener(this)
        ivBack.setOnClickListener(this)
        tvAdd.setOnClickListener(this)
        ivAddPic.setOnClickListener(this)
        tvTip.setOnClickListener(this)
        tvSure.setOnClickListener(this)

        // The adapter must exist before CardbasicInfo runs, because the load callback calls
        // mAdapter!!.setNewData.
        initAdapter()

        CardbasicInfo()
    }

    /**
     * Fetches the card info and redraws the screen from it. With status 1 and non-null data, it
     * leaves manage mode and clears the selection count and both lists. It then shows either the
     * grid, with the add button only below 9 photos, or the empty view. Any other result shows a
     * toast and closes the activity. This is also the refresh step after every successful save.
     */
    fun CardbasicInfo(){
        CardbasicInfoUtils.getCardbasicInfo(this,this,object : CardbasicInfoUtils.GetCardbasicInfoCallBack{
            override fun getCardbasicInfo(response: CardbasicInfoResponse) {
                removeFirstView()
                mCardbasicInfoResponse = response
                if(mCardbasicInfoResponse!=null&&mCardbasicInfoResponse?.status==1&&mCardbasicInfoResponse?.data != null){
                    tvManage.setText("管理")
                    tvDelete.setText("删除")
                    selectNum = 0
                    rlBottom.visibility = View.GONE
                    pics.clear()
                    picList.clear()
                    isChooseAll = false
                    ivChooseAll.setImageResource(R.drawable.sign_in_unselect)
                    if(mCardbasicInfoResponse?.data?.photos != null && mCardbasicInfoResponse?.data?.photos!!.size > 0){
                        // pics keeps the server paths, so a later upload can append them after the
                        // new ones.
                        pics = mCardbasicInfoResponse.data.photos
                        llEmpty.visibility = View.GONE
                        rlTip.visibility = View.VISIBLE
                        recyclerView.visibility = View.VISIBLE
                        // Example: with 9 photos the add button is hidden; with 8 it shows, and
                        // the picker may then take 9 - 8 = 1 more.
                        if(mCardbasicInfoResponse?.data?.photos!!.size >= 9){
                            ivAddPic.visibility = View.GONE
                        }else{
                            ivAddPic.visibility = View.VISIBLE
                        }
                        for(s in mCardbasicInfoResponse?.data?.photos!!){
                            // Blank entries are skipped, so picList can be shorter than photos.
                            if(StringUtils.isEmpty(s)){
                                continue
                            }
                            val data: PhotosListBean.Data = PhotosListBean.Data("")
                            data.pic = s
                            data.name = ""
                            data.isChoose = false
                            picList.add(data)
                        }
                        Log.e("相片","个数= "+picList.size)
                        mAdapter!!.setNewData(picList)
                    }else{
                        llEmpty.visibility = View.VISIBLE
                        rlTip.visibility = View.GONE
                        ivAddPic.visibility = View.GONE
                        recyclerView.visibility = View.GONE
                    }
                    // Counts the raw photos list, which includes any blank entries that were
                    // skipped above.
                    tvCount.text = (mCardbasicInfoResponse?.data?.photos?.size ?: 0).toString()+"张图片"
                }else{
                    ToastUtils.showShort(getString(R.string.net_data_err))
                    finish()
                }
            }

        })
    }

    /**
     * Toggle state of the select-all control; every load sets it back to false.
     */
    var isChooseAll: Boolean = false
    /**
     * Read by the adapter's convert to show or hide each cell's check box, so any change must be
     * followed by notifyDataSetChanged.
     */
    var isManage: Boolean = false
    var mAdapter: BaseItemDraggableAdapter<PhotosListBean.Data, BaseViewHolder>? = null
    /**
     * Attached once in initAdapter, then passed to enableDragItem when sort mode starts.
     */
    var mItemTouchHelper: ItemTouchHelper? = null
    /**
     * Builds a two-column vertical grid with 8dp spacing, a draggable adapter and its touch
     * helper. Dragging starts disabled; only the tvTip sort action enables it.
     */
    private fun initAdapter() {
        val manager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        recyclerView.setLayoutManager(manager)
        var mMargin = DeviceUtils.dpToPixel(mContext,8f).toInt()
        val decoration = DividerGridItemDecoration(2, mMargin, mMargin, true)
        recyclerView.addItemDecoration(decoration)
        val dataList = ArrayList<PhotosListBean.Data>()
        // Starts with an empty list; CardbasicInfo supplies the data later through setNewData.
        mAdapter = object : BaseItemDraggableAdapter<PhotosListBean.Data, BaseViewHolder>(R.layout.item_album_detail, dataList) {
            // Binds one photo cell. The check box shows only in manage mode. A chosen item gets
            // the selected icon and a dark mask. The image is center-cropped with 6dp rounded
            // corners and loaded by Glide.
            override fun convert(helper: BaseViewHolder, item: PhotosListBean.Data) {
                val tvLevel = helper.getView<TextView>(R.id.tvLevel)
                val ivImage: CustomRounderImageView = helper.getView<CustomRounderImageView>(R.id.image)
                val ivChoose = helper.getView<ImageView>(R.id.ivChoose)
                tvLevel.visibility = View.GONE
                helper.setVisible(R.id.llName,false)
                if (isManage) {
                    ivChoose.visibility = View.VISIBLE
                } else {
                    ivChoose.visibility = View.GONE
                }
                if (item.isChoose) {
                    helper.setImageResource(R.id.ivChoose, R.drawable.icon_xc_select)
                    ivImage.setMaskColor(mContext.getResources().getColor(R.color.color_99000000))
                } else {
                    helper.setImageResource(R.id.ivChoose, R.drawable.icon_xc_normal)
                    ivImage.setMaskColor(mContext.getResources().getColor(R.color.transparent))
                }
                var options: RequestOptions = RequestOptions()
                        .transforms(CenterCrop(), RoundedCornersTransformation(DpUtils.convertDpToPixel(6f, mContext).toInt(), 0, RoundedCornersTransformation.CornerType.ALL))
                        .placeholder(R.drawable.image_empty00)
                Glide.with(mContext)
                        .load(item.pic)
                        .apply(options)
                        .into(ivImage)
                // Toggling flips the item's flag and keeps selectNum equal to the number of chosen
                // items. For example, two ticks then one untick give 1, which appears as the count
                // in the delete label. The full refresh redraws the mask.
                ivChoose.setOnClickListener{
                    if (item.isChoose) {
                        item.isChoose = false
                        selectNum--
                    } else {
                        selectNum++
                        item.isChoose = true
                    }
                    if(selectNum == 0){
                        tvDelete.setText("删除")
                    }else{
                        tvDelete.setText("删除（"+selectNum+"）")
                    }
                    notifyDataSetChanged()
                }
                // Opens a preview popup over a copy of the current adapter list, starting at the
                // tapped cell's adapter position.
                ivImage.setOnClickListener {
                    var curPosition = helper.getAdapterPosition()
                    var list = ArrayList<PhotosListBean.Data>()
                    for(i in 0..(mAdapter?.data!!.size-1)){
                        list.add(mAdapter?.data!!.get(i))
                    }
                    MyPopDialog(mContext).apply {
                        setUrlList(list)
                        setType(1)
                        setCurPosition(curPosition)
                    }.let {
                        XPopup.Builder(mContext).asCustom(it)
                                .show()
                    }
                }
            }
        }
        recyclerView.adapter = mAdapter
        // The callback drives the adapter's own move handling, so dragging reorders mAdapter.data
        // directly; tvSure later saves that order.
        val itemDragAndSwipeCallback: ItemDragAndSwipeCallback = ItemDragAndSwipeCallback(mAdapter)
        mItemTouchHelper = ItemTouchHelper(itemDragAndSwipeCallback)
        mItemTouchHelper?.attachToRecyclerView(recyclerView)
        // All four directions are allowed because items move within a grid, not along a single
        // column.
        itemDragAndSwipeCallback.setDragMoveFlags(ItemTouchHelper.LEFT or ItemTouchHelper.UP or
                ItemTouchHelper.RIGHT or ItemTouchHelper.DOWN)
        mAdapter!!.disableDragItem()
        // onItemDragMoving stores the adapter positions of the two holders in toIndex and
        // formIndex; the start and end callbacks do nothing.
        mAdapter!!.setOnItemDragListener(object : OnItemDragListener {
            var formIndex = 0
            var toIndex = 0
            override fun onItemDragMoving(source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int) {
                toIndex = source!!.adapterPosition
                formIndex = target!!.adapterPosition
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {

            }

            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
            }

        })
    }

    /**
     * Dispatches every wired view by id. The manage, sort and delete paths each reset or update
     * the same selection fields. Each path that changes item state ends with notifyDataSetChanged
     * so that convert redraws.
     */
    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.ivBack ->{
                finish()
            }
            R.id.ivAddPic,R.id.tvAdd ->{
                // The pick limit is maxCount minus the current photo count, for example 9 - 6 = 3.
                ImagePicker.withMulti(RedBookPresenter())//指定presenter
                        .setColumnCount(4)//每列显示个数
                        .setMaxCount(maxCount - (mCardbasicInfoResponse?.data?.photos?.size ?: 0))//最大选择数量
                        .showCamera(true)
                        .mimeTypes(MimeType.ofImage())//只显示图片
                        .filterMimeTypes(MimeType.GIF)//不显示GIF文件
                        .pick(this, OnImagePickCompleteListener { list ->
                            var dataList = ArrayList<GridImageAdapter.GridImageBean>()
                            for(i in 0..list.size-1){
                                val data: PhotosListBean.Data = PhotosListBean.Data("")
                                data.pic = list.get(i).path
                                data.name = ""
                                data.isChoose = false
                                // Each picked path becomes a GridImageBean with the local flag set
                                // to true, so uploadImage will send it.
                                val bean: GridImageAdapter.GridImageBean = GridImageAdapter.GridImageBean(list.get(i).path, true)
                                dataList.add(bean)
                            }
                            uploadImage(dataList)
                        })
            }
            R.id.tvManage->{
                // The button's own text decides the mode: "管理" enters manage mode, and any other
                // text cancels it.
                if ("管理".equals(tvManage.getText().toString())) {
                    //管理
                    tvManage.setText("取消")
                    isManage = true
                    rlBottom.visibility = View.VISIBLE
                    ivAddPic.visibility = View.GONE
                    // If sort mode was on (tvSure visible), entering manage mode also turns off
                    // dragging and restores the sort prompt, without saving the new order.
                    if(tvSure.visibility == View.VISIBLE){
                        mAdapter!!.disableDragItem()
                        ivTip.visibility = View.VISIBLE
                        tvTip.text = "图片排序"
                        tvSure.visibility = View.GONE
                    }
                } else {
                    //取消
                    tvManage.setText("管理")
                    isManage = false
                    rlBottom.visibility = View.GONE
                    // Leaving manage mode restores the add button under the same 9-photo limit
                    // used on load.
                    if((mCardbasicInfoResponse?.data?.photos?.size ?: 0) >= 9){
                        ivAddPic.visibility = View.GONE
                    }else{
                        ivAddPic.visibility = View.VISIBLE
                    }
                    selectNum = 0
                    isChooseAll = false
                    ivChooseAll.setImageResource(R.drawable.sign_in_unselect)
                    //全不选
                    for (item in mAdapter!!.getData()) {
                        item.isChoose = false
                    }
                    tvDelete.setText("删除")
                }
                mAdapter!!.notifyDataSetChanged()
            }
            R.id.ivChooseAll,R.id.tvChooseAll->{
                // Select-all sets every item to the new flag, so selectNum becomes either the full
                // list size or 0. For example, 5 items give "删除（5）".
                isChooseAll = !isChooseAll
                if (isChooseAll) {
                    ivChooseAll.setImageResource(R.drawable.icon_xc_select)
                } else {
                    ivChooseAll.setImageResource(R.drawable.sign_in_unselect)
                }
                //全选
                for (item in mAdapter!!.getData()) {
                    item.isChoose = isChooseAll
                }
                selectNum = if(isChooseAll){ mAdapter!!.getData().size } else 0
                if(selectNum == 0){
                    tvDelete.setText("删除")
                }else{
                    tvDelete.setText("删除（" + selectNum + "）")
                }
                mAdapter!!.notifyDataSetChanged()
            }
            // curImagePaths becomes the unselected photos in their current order. After
            // confirmation, saveCardbasicInfo stores that list, so deleting means saving whatever
            // remains.
            R.id.tvDelete->{
                curImagePaths.clear()
                if(selectNum == 0){
                    ToastUtils.showShort("请先选择图片")
                    return
                }
                //删除
                for(item in mAdapter!!.getData()){
                    if(!item.isChoose){
                        curImagePaths.add(item.pic)
                    }
                }
                MaterialDialog(this).show {
                    title(text = "提示")
                    message(text = "请确认是否删除，不可恢复哦")
                    positiveButton (text = "确定"){
                        saveCardbasicInfo()
                    }
                    negativeButton (text = "取消"){
                    }
                }
            }
            // Entering sort mode enables long-press dragging and clears manage mode and every
            // selection, so the two modes never overlap.
            R.id.tvTip->{
                mAdapter!!.enableDragItem(mItemTouchHelper!!,0)
                ivTip.visibility = View.GONE
                tvTip.text = "长按图片可移动顺序"
                tvSure.visibility = View.VISIBLE
                tvManage.setText("管理")
                isManage = false
                rlBottom.visibility = View.GONE
                ivAddPic.visibility = View.GONE
                selectNum = 0
                isChooseAll = false
                ivChooseAll.setImageResource(R.drawable.sign_in_unselect)
                //全取消
                for (item in mAdapter!!.getData()) {
                    item.isChoose = false
                }
                tvDelete.setText("删除")
                mAdapter!!.notifyDataSetChanged()
            }
            // Confirming the sort saves every photo path in the adapter's current, dragged order.
            R.id.tvSure->{
                //排序
                if(mCardbasicInfoResponse?.data?.photos!!.size >= 9){
                    ivAddPic.visibility = View.GONE
                }else{
                    ivAddPic.visibility = View.VISIBLE
                }
                mAdapter!!.disableDragItem()
                ivTip.visibility = View.VISIBLE
                tvTip.text = "图片排序"
                tvSure.visibility = View.GONE
                curImagePaths.clear()
                for(item in mAdapter!!.getData()){
                    curImagePaths.add(item.pic)
                }
                saveCardbasicInfo()
            }
        }
    }

    /**
     * Requires the shared response in CardbasicInfoUtils to hold data. It replaces that response's
     * photos with curImagePaths and sends it. Whatever the code, it shows the returned info; on
     * code 1 it also reloads the screen and posts a REFRESH_MYCARDINF event.
     */
    fun saveCardbasicInfo(){
        if(CardbasicInfoUtils.mCardbasicInfoResponse == null || CardbasicInfoUtils.mCardbasicInfoResponse?.data == null){
            ToastUtils.showShort("用户信息错误请重新登录")
            return
        }
        // Assigns the same list object, so later changes to curImagePaths also show up in the
        // shared response's photos.
        CardbasicInfoUtils.mCardbasicInfoResponse?.data?.photos = curImagePaths
        CardbasicInfoUtils.saveCardsetBaseInfo(this,this,object : CardbasicInfoUtils.SaveCardbasicInfoCallBack{
            override fun saveCardbasicInfo(code: Int, info: String) {
                ToastUtils.showShort(info)
                if(code == 1){
                    CardbasicInfo()
                    EventBus.getDefault().post(BaseEvent("REFRESH_MYCARDINF",""));
                }
            }

        })
    }

    lateinit var handler: Handler
    /**
     * Uploads the local files one after another. Only when every file returns a path does it save
     * the new server paths followed by the existing ones. If no bean is local, it returns before
     * showing the loading view.
     */
    private fun uploadImage(dataList: List<GridImageAdapter.GridImageBean>){
        val mModel: CommonRepository = ArtUtils.obtainAppComponentFromContext(this).repositoryManager().createRepository(CommonRepository::class.java)
        val fileUrls: ArrayList<String> = ArrayList<String>()
        val files = ArrayList<AlbumDetailActivity.DownImageBean>()
        for(i in 0..dataList.size-1){
            val bean = dataList.get(i)
            if(bean.isLocalFile){
                var file = File("" + bean.path)
                // Each file is stored with its index i in a DownImageBean.
                files.add(AlbumDetailActivity.DownImageBean(file, i))
            }
        }
        if(files.size <= 0){
            return
        }
        var isError: Boolean = false
        var list: MutableList<Observable<UploadImageFile>> = ArrayList<Observable<UploadImageFile>>()
        for (bean in files) {
            // A file whose upload observable cannot be created is logged and skipped. It is then
            // missing from list, so fileUrls.size cannot reach files.size and the save is refused.
            try {
                LogUtils.e("file:" + bean.file.getAbsolutePath())
                list.add(mModel.upImageFile(bean.file))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        showLoading("上传照片中...")
        curImagePaths.clear()
        var index=1
        var endUpload: UploadImageFile? = null
        // concat subscribes to each upload only after the previous one completes, so results
        // arrive in pick order and index counts 1, 2, 3.
        var observable: Observable<UploadImageFile> = Observable.concat(list)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(object : Observer<UploadImageFile> {
            override fun onSubscribe(d: Disposable) {

            }
            override fun onNext(t: UploadImageFile) {
                // A response with status 0 is remembered; onComplete then shows its info and skips
                // saving.
                if(t.status == 0){
                    endUpload = t
                }
                showLoadingText("第" + (index++) + "张图...")
                LogUtils.e("t: " + t)
                if (!StringUtils.isEmpty(t.path)) {
                    fileUrls.add(t.path)
                }
            }
            // RxJava does not call onComplete after onError, so this branch alone hides the
            // loading view. It does so through the main-thread handler.
            override fun onError(e: Throwable) {
                e.printStackTrace()
                isError = true
                handler.post(object : Runnable {
                    override fun run() {
                        hideLoading()
                        ToastUtils.showShort("图片上传失败，请重新保存")
                    }
                })
            }
            override fun onComplete() {
                hideLoading()
                LogUtils.e("事件的完成 isError:" + isError)
                if(endUpload!=null && endUpload!!.status == 0){
                    ToastUtils.showShort(endUpload!!.info)
                    return
                }
                // Example: 3 files with 3 returned paths save the new paths first, then pics, so
                // new photos come first in the album. 3 files with only 2 paths show the failure
                // toast.
                if (!isError && fileUrls.size == files.size) {
                    curImagePaths.clear()
                    curImagePaths.addAll(fileUrls)
                    curImagePaths.addAll(pics)
                    Log.e("相片","个数1= "+curImagePaths.size)
                    saveCardbasicInfo()
                } else {
                    ToastUtils.showShort("图片上传失败，请重新保存")
                }
            }
        })
    }

    /**
     * Replaced in every load callback; the add, manage-cancel and sort paths read its photos
     * count.
     */
    var mCardbasicInfoResponse: CardbasicInfoResponse = CardbasicInfoResponse()
    /**
     * Number of items with isChoose set. The check box, select-all and reset paths keep it
     * current, and a value of 0 blocks delete.
     */
    var selectNum: Int = 0
    /**
     * Upper limit on album size, used to compute the picker's maximum.
     */
    var maxCount: Int = 9
    var pics = ArrayList<String>()
    var picList = ArrayList<PhotosListBean.Data>()
    /**
     * Scratch list of paths to save. Delete, sort confirm and upload each rebuild it before
     * calling saveCardbasicInfo.
     */
    var curImagePaths = ArrayList<String>()
}
