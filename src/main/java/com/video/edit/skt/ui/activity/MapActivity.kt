/*
 * Lets the user pick a place on a map and returns its address and coordinates to the calling
 * screen. On start it asks for location permission and requests a device fix. The first usable fix
 * moves the camera there. Each time the camera settles, the map centre is reverse-geocoded, and
 * the resulting address fills the edit box. The confirm button sends back that address and the
 * last geocoded coordinate. MapView lifecycle calls are forwarded from the activity, and the
 * location listener is removed on destroy.
 */
package com.video.edit.skt.ui.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.annotation.RequiresApi
import com.pelvotor.start.set
import com.pelvotor.start.setBack
import com.pritedex.kotlin.onClick
import com.weldarel.mylibrary.databinding.IncludeBaseTitleBinding
import com.weldarel.mylibrary.ext.createTitle
import com.tencent.lbssearch.TencentSearch
import com.tencent.lbssearch.httpresponse.BaseObject
import com.tencent.lbssearch.`object`.param.Geo2AddressParam
import com.tencent.lbssearch.`object`.result.Geo2AddressResultObject
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import com.tencent.map.tools.net.http.HttpResponseListener
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.MapView
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListener
import com.video.edit.skt.databinding.ActivityMapBinding
import com.video.edit.skt.ui.base.MyBaseVbActivity

class MapActivity:MyBaseVbActivity<ActivityMapBinding>() {
     var tencentMap: TencentMap? = null
     var mLatLng:LatLng? = null
     /**
      * Lets only the next accepted fix move the camera. It is cleared after one move and set again
      * by the locate button, so later updates don't drag the map away from where the user panned
      * it.
      */
     var toLocate:Boolean = true
     var mMapView: MapView? = null
    companion object{
        const val LOCATION_KEY = "location"
        const val ADDRESS_KEY = "address"
    }
    /**
     * Becomes true once any non-null coordinate reaches locationToAddress. That includes the
     * initial camera centre from getCentral, not only a device fix.
     */
    private var locationSuccess:Boolean = false
    override fun initView(savedInstanceState: Bundle?) {
        // Runs before the map is read from the view.
        TencentMapInitializer.setAgreePrivacy(true)
        mMapView = mBind.mapView
        tencentMap = mMapView?.map
        tencentMap?.addOnMapLoadedCallback {
            Log.e(TAG, "initView: setOnMapLoadedCallback " )
        }

        tencentMap?.isMyLocationEnabled = true
        tencentMap?.setMyLocationClickListener { lng ->
            Toast.makeText(
                this@MapActivity,
                "内置定位标点击回调",
                Toast.LENGTH_SHORT
            ).show()
            true
        }
        // The boolean result is not used here, and startLocation runs at once. If permission is
        // requested, the user's answer arrives later and this code does not wait for it.
        getPermission()
        startLocation()
        mBind.imgLoc.onClick {
            toLocate = true
            startLocation()
        }

        // Geocodes the starting camera centre so the edit box has an address before any fix or
        // gesture.
        getCentral()
        tencentMap?.addTencentMapGestureListener(tencentMapGestureListener)

        // With a coordinate, it returns the edit box text (which the user may have changed) and a
        // "lat,lng" string such as "39.9,116.4". Without one, it closes with no result.
        mBind.select.onClick {
            if(locationSuccess){
                setBack {
                    it.putExtra(ADDRESS_KEY,mBind.edit.text.toString())
                    set(it, ADDRESS_KEY,mBind.edit.text.toString())
                    set(it, LOCATION_KEY,"${mLatLng?.latitude},${mLatLng?.longitude}")
                }
            }else{
                finish()
            }
        }
    }

    /**
     * Every touch callback returns false, so the map keeps its own gesture handling. Only
     * onMapStable acts, re-geocoding the centre once a pan or zoom has settled.
     */
    private val tencentMapGestureListener: TencentMapGestureListener = object : TencentMapGestureListener {
        override fun onDoubleTap(x: Float, y: Float): Boolean {
            Log.i(TAG, "onDoubleTap: $x $y")
            return false
        }

        override fun onSingleTap(x: Float, y: Float): Boolean {
            Log.i(TAG, "onSingleTap: $x $y")
            return false
        }

        override fun onFling(velocityX: Float, velocityY: Float): Boolean {
            Log.i(TAG, "onFling: $velocityX $velocityY")
            return false
        }

        override fun onScroll(distanceX: Float, distanceY: Float): Boolean {
            Log.i(TAG, "onScroll: $distanceX $distanceY")
            return false
        }

        override fun onLongPress(x: Float, y: Float): Boolean {
            Log.i(TAG, "onLongPress: $x $y")
            return false
        }

        override fun onDown(x: Float, y: Float): Boolean {
            Log.i(TAG, "onDown: $x $y")
            return false
        }

        override fun onUp(x: Float, y: Float): Boolean {
            Log.i(TAG, "onUp: $x $y")
            return false
        }

        override fun onMapStable() {
            Log.i(TAG, "onMapStable: ")
            getCentral()
        }
    }

