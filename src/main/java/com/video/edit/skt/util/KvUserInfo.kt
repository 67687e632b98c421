/*
 * Keeps the signed-in user's state in an MMKV-backed preference model named userInfo: UI flags,
 * the token, two ThirdInfoBean entries, the user entity, the last video config and a search
 * history. Only setLogin and outLogin write the user entity. Each assigns it first and then posts
 * the new value through AppBusUtil.changeUserInfo(), so listeners get the same object that was
 * just assigned.
 */
package com.video.edit.skt.util

import com.pritedex.base.util.GsonUtil
import com.lzx.pref.KvPrefModel
import com.lzx.pref.TypeToken
import com.lzx.pref.booleanPref
import com.lzx.pref.property.KvPrefProperty
import com.lzx.pref.stringPref
import com.weldarel.mylibrary.ext.notEmpty
import com.video.edit.skt.http.entity.ThirdInfoBean
import com.video.edit.skt.http.entity.UserInfoEntity

object KvUserInfo : KvPrefModel("userInfo", MmKvPref()) {
    var showEditUser:Boolean by booleanPref(true)
    var showGuide:Boolean by booleanPref(true)
    var token:String by stringPref("")

    //实体类以json形式储存
    var dyInfo:ThirdInfoBean by KvPrefProperty(ThirdInfoBean::class, object : TypeToken<ThirdInfoBean>() {}.type,
        KvPrefModel.isCommitProperties, null, KvPrefModel.isKeyUpperCase, ThirdInfoBean())
    var ksInfo:ThirdInfoBean by KvPrefProperty(ThirdInfoBean::class, object : TypeToken<ThirdInfoBean>() {}.type,
        KvPrefModel.isCommitProperties, null, KvPrefModel.isKeyUpperCase, ThirdInfoBean())
    /**
     * Private, so outside code reads it only through userInfo. Its initial value from
     * getInitializeUserInfo() is a logged-out user with a non-null, empty userExt.
     */
    private var _userInfo:UserInfoEntity by KvPrefProperty(UserInfoEntity::class, object : TypeToken<UserInfoEntity>() {}.type,
        KvPrefModel.isCommitProperties, null, KvPrefModel.isKeyUpperCase, getInitializeUserInfo())
    /**
     * Holds the search history as a JSON array string, where the empty string means no history.
     */
    private var _searchList:String by stringPref("")//search 搜索关键字
    var videoConfig:UserLastVideoConfigBean by KvPrefProperty(UserLastVideoConfigBean::class,
        object : TypeToken<UserLastVideoConfigBean>() {}.type,
        KvPrefModel.isCommitProperties, null, KvPrefModel.isKeyUpperCase, UserLastVideoConfigBean())

    val userInfo: UserInfoEntity
        @JvmName("userInfo") get() = _userInfo

    // Callers also read the user in the getter form
    fun getUserInfo() = _userInfo

    fun getUserId()=_userInfo.id

     fun isVip():Boolean {
        return userInfo.isVip
    }

    val login: Boolean
        get() = isLogin()

    /**
     * Returns 0 when the user has no userExt. By default it reads the current stored user.
     */
    fun getPosterMun(user : UserInfoEntity = _userInfo) : Int{
        return if(user.userExt == null)0 else user.userExt.posterCountTotal
    }

    fun getVideoMun(user : UserInfoEntity = _userInfo) : Int{
        return if(user.userExt == null)0 else user.userExt.videoCountTotal
    }

    private fun isLogin(): Boolean {
        return userInfo.isLogin
    }

    fun setLogin(user: UserInfoEntity){
        user.setLogin(true)
        _userInfo = user
        AppBusUtil.changeUserInfo().post(user)
    }

    /**
     * Resets both ThirdInfoBean entries and the token before the user is replaced, so by the time
     * the event is posted all login data is already cleared.
     */
    fun outLogin(){
        dyInfo = ThirdInfoBean()
        ksInfo = ThirdInfoBean()
        token = ""
        val initializeUserInfo = getInitializeUserInfo()
        _userInfo = initializeUserInfo
        AppBusUtil.changeUserInfo().post(initializeUserInfo)
    }

    private fun getInitializeUserInfo() : UserInfoEntity{
        return UserInfoEntity().apply {
            setLogin(false)
            userExt = UserInfoEntity.UserExtBean()
        }
    }

    /**
     * Parses a new list on every call, so changes to it are kept only if written back, as
     * addSearchList does.
     */
    fun getSearchList():MutableList<String>{
        val str = _searchList
        if(str.notEmpty()){
            return GsonUtil.instance().fromJson(str,object : com.google.gson.reflect.TypeToken<List<String>>(){}.type)
        }else{
            return ArrayList<String>()
        }
    }

    fun cleanSearchList(){
        _searchList = ""
    }

    //新记录放在最前面，最多保留10条
    fun addSearchList(history : String) {
        val list = getSearchList()
        // A keyword already in the history stays where it is rather than moving to the front. For
        // example, with 10 entries, a new keyword makes 11, and removeAt(10) drops the oldest so
        // 10 remain.
        if (!list.contains(history)) {
            list.add(0, history)
            if (list.size > 10) {
                list.removeAt(10)
            }
            _searchList = GsonUtil.instance().toJson(list)
        }
    }
}
