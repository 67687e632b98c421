/*
 * Builds and sends the app's HTTP requests, one endpoint per method, on top of HttpQuest. Each
 * endpoint method follows the same steps: set path, put request fields into the shared params map,
 * then call postSuccess or postHttp. Those calls capture the expected result type and hand type,
 * path and params to doHttp. Because path and params live on the instance, a method's values are
 * only read when one of the post calls runs. The companion object holds page addresses, a shared
 * Qiniu upload manager and a common-parameter map that need no instance.
 */
package com.video.edit.skt.http

import androidx.lifecycle.LifecycleOwner

import com.google.gson.reflect.TypeToken
import com.pritedex.base.app.APP
import com.pritedex.base.util.GsonUtil
import com.pritedex.base.util.UIHelper
import com.pritedex.http.rx.HttpMethodType
import com.weldarel.mylibrary.ext.notEmpty
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import com.video.edit.skt.R
import com.video.edit.skt.http.entity.ArticleBean
import com.video.edit.skt.http.entity.ArticleListEntity
import com.video.edit.skt.http.entity.CategoryBean
import com.video.edit.skt.http.entity.FeedbackBean
import com.video.edit.skt.http.entity.HomeBannerEntity
import com.video.edit.skt.http.entity.MomentsListEntity
import com.video.edit.skt.http.entity.MsgEntity
import com.video.edit.skt.http.entity.PageListData
import com.video.edit.skt.http.entity.PosterListEntity
import com.video.edit.skt.http.entity.SchoolListBean
import com.video.edit.skt.http.entity.SubmitVideoBean
import com.video.edit.skt.http.entity.ThirdInfoBean
import com.video.edit.skt.http.entity.UploadFileEntity
import com.video.edit.skt.http.entity.UserInfoEntity
import com.video.edit.skt.http.entity.VideoExportEntity
import com.video.edit.skt.http.entity.VideoLastConfigEntity
import com.video.edit.skt.http.entity.VideoListEntity
import com.video.edit.skt.http.entity.VrticleBean
import com.video.edit.skt.ui.ae.bean.CustomVideoInfo
import com.video.edit.skt.ui.ae.bean.WaterTrailerData
import com.video.edit.skt.ui.mine.LoginCodeActivity
import com.video.edit.skt.util.KvUserInfo

import java.io.File
import java.lang.reflect.Type

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/**
 * Holds the state of one request in progress: the method type, the current path and the
 * accumulated fields. The optional builder is passed on to HttpQuest, and fileUpload reads it
 * again through HttpMethodsConfig.create to find a progress callback.
 */