    /**
     * Does nothing when there is no map or camera position yet.
     */
    private fun getCentral(){
        val position = tencentMap?.cameraPosition
        if (position != null) {
            locationToAddress(position.target)
        }
    }

    private fun setAddress(address:String){
        runOnUiThread {
            mBind.edit.setText(address)
            // Puts the cursor after the new text.
            mBind.edit.setSelection(address.length)
        }
    }

    override fun initTitle(): IncludeBaseTitleBinding? {
        return createTitle("")
    }

    private fun startLocation() {
        //创建定位请求对象
        val locationRequest = TencentLocationRequest.create()?.setRequestLevel(0)?.setAllowGPS(true)
        if (locationRequest != null) {
            val i = TencentLocationManager.getInstance(this).requestLocationUpdates(locationRequest, mLocationListener)
            Log.e(TAG, "startLocation: $i")
        }
    }

    val mLocationListener: TencentLocationListener = object : TencentLocationListener {
        override fun onLocationChanged(
            location: TencentLocation?,
            error: Int,
            reason: String?
        ) {
            Log.e(TAG, "onLocationChanged: $location $error $reason", )
            // Ignores updates unless a relocation is pending.
            if(!toLocate) return
            // 定位成功
            if (location != null && location.latitude > 0) {
                tencentMap?.let {
                    toLocate = false
                    // Overwrites the current camera target's coordinates in place, then builds the
                    // move from that same object and geocodes it.
                    val target = it.cameraPosition.target
                    target.latitude = location.latitude
                    target.longitude = location.longitude
                    val update = CameraUpdateFactory.newLatLng(target)
                    it.moveCamera(update)
                    locationToAddress(target)
                }
            } else {
                Log.e("TMap", "定位失败,$error: $reason")
            }
        }
        override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
            // 定位状态提示
            Log.e(TAG, "onStatusUpdate: $name  $status  $desc")
        }
    }

     /**
      * Records the coordinate and sets locationSuccess before the lookup starts. If geocoding
      * fails, the coordinate is still returned on confirm while the edit box keeps its previous
      * text. A fresh TencentSearch is built for every call.
      */
     fun locationToAddress(location:LatLng?){
        if(location == null) return
        locationSuccess = true
        mLatLng = location
        val param = Geo2AddressParam(location)
        val tencentSearch = TencentSearch(this)
        tencentSearch.geo2address(param,object : HttpResponseListener<BaseObject> {
            override fun onSuccess(statusCode: Int, response: BaseObject?) {
                // Assumes the response object is a Geo2AddressResultObject. A result with a null
                // body leaves the address unchanged.
                val geoObject = response as Geo2AddressResultObject
                if(geoObject.result!=null){
                    setAddress(geoObject.result.address)
                }
            }

            override fun onFailure(statusCode: Int, message: String?, throwable: Throwable?) {
                Log.e(TAG, "onFailure: $statusCode $message $throwable", )
            }

        })
    }

    override fun onStart() {
        super.onStart()
        mMapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mMapView?.onResume()
    }

    override fun onStop() {
        super.onStop()
        mMapView?.onStop()
    }

    override fun onPause() {
        super.onPause()
        mMapView?.onPause()
    }

    /**
     * Stops location updates so the listener no longer fires after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        mMapView?.onDestroy()
        //移除定位监听
        TencentLocationManager.getInstance(this)?.removeUpdates(mLocationListener)


    }

     /**
      * Returns true when no runtime check is needed before M, or when both permissions are already
      * held. Otherwise it starts a request and returns false.
      */
     fun getPermission():Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission()
        } else {
            true
        }
    }
    @RequiresApi(Build.VERSION_CODES.M)
    private fun checkAndRequestPermission(): Boolean {
        // Collects only the missing permissions. With both missing, two entries are requested
        // together under code 1024.
        val lackedPermission = mutableListOf<String>()
        if (!(checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED)
        ) {
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        if (!(checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED)
        ) {
            lackedPermission.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        if (lackedPermission.size == 0) {
            return true
        } else {
            // 请求所缺少的权限
            val requestPermissions = lackedPermission.toTypedArray()
            requestPermissions(requestPermissions, 1024)
        }
        return false
    }
}
