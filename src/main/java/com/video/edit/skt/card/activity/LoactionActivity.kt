/*
 * Lets the user pick a place on a Tencent map and return it to the caller. After the location
 * permissions are granted, init() wires up the map fragment, the city picker, the search box and
 * the result list, then registers for location updates. The first good fix stops those updates,
 * centers the camera, fills in the city and installs a camera listener. From then on, each time
 * the map stops moving, publatlng looks up the address at the center, and that result feeds
 * publbsqq, which fills the list of nearby places. Tapping a list item moves the camera and sets
 * isSelectAd so that this move skips one lookup, and the confirm button returns mLocationEetBean
 * only when it holds an address.
 */
package com.video.edit.skt.card.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.video.edit.skt.R
import com.video.edit.skt.card.BaseEvent
import com.video.edit.skt.card.Constant
import com.video.edit.skt.card.LocationChooseAdapter
import com.video.edit.skt.card.dialogs.LoadingDialogUtils
import com.video.edit.skt.card.model.CommonRepository
import com.video.edit.skt.card.presenter.SalesCommissionPresenter
import com.video.edit.skt.card.response.PublatlngResponse
import com.video.edit.skt.card.response.PublbsqqResponse
import com.video.edit.skt.card.utils.GSONUtil
import com.video.edit.skt.card.utils.KeyBoardHelper
import com.video.edit.skt.card.printNoNull
import com.zaaach.citypicker.CityPicker
import com.zaaach.citypicker.adapter.OnPickListener
import com.zaaach.citypicker.model.City

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_loaction.*

import me.jessyan.art.base.BaseActivity
import me.jessyan.art.mvp.IView
import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils
import me.jessyan.art.utils.Preconditions
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

import org.greenrobot.eventbus.EventBus

import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements IView for the MVP base without a real presenter, TencentLocationListener to receive
 * position fixes, and the EasyPermissions callbacks for the runtime location permission flow.
 */