class HttpMethods(
    type: HttpMethodType,
    owner: LifecycleOwner,
    builder: (HttpMethodsConfig.Builder.() -> Unit)? = null
) :
    HttpQuest(owner, builder) {
    /**
     * Read on every postHttp call and passed to doHttp, so changing it affects any request sent
     * after the change.
     */
    var type = type
    /**
     * Every endpoint method must set this before posting; reading it unset through postHttp throws
     * UninitializedPropertyAccessException.
     */
    lateinit var path: String
    /**
     * Created on first use and never cleared, so each request sent through one instance carries
     * every entry added by earlier calls on that instance, as when userLogin goes on to userInfo.
     */
    private val params: MutableMap<String, Any?> by lazy { mutableMapOf() }
    /**
     * Pairs whose value is null are skipped, so optional arguments are simply left out of the
     * request. For example, add("categoryId" to null, "page" to 2) stores only page=2. A repeated
     * key overwrites the earlier value. Returns the same map so calls can be chained.
     */
    private fun MutableMap<String, Any?>.add(vararg pairs: Pair<String, Any?>): MutableMap<String, Any?> {
        pairs.forEach {
            it.second?.let { value ->
                this[it.first] = value
            }
        }
        return this
    }

    /**
     * Chainable shorthand for the "page" field; addSize does the same for "size".
     */
    private fun MutableMap<String, Any?>.addPage(page: Int): MutableMap<String, Any?> {
        return add("page" to page)
    }

    private fun MutableMap<String, Any?>.addSize(size: Int): MutableMap<String, Any?> {
        return add("size" to size)
    }

    // 刷新token
    fun refreshToken(onSuccess: () -> Unit){
        // With no stored token there is nothing to refresh, so the caller continues at once and no
        // request is sent.
        if (!KvUserInfo.token.notEmpty()){
            onSuccess.invoke()
            return
        }
        path = "app/token/refresh"
        params.add("token" to KvUserInfo.token)
        // The returned token replaces the stored one before the caller continues; a failed
        // refresh continues too, with the old token.
        postHttp<String>(RefreshTokenDsl(onSuccess))
    }

    // 登录
    fun userLogin(
        loginType: Int,
        mobile: String,
        value: String,
        showRegister:(()->Unit)? = null,
        loadState: (Boolean) -> Unit
    ) {
        path = "app/login"
        // loginType 1 sends the value as "password"; any other number, such as 2, sends it as
        // "smsCode".
        val key = if (loginType == LoginCodeActivity.LOGIN_PSW) "password" else "smsCode"
        params.add("loginType" to loginType, "mobile" to mobile, key to value)
        // After a successful login the token is stored and the user info is fetched on this same
        // instance, so the login fields are still in params when user/info is posted. Error -2
        // (not registered) calls the optional showRegister.
        postHttp<String>(UserLoginStateBlock(showRegister, this, loadState))
    }


    // 用户信息（登录）
    fun userInfo(loadState: (Boolean) -> Unit): HttpMethods {
        // A user with a category is stored as logged in and loadState is told true; one without
        // is sent to CategoryActivity when the owner can take a result.
        path = "user/info"
        postHttp<UserInfoEntity>(UserInfoDsl(loadState, this))
        return this
    }

    // 注册
    fun userRegister(mobile: String, smsCode: String, password: String, invitationCode: String?, onSuccess: HttpSuccess<String>) {
        path = "user/register"
        // The same password goes in both the password and confirmPassword fields, so the server's
        // confirmation always matches.
        params.add(
            "mobile" to mobile, "smsCode" to smsCode,
            "confirmPassword" to password,
            "password" to password
        )
        // The invitation code is added only when notEmpty() holds for it.
        if (invitationCode.notEmpty()){
            params.add("invitationCode" to invitationCode)
        }
        postSuccess(onSuccess)
    }

    // 注销
    fun cancellation(onSuccess: HttpSuccess<String>){
        path = "user/unsubscribe"
        postSuccess(onSuccess)
    }

    // 修改用户信息
    fun changeUserInfo(vararg fields: Pair<String, Any?>, onSuccess: HttpSuccess<UserInfoEntity>) {
        path = "user/save"
        // Spreads the caller's pairs into params; any pair with a null value is dropped by add.
        params.add(*fields)
        postSuccess(onSuccess)
    }

    // 修改手机号密码
    fun changeUserPhone(psw: String, onSuccess: HttpSuccess<String>) {
        path = "user/mobile/password"
        // As in registration, one value fills both the password and confirmation fields.
        params.add("confirmPassword" to psw, "password" to psw)
        postSuccess(onSuccess)
    }

// 第三方登陆
    // 第三方信息
    fun thirdInfo(type: Int, apiDSL: HttpStateDslHttp<ThirdInfoBean>){
        // type picks which third-party account's info is requested; the full DSL is passed through
        // so callers can handle every state.
        path = "user/third/account/info"
        params.add("type" to type)
        postHttp(apiDSL)
    }

    // 抖音登陆
    fun loginDy(code: String, onSuccess: HttpSuccess<ThirdInfoBean>) {
        // The code from the third-party authorization is sent as-is; loginKs does the same against
        // the kuaishou path.
        path = "user/third/account/douyin/auth"
        params.add("code" to code)
        postSuccess(onSuccess)
    }

    // 快手登陆
    fun loginKs(code: String, onSuccess: HttpSuccess<ThirdInfoBean>) {
        path = "user/third/account/kuaishou/auth"
        params.add("code" to code)
        postSuccess(onSuccess)
    }

    // 解绑第三方
    fun thirdUnbound(id: String, onSuccess: HttpSuccess<String>) {
        path = "user/third/account/unbind"
        params.add("id" to id)
        postSuccess(onSuccess)
    }



// 首页
    fun schoolTypeList(apiDSL: HttpStateDslHttp<List<CategoryBean>>) {
        path = "bcl/category/all"
        postHttp(apiDSL)
    }
    /**
     * categoryId and type are non-null Strings here, so both are always sent, together with page
     * and size.
     */
    fun schoolList(id: String, type: String, page: Int, size: Int, apiDSL: HttpStateDslHttp<List<SchoolListBean>>) {
        path = "bcl/material/list"
        params.add("categoryId" to id)
        params.add("type" to type)
        params.addPage(page)
        params.addSize(size)
        postHttp(apiDSL)
    }

    fun schoolGet(id: String, onSuccess: HttpSuccess<ArticleBean>): HttpMethods {
        // This endpoint takes the id in the URL path instead of as a field, so params gets nothing
        // new.
        path = "bcl/material/get/${id}"
        postSuccess(onSuccess)
        return this
    }

    fun bclMaterialList(page: Int, size: Int, apiDSL: HttpStateDslHttp<List<ArticleListEntity>>) {
        // Uses the same path as schoolList, but always sends type as the string "1" and no
        // category.
        path = "bcl/material/list"
        params.addPage(page)
        params.addSize(size)
        params.add("type" to "1")
        postHttp(apiDSL)
    }

//--------------------------------------------
    // 文章列表
    fun articleList(
        page: Int, size: Int, categoryId: String? = null, isCreated: String? = null,
        searchKey: String? = null, apiDSL: HttpStateDslHttp<List<ArticleListEntity>>
    ) {
        // A search goes to a shared search path and is marked with materialType 1; videoList and
        // posterList use 2 and 3. Without a search key, the type-specific list path is used
        // instead.
        if (searchKey.notEmpty()) {
            path = "material/search/list"
            params.add("materialType" to 1)
        } else {
            path = "material/article/list"
        }
        params.addPage(page)
        params.addSize(size)
        // categoryId, isCreated and title are each omitted when null. title is the search key, so
        // it is sent whenever the caller passed one.
        params.add("categoryId" to categoryId, "isCreated" to isCreated, "title" to searchKey)
        postHttp(apiDSL)
    }

    // 视频列表
    fun videoList(
        page: Int, size: Int, categoryId: String? = null, isCreated: String? = null,
        searchKey: String? = null, apiDSL: HttpStateDslHttp<List<VideoListEntity>>
    ) {
        if (searchKey.notEmpty()) {
            path = "material/search/list"
            params.add("materialType" to 2)
        } else {
            path = "material/video/list"
        }
        params.addPage(page)
        params.addSize(size)
        params.add("categoryId" to categoryId, "isCreated" to isCreated, "title" to searchKey)
        postHttp(apiDSL)
    }

    // 海报列表
    fun posterList(page: Int, size: Int, categoryId: String? = null, isCreated: String? = null,
                   searchKey: String? = null, apiDSL: HttpStateDslHttp<List<PosterListEntity>>) {
        if (searchKey.notEmpty()){
            path = "material/search/list"
            params.add("materialType" to 3)
        }else{
            path = "material/poster/list"
        }
        params.addPage(page)
        params.addSize(size)
        params.add("categoryId" to categoryId, "isCreated" to isCreated, "title" to searchKey)
        postHttp(apiDSL)
    }

// 视频模板相关
    // 视频列表
    fun getAeList(page: Int, limit: Int, onSuccess: HttpSuccessHttp<List<CustomVideoInfo>>) {
        path = "material/video/template/list"
        // Chaining works because addSize returns the same params map.
        params.addSize(limit).addPage(page)
        postHttp(onSuccess)
    }
        // 获取视频模板列表(ae模板列表+自定义水印列表)
    fun getVideoModelList(
        type: Int,
        page: Int,
        limit: Int,
        onSuccess: HttpSuccessHttp<WaterTrailerData>
    ) {
        path = "user/video/tpl/list"
        // type separates the two kinds of template that come back in WaterTrailerData, alongside
        // paging.
        params.addSize(limit).addPage(page).add("type" to type)
        postHttp(onSuccess)
    }
    //获取模板详情
    fun getVideoItem(id: String, onSuccess: HttpSuccessHttp<VideoListEntity>) {
        path = "material/video/item"
        params.add("id" to id)
        postHttp(onSuccess)
    }

    //检测模板是否在可编辑的有效期内
    fun posterValid(posterId: String, onSuccess: HttpSuccessHttp<Boolean>) {
        // The result is a Boolean from the server saying whether the poster may still be edited.
        path = "user/material/poster/valid"
        params.add("posterId" to posterId)
        postHttp(onSuccess)
    }
//---------------------------------

//历史记录相关
    // 历史记录
    fun userViewLogList(page: Int, limit: Int, startTime: String, endTime: String, targetType: String,
                        orderBy: String, onSuccess: HttpSuccessHttp<List<Any>>) {
        // Paging is added both before and after the filters; with unique map keys the final values
        // are the same page and limit.
        params.addSize(limit).addPage(page)
        path = "user/view/log/list"
        params.add("startTime" to startTime)
        params.add("endTime" to endTime)
        params.add("targetType" to targetType)
        params.add("orderBy" to orderBy)
        params.addSize(limit).addPage(page)
        postHttp(onSuccess)
    }
        // 历史记录分组
    fun userViewLogGroup(page: Int, limit: Int, startTime: String, endTime: String, targetType: String,
                         orderBy: String, onSuccess: HttpSuccessHttp<PageListData<VrticleBean>>) {
        // Same filters as userViewLogList, but the result is grouped and wrapped in PageListData.
        path = "user/view/log/list/group"
        params.add("startTime" to startTime)
        params.add("endTime" to endTime)
        params.add("targetType" to targetType)
        params.add("orderBy" to orderBy)
        params.addSize(limit).addPage(page)
        postHttp(onSuccess)
    }
        // 本月概览时长
    fun userViewLogRpt(endTime: String = "", startTime: String = "", targetType: String = "",
                       onSuccess: HttpSuccess<VrticleBean>): HttpMethods {
        path = "user/view/log/rpt"
        params.add("endTime" to endTime)
        params.add("startTime" to startTime)
        params.add("targetType" to targetType)
        postSuccess(onSuccess)
        return this
    }
//---------------------------------

// 文章
    // 文章详情
    fun materialArticleDetail(id: String, onSuccess: HttpSuccess<ArticleBean>): HttpMethods {
        // The detail, item and view methods below each send only an id and differ only by path.
        // Each returns this so the caller can keep a reference.
        path = "material/article/detail"
        params.add("id" to id)
        postSuccess(onSuccess)
        return this
    }

    // 文章条目
    fun materialArticleItem(id: String, onSuccess: HttpSuccess<ArticleBean>): HttpMethods {
        path = "material/article/item"
        params.add("id" to id)
        postSuccess(onSuccess)
        return this
    }

    // 文章浏览
    fun materialArticleView(id: String, onSuccess: HttpSuccess<ArticleBean>): HttpMethods {
        path = "material/article/view"
        params.add("id" to id)
        postSuccess(onSuccess)
        return this
    }

    // 朋友圈列表
    fun momentsList(id: String?, page: Int, apiDSL: HttpStateDslHttp<List<MomentsListEntity>>) {
        path = "material/moments/list"
        // Page size is fixed at 20 here. categoryId is dropped when null.
        params.add("categoryId" to id).addSize(20).addPage(page)
        postHttp(apiDSL)
    }
//---------------------------------

// 我的海报列表(生成成功)
    // 海报列表
    fun userMaterialPosterList(page: Int, limit: Int, onSuccess: HttpSuccessHttp<List<PosterListEntity>>) {
        path = "user/material/poster/list"
        params.addSize(limit).addPage(page)
        postHttp(onSuccess)
    }
        // 删除
    fun userMaterialPosterDel(ids: List<String>, onSuccess: (String) -> Unit) {
        path = "user/material/poster/del"
        // Gson turns the id list into one JSON array string, for example listOf("a","b") becomes
        // ["a","b"]. It is stored under the HTTP_MAP_KEY entry instead of as named fields.
        val json = GsonUtil.instance().toJson(ids)
        params.add(HTTP_MAP_KEY to json)
        postSuccess(onSuccess)
    }
        // 保存
    fun userMaterialPosterSave(fileUrl: String, posterId: String = "", isShowQr: Boolean = true, onSuccess: HttpSuccess<String>) {
        path = "user/material/poster/save"
        // posterId defaults to a non-null String and isShowQr to true, so all three fields are
        // always sent.
        params.add("fileUrl" to fileUrl, "isShowQr" to isShowQr, "posterId" to posterId)
        postSuccess(onSuccess)
    }
//---------------------------------

// 我的文章列表(生成成功)
    // 文章列表
    fun userMaterialArticleList(page: Int, limit: Int, onSuccess: HttpSuccessHttp<List<ArticleListEntity>>) {
        path = "user/material/article/list"
        params.addSize(limit).addPage(page)
        postHttp(onSuccess)
    }

    // 删除
    fun userMaterialArticleDel(ids: List<String>, onSuccess: HttpSuccess<String>) {
        path = "user/material/article/del"
        val json = GsonUtil.instance().toJson(ids)
        params.add(HTTP_MAP_KEY to json)
        postSuccess(onSuccess)
    }


    // 生成
    fun userMaterialArticleCreate(id: String, onSuccess: HttpSuccessHttp<Any?>) {
        path = "user/material/article/create"
        // The id of the source material is sent as materialId; the result type is left as Any?.
        params.add("materialId" to id)
        postHttp(onSuccess)
    }
//---------------------------------

// 视频合成
    // 合成类型列表
    fun userMaterialVideoCreate(page: Int, limit: Int, onSuccess: HttpSuccessHttp<List<PosterListEntity>>) {
        path = "user/material/video/create"
        params.addSize(limit).addPage(page)
        postHttp(onSuccess)
    }

    fun getVideoConfig(onSuccess: HttpSuccessHttp<VideoLastConfigEntity>) {
        // Sends no fields of its own; it relies only on the path.
        path = "user/material/video/last/position"
        postHttp(onSuccess)
    }

    // 合成类型状态
    fun userMaterialVideoCountStatus(materialId: Int, onSuccess: HttpSuccessHttp<List<PosterListEntity>>) {
        path = "user/material/video/count/status"
        // Shares its path with checkVideo, but takes an Int id and expects a list of
        // PosterListEntity.
        params.add("materialId" to materialId)
        postHttp(onSuccess)
    }

    // 保存到我的视频
    fun saveMyVideo(bean: SubmitVideoBean, onSuccess: HttpSuccess<String>) {
        path = "user/material/video/save/file"
        // The whole SubmitVideoBean is serialized to one JSON object string under HTTP_MAP_KEY,
        // the same way the id lists are in the delete calls.
        val json = GsonUtil.instance().toJson(bean)
        params.add(HTTP_MAP_KEY to json)
        postSuccess(onSuccess)
    }

    // 我的视频
    fun userMaterialVidelList(page: Int, limit: Int, onSuccess: HttpSuccessHttp<List<VideoListEntity>>) {
        path = "user/material/video/list"
        params.addSize(limit).addPage(page)
        postHttp(onSuccess)
    }

    // 删除
    fun userMaterialVideoDel(ids: List<String>, onSuccess: HttpSuccess<String>) {
        path = "user/material/video/del"
        val json = GsonUtil.instance().toJson(ids)
        params.add(HTTP_MAP_KEY to json)
        postSuccess(onSuccess)
    }


    // 预合成视频
        // 判断是否可以预合成
    fun checkVideo(materialId: String, onSuccess: HttpSuccess<VideoExportEntity>) {
        // Same path as userMaterialVideoCountStatus, but the response is read as a single
        // VideoExportEntity.
        path = "user/material/video/count/status"
        params.add("materialId" to materialId)
        postSuccess(onSuccess)
    }

    // 保存预合成视频
    fun reduceVideo(
        materialId: String,
        tplImageId: String? = "",
        tplVideoEndId: String? = "",
        tplImageX: Int? = 0,
        tplImageY: Int? = 0,
        tplImageWidth: Int? = 0,
        tplImageHeight: Int? = 0,
        onSuccess: HttpSuccess<String>
    ) {
        path = "user/material/video/save/record/only"
        // The template fields default to "" and 0 and are sent as given. Only an argument the
        // caller sets to null is left out.
        params.add(
            "materialId" to materialId,
            "tplImageId" to tplImageId,
            "tplVideoEndId" to tplVideoEndId,
            "tplImageX" to tplImageX,
            "tplImageY" to tplImageY,
            "tplImageWidth" to tplImageWidth,
            "tplImageHeight" to tplImageHeight
        )
        postSuccess(onSuccess)
    }

// --------------------------------
    // 反馈意见
    fun sysFeedbackSave(content: String, onSuccess: HttpSuccess<Any>): HttpMethods {
        path = "sys/feedback/save"
        // The text is sent under the field name "description".
        params.add("description" to content)
        postSuccess(onSuccess)
        return this
    }

    fun sysFeedbackCurrentList(apiDSL: HttpStateDslHttp<List<FeedbackBean>>): HttpMethods {
        path = "sys/feedback/current/list"
        postHttp(apiDSL)
        return this
    }
//---------------------------------

    // 消息列表
    fun msgList(page: Int, size: Int, isRead: Boolean?, apiDSL: HttpStateDslHttp<List<MsgEntity>>) {
        path = "user/message/list"
        // isRead is omitted when null, so only true or false adds that field.
        params.addPage(page).addSize(size)
        params.add("isRead" to isRead)
        postHttp(apiDSL)
    }

    // 消息已读
    fun msgRead() {
        path = "user/message/set/read"
        // Marks every message as read at once. The empty success handler means the String result
        // is ignored.
        params.add("isUpdateAll" to true)
        postSuccess<String>{}
    }

// 菜单设置
    // 分组
    fun materialCategoryAll(type: Int, onSuccess: HttpSuccess<MutableList<CategoryBean>>): HttpMethods {
        path = "material/category/all"
        // type selects which group of categories is returned; the method returns this for
        // chaining.
        params.add("type" to type)
        postSuccess(onSuccess)
        return this
    }

    // 选中分类
    fun selectedCategory(id: String, onSuccess: HttpSuccess<String>) {
        path = "user/category/select"
        params.add("categoryId" to id)
        postSuccess(onSuccess)
    }

// 订阅
    // 订阅
    fun subscribeUserList(onSuccess: HttpSuccess<List<CategoryBean>>) {
        path = "subscription/category/list"
        postSuccess(onSuccess)
    }

    // 保存订阅
    fun subscribeSaveUserList(ids: List<String>, onSuccess: HttpSuccess<String>) {
        path = "subscription/category/save"
        // The chosen category ids are sent as one JSON array string under HTTP_MAP_KEY, replacing
        // the saved selection in a single call.
        val json = GsonUtil.instance().toJson(ids)
        params.add(HTTP_MAP_KEY to json)
        postSuccess(onSuccess)
    }

    // 订阅
    fun subscribeAllList(onSuccess: HttpSuccess<List<CategoryBean>>) {
        path = "subscription/material/list"
        postSuccess(onSuccess)
    }

    // 敏感词
    fun sensitive(content: String, onSuccess: HttpSuccess<List<String>>) {
        path = "tools/sensitive/word/list"
        // The text is sent to the server, and the result is read as a list of strings.
        params.add("content" to content)
        postSuccess(onSuccess)
    }

// 公共
    // 图片上传
    fun fileUploadImg(filePath: String?, onSuccess: HttpSuccess<UploadFileEntity>) {
        fileUpload(filePath, "image/*", onSuccess)
    }

    // 视频上传
    fun fileUploadVideo(onSuccess: HttpSuccess<String>) {
        // No file is sent here; it only posts to the qiniu/token path and passes the resulting
        // string to the caller.
        path = "qiniu/token"
        postSuccess(onSuccess)
    }

    /**
     * Only sets path and mobile and returns this. Nothing is sent until the caller runs
     * postSuccess or postHttp on the result.
     */
    fun commonSmsSend(mobile: String): HttpMethods{
        path = "common/sms/send"
        params.add("mobile" to mobile)
        return this
    }

    /**
     * Same as commonSmsSend but against the login path; the caller must still post the request.
     */
    fun commonSmsSendLogin(mobile: String): HttpMethods{
        path = "common/sms/login/send"
        params.add("mobile" to mobile)
        return this
    }

    fun homeBanner(onSuccess: HttpSuccess<PageListData<HomeBannerEntity>>){
        // Sends no fields; the list comes back wrapped in PageListData.
        path = "ops/ad/list"
        postSuccess(onSuccess)
    }

    private fun fileUpload(filePath: String?, type: String, onSuccess: HttpSuccess<UploadFileEntity>) {
        // With a missing path, a toast is shown and the method returns. No request is made and
        // onSuccess is never called.
        if (!filePath.notEmpty()) {
            UIHelper.showToastShort("文件上传失败!")
            return
        }
        path = "file/upload"
        val file = File(filePath)
        // The file is streamed when the body is written, not read into memory here.
        val requestFile: RequestBody = file.asRequestBody(type.toMediaTypeOrNull())
        // A progress callback in the config turns the file body into a counting wrapper; without
        // one the plain file body is used as the "file" part.
        val body: MultipartBody.Part = HttpMethodsConfig.create(builder).onProgress?.let { onProgress ->
            // 包装请求体，写出时回调上传进度
            val progressRequestBody = object : RequestBody() {
                // Type and length come straight from the file body, so the wrapper sends the same
                // headers.
                override fun contentType(): MediaType? = requestFile.contentType()

                override fun contentLength(): Long = requestFile.contentLength()

                override fun writeTo(sink: BufferedSink) {
                    // For a file body this is the file's length; a value of 0 or less gives a
                    // fraction of 0 instead of dividing by it.
                    val total = contentLength()
                    val countingSink = object : ForwardingSink(sink) {
                        var bytesWritten = 0L

                        // Counts bytes as they reach the real sink. For a 1000-byte file written
                        // as 400 and then 600 bytes, it reports (400, 1000, 0.4) and then (1000,
                        // 1000, 1.0).
                        override fun write(source: Buffer, byteCount: Long) {
                            super.write(source, byteCount)
                            bytesWritten += byteCount
                            onProgress(bytesWritten, total, if (total > 0) bytesWritten * 1f / total else 0f)
                        }
                    }.buffer()
                    // The file writes into a buffered sink over the counting sink, so progress is
                    // reported per buffered chunk rather than per byte.
                    requestFile.writeTo(countingSink)
                    // Without this flush, bytes still in the buffer would not reach the real sink,
                    // and the last progress update would be lost.
                    countingSink.flush()
                }
            }
            // The part is named "file" and carries the file's own name. Either part goes into
            // params under HTTP_MAP_KEY.
            MultipartBody.Part.createFormData("file", file.name, progressRequestBody)
        } ?: MultipartBody.Part.createFormData("file", file.name, requestFile)
        params.add(HTTP_MAP_KEY to body)
        postSuccess(onSuccess)
    }

    /**
     * Wraps a single success handler into the DSL; no start or failure handlers are set.
     */
    inline fun <reified T> postSuccess(onSuccess: HttpSuccess<T>) {
        postHttp<T> {
            this.onSuccess {
                onSuccess.onCall(it)
            }
        }
    }

    /**
     * Inline with reified T so that the TypeToken subclass records the full generic type. For
     * example, List<CategoryBean> keeps its element type, which a class literal would lose.
     */
    inline fun <reified T> postHttp(noinline apiDSL: HttpStateDsl<T>.() -> Unit) {
        val tClass = object : TypeToken<T>() {}.type
        postHttp(tClass, apiDSL)
    }

    /**
     * Reads type, path and params only at this moment, so every field must be added before this
     * call.
     */
    fun <T> postHttp(tClass: Type, apiDSL: HttpStateDsl<T>.() -> Unit) {
        doHttp(type, path, params, tClass, apiDSL)
    }

    companion object{
        /**
         * Each address is a getter over HttpConfig.BASE_URL_H5, rebuilt on every read. The
         * user-based ones therefore pick up the current KvUserInfo user id.
         */
        val ruleUrl get() = HttpConfig.BASE_URL_H5 + "pages/app/user-agreement"
        val customer get() = HttpConfig.BASE_URL_H5 + "pages/app/customer-service"
        /**
         * For id "42" this gives BASE_URL_H5 + "pages/article/share?aid=42&uid=" followed by the
         * current user's id.
         */
        fun shareArticleUrl(id: String) = HttpConfig.BASE_URL_H5 + "pages/article/share?aid=$id&uid=${KvUserInfo.userInfo.id}"
        fun getVideoShareUrl(id: String) = HttpConfig.BASE_URL_H5 + "pages/fodder/video/share?vid=$id&uid=${KvUserInfo.userInfo.id}&pageSource=list"
        val dyDetailUrl get() = HttpConfig.BASE_URL_H5 + "pages/app/data-panel?uid=${KvUserInfo.userInfo.id}&type=1"
        val ksDetailUrl get() = HttpConfig.BASE_URL_H5 + "pages/app/data-panel?uid=${KvUserInfo.userInfo.id}&type=2"
        /**
         * Built on first access and shared by all callers. It uses HTTPS, connect and response
         * timeouts of 5*60 = 300 and 30*60 = 1800, and up to 3 retries.
         */
        val qnManager by lazy{UploadManager(
            Configuration.Builder()
                .connectTimeout(5 * 60)
                .useHttps(true)
                .responseTimeout(30 * 60)
                .retryMax(3)
                .build()
        )}
        /**
         * Returns a new map on each call, holding the app version and app name, so callers can add
         * to it without affecting one another.
         */
        fun getCommonParamsMap():MutableMap<String, Any?>{
            val map = mutableMapOf<String, Any?>()
            map["version"] = UIHelper.getVersion(APP.getContext())
            map["name"] = UIHelper.getString(R.string.app_name)
            return  map
        }

        // 隐私协议地址
        fun getPrivacyUrl():String{
            // Unlike the companion's other addresses, this one does not depend on
            // HttpConfig.BASE_URL_H5; only the skt.server setting moves it.
            return HttpConfig.SERVER?.let { it + "privacy-policy/pro.html" } ?: "http://app.example/privacy-policy/pro.html"
        }
    }
}