class LoactionActivity : BaseActivity<SalesCommissionPresenter>(), IView, TencentLocationListener,
    EasyPermissions.PermissionCallbacks {
    /**
     * Returns the layout id that the base activity inflates before initData runs.
     */
    override fun initView(savedInstanceState: Bundle?) = R.layout.activity_loaction
    lateinit var adapter: LocationChooseAdapter
    /**
     * Set when a list item moves the camera, so the next onCameraChangeFinished clears it and
     * skips the address lookup exactly once.
     */
    var isSelectAd: Boolean = false
    /**
     * Sets up keyboard scrolling, the status bar and the back button, then either asks for
     * location permissions or calls init() at once; init() must only run once permissions are
     * held, because it registers for location updates.
     */
    override fun initData(savedInstanceState: Bundle?) {
        try {

            // Scrolls the whole root view up by the keyboard height when the soft keyboard opens,
            // so the search field stays visible, and scrolls back to 0 when it closes; any
            // exception is only printed.
            KeyBoardHelper.KeyBoardHelper(this, rootView,
                object : KeyBoardHelper.KeyBoardHelperListener {
                    override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
                        try {
                            LogE("keyboardHeightInPx:" + keyboardHeightInPx)
                            rootView.scrollY = keyboardHeightInPx
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onSoftKeyboardClosed() {
                        try {
                            LogE("onSoftKeyboardClosed")
                            rootView.scrollY = 0
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The address label stays hidden until an address lookup returns a non-empty address.
        location_tv.visibility = View.GONE
        ImmersionBar.with(this).statusBarView(viewBar).statusBarDarkFont(true).statusBarColor(R.color.white)
            .init()
        LoactionActivityBackIv.setOnClickListener { finish() }

        // When permissions are missing, init() is deferred to onPermissionsGranted; a denial ends
        // in onPermissionsDenied, which closes the screen.
        if (!checkPermissions()) {
            EasyPermissions.requestPermissions(
                this,
                "请求程序需要用到的权限",
                LOCATION_FILE_RW, *perms
            )

        } else {
            init()
        }
    }

    /**
     * Both coarse and fine location are requested, and checkPermissions returns true only when
     * every entry is granted.
     */
    val perms = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    private fun checkPermissions(): Boolean {
        return EasyPermissions.hasPermissions(this, *perms)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Passes the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    companion object {
        /**
         * Request code passed with the permission request; the callbacks here do not compare it.
         */
        private const val LOCATION_FILE_RW = 0x2711
    }

    fun LogE(str: String) {
        LogUtils.e("" + str)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        LogE("请求失败：" + requestCode)
        LogE("请求失败：" + GSONUtil.toJson(perms))
        // Both branches show a dialog and finish the activity when it is dismissed; only the
        // message changes when a permission was permanently denied.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {

            MaterialDialog(this).show {
                message(text = "请手动打开永久取消的权限")
                onDismiss {

                    finish()
                }
            }
        } else {
            MaterialDialog(this).show {
                message(text = "请求权限失败，请打开权限才能准确定位")
                onDismiss {
                    finish()
                }
            }
        }
    }

    /**
     * Starts the map, search and location setup once the requested permissions come back granted.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        LogE("请求成功：" + GSONUtil.toJson(perms))
        init()
    }

    private fun init() {
        // The cast assumes map_tengxun holds a SupportMapFragment; from here on tencentMap is set,
        // which the location and list callbacks rely on through their non-null assertions.
        var mapFragment = supportFragmentManager.findFragmentById(R.id.map_tengxun)
        tencentMap = (mapFragment as SupportMapFragment).getMap()
        // A city chosen in the picker goes into curTvCityStr, which takes precedence over curCity
        // in later searches; cancelling only shows a toast.
        tvCity.setOnClickListener {
            CityPicker.from(this)
                .enableAnimation(false)
                .setLocatedCity(null)
                .setHotCities(ArrayList()) //指定热门城市
                .setOnPickListener(object : OnPickListener {
                    override fun onPick(position: Int, data: City) {
                        tvCity.text = printNoNull(data.name)
                        curTvCityStr = printNoNull(data.name)
                    }

                    override fun onCancel() {
                        Toast.makeText(
                            applicationContext,
                            "取消选择",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    override fun onLocate() {
                    }
                })
                .show()
        }


        // The interval is 1 * 30 * 1000 = 30000 ms, so a fix is attempted every 30 seconds until
        // onLocationChanged removes the updates after its first success.
        val locationRequest = TencentLocationRequest.create()
        locationRequest.setInterval(1 * 30 * 1000).setAllowDirection(true)
        val locationManager = TencentLocationManager.getInstance(this)
        // A return of 0 means the listener was registered; any other code is only logged and
        // nothing is retried.
        var error = locationManager.requestLocationUpdates(locationRequest, this)
        if (error == 0) {
            LogUtils.e("this", "注册位置监听器成功！")
        } else {
            LogUtils.e("this", "注册位置监听器失败！")
        }

        // mLocationEetBean is non-null and starts empty, so the address check decides; a chosen
        // place is both posted as a sticky event and returned as an Intent extra with result code
        // -1 (RESULT_OK).
        LoactionActivityQueryBt.setOnClickListener {

            if (mLocationEetBean != null && !StringUtils.isEmpty(mLocationEetBean!!.adress)) {
                EventBus.getDefault().postSticky(BaseEvent("chooseLocation", mLocationEetBean))
                var intent = Intent()
                intent.putExtra("chooseLocation", mLocationEetBean)
                setResult(-1, intent)
                finish()

            } else {
                ToastUtils.showShort("未选择位置")
            }


        }
        // Tapping the field opens the soft keyboard explicitly.
        LoactionActivityEdit.setOnClickListener {
            KeyboardUtils.showSoftInput(LoactionActivityEdit)

        }
        LoactionActivityEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Every change to the text sends a new search, using curTvCityStr when it is set and
            // otherwise curCity, the city of the previous search.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                publbsqq(s.toString(), if (StringUtils.isEmpty(curTvCityStr)) curCity else curTvCityStr)
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        // The list starts empty; publbsqq replaces its rows with each search result.
        adapter =
            LocationChooseAdapter(R.layout.item_activity_loaction, ArrayList<PublbsqqResponse.LocationDataBean>())
        adapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Single selection: every row's isChoose is cleared before the tapped row is
                // marked, then the whole list is redrawn.
                for (i in adapter!!.data) {
                    i.isChoose = false
                }
                val data = adapter.data[position]
                data.isChoose = true
                adapter.notifyDataSetChanged()
                KeyboardUtils.hideSoftInput(this@LoactionActivity)
                val latitude = adapter.data[position].location.lat
                val longitude = adapter.data[position].location.lng
                val latLng = LatLng(latitude, longitude)
                // Keeps the current zoom and resets tilt and bearing to 0.
                val zoom = tencentMap!!.cameraPosition.zoom
                val update =
                    CameraUpdateFactory.newCameraPosition(CameraPosition(latLng, zoom, 0f, 0f))
                // Set before moveCamera so the resulting onCameraChangeFinished does not run a new
                // lookup that would replace the list the user just chose from.
                isSelectAd = true
                tencentMap!!.moveCamera(update)
                // A fresh bean built from the tapped search result replaces the previous choice;
                // adcode is turned into a String here.
                mLocationEetBean = LocationActivityRetBean()
                mLocationEetBean!!.adress = data.address
                mLocationEetBean!!.adcode = data.ad_info.adcode.toString()
                mLocationEetBean!!.province = data.ad_info.province
                mLocationEetBean!!.city = data.ad_info.city
                mLocationEetBean!!.district = data.ad_info.district
                location_tv.text = data.address
            }

        })
        LoactionActivityRv.layoutManager = LinearLayoutManager(this)
        LoactionActivityRv.adapter = adapter
    }

    /**
     * Null until init() runs.
     */
    var tencentMap: TencentMap? = null
    /**
     * The place returned to the caller, replaced whole by list taps and by address lookups.
     */
    var mLocationEetBean: LocationActivityRetBean = LocationActivityRetBean()

    private val mDisposables = CompositeDisposable()

    override fun onDestroy() {
        mDisposables.clear()
        super.onDestroy()
        LogUtils.e("onDestroy")
        val locationManager = TencentLocationManager.getInstance(this)
        // Removing updates here also covers the case where no fix ever succeeded, because
        // onLocationChanged removes them only on success.
        locationManager.removeUpdates(this)
    }


    /**
     * No presenter is created; the network calls below go straight through CommonRepository.
     */
    override fun obtainPresenter(): SalesCommissionPresenter? {
        return null
    }

    override fun showLoading() {
        LoadingDialogUtils.showLoading(this)
    }

    override fun hideLoading() {
        LoadingDialogUtils.dismissLoadDialog()
    }

    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        ArtUtils.snackbarText(message)
    }

    override fun handleMessage(message: Message) {

    }


    /**
     * Looks up the first fix's coordinates only to fill the city label and curTvCityStr, with no
     * loading dialog; a malformed response is caught and shown as a toast.
     */
    fun getCurCity(lat: String, lng: String) {

        var mCommonRepository = ArtUtils.obtainAppComponentFromContext(this)
            .repositoryManager()
            .createRepository(CommonRepository::class.java)

        // The request runs on the io scheduler, is retried with delays set by the Constant values,
        // and delivers its result on the main thread; errors go to the app's rxErrorHandler
        // instead of onNext.
        mCommonRepository!!.publatlng(lat,lng)
            ?.subscribeOn(Schedulers.io())
            ?.retryWhen(
                RetryWithDelay(
                    Constant.RetryWithDelay_maxRetries,
                    Constant.RetryWithDelay_retryDelaySecond
                )
            )
            ?.doOnSubscribe { disposable: Disposable? -> disposable?.let { mDisposables.add(it) } }
            ?.subscribeOn(AndroidSchedulers.mainThread())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doFinally { }
            ?.subscribe(object : ErrorHandleSubscriber<PublatlngResponse>(
                ArtUtils.obtainAppComponentFromContext(this)
                    .rxErrorHandler()
            ) {
                override fun onNext(response: PublatlngResponse) {
                    try {

                        // A null anywhere in this chain throws into the catch below, leaving the
                        // label unchanged.
                        tvCity.text = response.result.ad_info.city.toString() + ""
                        curTvCityStr = response.result.ad_info.city.toString() + ""
                    } catch (e: Exception) {
                        e.printStackTrace()
                        try {
                            ToastUtils.showShort("服务器返回数据失败")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * Looks up the address at the map center after the user pans, showing the loading dialog on
     * subscribe and hiding it in doFinally whether the call succeeds or fails.
     */
    fun publatlng(lat: String, lng: String) {

        var mCommonRepository = ArtUtils.obtainAppComponentFromContext(this)
            .repositoryManager()
            .createRepository(CommonRepository::class.java)

        mCommonRepository!!.publatlng(lat, lng)
            ?.subscribeOn(Schedulers.io())
            ?.retryWhen(
                RetryWithDelay(
                    Constant.RetryWithDelay_maxRetries,
                    Constant.RetryWithDelay_retryDelaySecond
                )
            )
            ?.doOnSubscribe { obj: Disposable? ->
                obj?.let { mDisposables.add(it) }
                showLoading()
            }
            ?.subscribeOn(AndroidSchedulers.mainThread())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doFinally { hideLoading() }
            ?.subscribe(object : ErrorHandleSubscriber<PublatlngResponse>(
                ArtUtils.obtainAppComponentFromContext(this)
                    .rxErrorHandler()
            ) {
                override fun onNext(response: PublatlngResponse) {
                    try {
                        // Only a response with status 1 and non-null result, address and
                        // address_component is used; any other response leaves the screen
                        // unchanged without a message.
                        if (response.status == 1) {
                            if (response.result != null) {
                                if (response.result.address != null && response.result.address_component != null) {
                                    // Uses the full address as the search keyword within that
                                    // city, so the list shows places around the new map center.
                                    publbsqq(
                                        response.result.address,
                                        response.result.address_component.city
                                    )
                                    // With an empty address the label is hidden, but
                                    // mLocationEetBean keeps its previous value.
                                    if (!StringUtils.isEmpty(response.result.address)) {
                                        location_tv.visibility = View.VISIBLE
                                        location_tv.text = response.result.address
                                        mLocationEetBean = LocationActivityRetBean()
                                        mLocationEetBean!!.adress = response.result.address
                                        mLocationEetBean!!.adcode = response.result.ad_info.adcode
                                        mLocationEetBean!!.province = response.result.ad_info.province
                                        mLocationEetBean!!.city = response.result.ad_info.city
                                        mLocationEetBean!!.district = response.result.ad_info.district

                                        tvCity.text = response.result.ad_info.city.toString() + ""
                                        curTvCityStr = response.result.ad_info.city.toString() + ""
                                    } else {
                                        location_tv.visibility = View.GONE
                                    }
                                }

                            }
                        }


                    } catch (e: Exception) {
                        e.printStackTrace()
                        try {
                            ToastUtils.showShort("服务器返回数据失败")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * City of the most recent search, used when no city has been picked or looked up.
     */
    var curCity = ""
    /**
     * Searches for places matching keyword within city and shows them in the list.
     */
    fun publbsqq(keyword: String, city: String) {


        // An empty keyword clears the list at once, but the request is still sent.
        if (StringUtils.isEmpty(keyword)) {
            adapter.data.clear()
            adapter.notifyDataSetChanged()
        }
        // Stored before the request so later keystrokes reuse this city while curTvCityStr is
        // empty.
        curCity = city
        var mCommonRepository = ArtUtils.obtainAppComponentFromContext(this)
            .repositoryManager()
            .createRepository(CommonRepository::class.java)

        mCommonRepository!!.publbsqq(keyword,city)
            ?.subscribeOn(Schedulers.io())
            ?.retryWhen(
                RetryWithDelay(
                    Constant.RetryWithDelay_maxRetries,
                    Constant.RetryWithDelay_retryDelaySecond
                )
            )
            ?.doOnSubscribe { obj: Disposable? ->
                obj?.let { mDisposables.add(it) }
                showLoading()
            }
            ?.subscribeOn(AndroidSchedulers.mainThread())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doFinally { hideLoading() }
            ?.subscribe(object : ErrorHandleSubscriber<PublbsqqResponse>(
                ArtUtils.obtainAppComponentFromContext(this)
                    .rxErrorHandler()
            ) {
                override fun onNext(response: PublbsqqResponse) {
                    // Rows are cleared before the status check, so a response with any status
                    // other than 1 leaves the list empty; a failed request never reaches onNext
                    // and keeps the old rows.
                    adapter.data.clear()
                    adapter.notifyDataSetChanged()
                    if (response.status == 1) {

                        adapter.setNewData(response.data)
                    }


                }
            })
    }

    /**
     * Status changes from the location service are only logged.
     */
    override fun onStatusUpdate(name: String?, status: Int, desc: String?) {

        LogUtils.e("p0: $name  p1: $status  p2: $desc  ")

    }

    /**
     * Handles each position fix; on success it stops updates, centers the map and starts
     * camera-driven lookups.
     */
    override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {

        if (error == TencentLocation.ERROR_OK) {
            //定位成功，location 为定位结果实体
            var locationManager = TencentLocationManager.getInstance(this)
            // Removing updates after the first success means later positions come only from the
            // user moving the map.
            locationManager.removeUpdates(this)

            // location is asserted non-null whenever the error code is ERROR_OK.
            val latitude = location!!.latitude //获取位置纬度
            val longitude = location.longitude //获取位置经度


            val latLng = LatLng(latitude, longitude)

            val zoom = tencentMap!!.cameraPosition.zoom
            val update = CameraUpdateFactory.newCameraPosition(CameraPosition(latLng, zoom, 0f, 0f))
            getCurCity(location.latitude.toString() + "", location.longitude.toString() + "")
            tencentMap!!.moveCamera(update)


            // Installed only after the first fix. The LoactionActivityMapview_ll overlay is hidden
            // while the camera moves and shown again when it stops.
            tencentMap!!.setOnCameraChangeListener(object : TencentMap.OnCameraChangeListener {
                override fun onCameraChange(position: CameraPosition?) {
                    LoactionActivityMapview_ll.visibility = View.GONE
                }

                // For example, tapping a list item sets isSelectAd, moves the camera, and this
                // callback clears the flag without a lookup; dragging the map leaves the flag
                // false, so publatlng runs for the new center.
                override fun onCameraChangeFinished(position: CameraPosition?) {
                    if (isSelectAd) {
                        isSelectAd = false
                    } else {
                        //滑动地图后重新定位
                        publatlng(
                            position!!.target.latitude.toString() + "",
                            position!!.target.longitude.toString() + ""
                        )
                    }
                    LoactionActivityMapview_ll.visibility = View.VISIBLE
                }
            })

        } else {
            // Any other error code only shows a toast; updates stay registered, so another fix is
            // tried at the next interval.
            ToastUtils.showShort("定位失败打开位置信息再重试")

        }
    }


    /**
     * City shown in tvCity, set by the picker or by an address lookup, and preferred over curCity
     * when searching.
     */
    var curTvCityStr = ""
}