/*
 * Extension functions that create an HttpMethods request tied to a LifecycleOwner, each fixing one
 * HttpMethodType. The optional builder lambda is passed through unchanged to configure that
 * request's HttpMethodsConfig. The forms taking the owner as an argument do the same.
 */
fun LifecycleOwner.post(builder: (HttpMethodsConfig.Builder.() -> Unit)? = null)=HttpMethods(HttpMethodType.HttpPost,this,builder)

/**
 * Uses HttpPostSingleFileUseUrl, which HttpQuest sends through the second service and which reads
 * its MultipartBody.Part from params under HTTP_MAP_KEY.
 */
fun LifecycleOwner.postFile(builder: (HttpMethodsConfig.Builder.() -> Unit)? = null)=HttpMethods(HttpMethodType.HttpPostSingleFileUseUrl, this, builder)

fun LifecycleOwner.postJson(builder: (HttpMethodsConfig.Builder.() -> Unit)? = null)=HttpMethods(HttpMethodType.HttpPostJson, this, builder)

fun LifecycleOwner.postBodyJson(builder: (HttpMethodsConfig.Builder.() -> Unit)? = null)=HttpMethods(HttpMethodType.HttpBodyJson,this,builder)

fun LifecycleOwner.get(builder: (HttpMethodsConfig.Builder.() -> Unit)? = null)=HttpMethods(HttpMethodType.HttpGetUseUrl,this,builder)

@JvmName("postOf")
fun post(owner: LifecycleOwner, builder: (HttpMethodsConfig.Builder.() -> Unit)? = null) = owner.post(builder)

@JvmName("postJsonOf")
fun postJson(owner: LifecycleOwner, builder: (HttpMethodsConfig.Builder.() -> Unit)? = null) = owner.postJson(builder)

@JvmName("getOf")
fun get(owner: LifecycleOwner, builder: (HttpMethodsConfig.Builder.() -> Unit)? = null) = owner.get(builder)
