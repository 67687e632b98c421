/*
 * Shows one article or school entry loaded by id, rendering its HTML body with remotely loaded
 * images, a short list of related entries and, for VIP users, a contact card. launch passes the
 * id, the entry type and a view count as intent extras, which the argument delegates read back.
 * initData starts the detail request, and its suppress callback stores articleBen and fills the
 * title, time and body. Sharing reads articleBen, so it does nothing until that request succeeds.
 * updateCardUI runs on every resume, so the card follows the current VIP state.
 */
package com.video.edit.skt.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import com.bumptech.glide.Glide
import com.drake.brv.utils.setModels
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.pelvotor.start.argument
import com.pelvotor.start.set
import com.pritedex.glide.GlideUtil
import com.pritedex.kotlin.onClick
import com.weldarel.mylibrary.databinding.IncludeBaseTitleBinding
import com.weldarel.mylibrary.ext.createTitle
import com.weldarel.mylibrary.ext.getLifeActivity
import com.video.edit.skt.R
import com.video.edit.skt.appName
import com.video.edit.skt.databinding.ActivityArticleBinding
import com.video.edit.skt.dialog.ShareDialog
import com.video.edit.skt.http.HttpMethods
import com.video.edit.skt.http.HttpSuccess
import com.video.edit.skt.http.get
import com.video.edit.skt.http.postJson
import com.video.edit.skt.http.entity.ArticleBean
import com.video.edit.skt.ui.adapter.ArticleListAdapter
import com.video.edit.skt.ui.base.MyBaseVbActivity
import com.video.edit.skt.ui.mine.LoginFragHelper
import com.video.edit.skt.ui.mine.MineInfoActivity
import com.video.edit.skt.util.KvUserInfo
import com.video.edit.skt.util.ShareHelper

/**
 * Key under which the article id travels in the launch intent.
 */
val idKey = "id"

class ArticleActivity : MyBaseVbActivity<ActivityArticleBinding>() {

    companion object {

        fun launch(id: String, context: Context, countView: String, isArticle: Boolean = true) {
            // The activity starts only when getLifeActivity yields an activity; otherwise the call
            // does nothing.
            context.getLifeActivity()?.apply {
                val intent = Intent(this, ArticleActivity::class.java)
                intent[idKey] = id
                intent["isArticle"] = isArticle
                intent["countView"] = countView
                startActivity(intent)
            }
        }
    }

    private val countView by argument("")
    private val id by argument("")

    private val isArticle by argument(true)

    override fun initView(savedInstanceState: Bundle?) {
        // For non-article entries the share row and contact card are hidden before any data
        // arrives.
        if (!isArticle) {
            mBind.shareLayout.visibility = View.GONE
            mBind.cardLayout.visibility = View.GONE
        }
        mBind.share.onClick {
            // Sharing needs a logged-in user; the dialog passes the chosen channel to doShare, and
            // the completion block records the share with userMaterialArticleCreate.
            LoginFragHelper.withLogin(this) {
                if (it) {
                    ShareDialog {
                        articleBen?.apply {
                            ShareHelper.doShare(this@ArticleActivity, it, coverUrl, appName(), title, HttpMethods.shareArticleUrl(id)) { postJson().userMaterialArticleCreate(id) {} }
                        }
                    }.show(mActivity)

                }
            }
        }
        mBind.cardLayout.onClick {
            // A tap on the card opens MineInfoActivity only for VIP users.
            if (KvUserInfo.isVip()) {
                val intent = Intent(this, MineInfoActivity::class.java)
                startActivity(intent)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        updateCardUI()
    }

    /**
     * The card is filled from the stored user info; a null address or mobile shows only the label
     * with an empty value.
     */
    private fun updateCardUI() {
        if (KvUserInfo.isVip() && isArticle) {
            mBind.cardLayout.visibility = View.VISIBLE
            mBind.loginGroup.visibility = View.VISIBLE
            mBind.notLoginGroup.visibility = View.GONE
            KvUserInfo.userInfo.apply {
                mBind.userName.text = nickName
                mBind.address.text = "地址: ${companyAddress ?: ""}"
                mBind.phone.text = "电话: ${mobile ?: ""}"
                GlideUtil.instance().setCircleImage(mActivity, avatarUrl, mBind.userIcon)
            }

        } else {
            mBind.cardLayout.visibility = View.GONE
        }
    }

    /**
     * Stays null until the detail request succeeds, so the share block skips silently before then.
     */
    var articleBen: ArticleBean? = null

    override fun initTitle(): IncludeBaseTitleBinding = createTitle("", R.color.app_bg)
    override fun initData(tag: Any?) {
        // The request is bound to the state view, and the endpoint depends on isArticle; both
        // endpoints deliver to the same suppress callback.
        get {
            setStateView(mBind.state)
        }.apply {
            if (isArticle) {
                materialArticleDetail(id, suppress)
            } else {
                schoolGet(id, suppress)
            }
        }
        val start = 0
        val end = 0

        // The range is inclusive, so with start and end both 0 the first argument passed to the
        // list request is 0.
        val random = (start..end).random()
        if (isArticle) {
            get().articleList(random, 5) {
                onSuccess {
                    ArticleListAdapter(mBind.rv, 3).get().setModels(it)
                }
            }
        } else {
            get().bclMaterialList(random, 5) {
                onSuccess {
                    ArticleListAdapter(mBind.rv, 3, isArticle).get().setModels(it)
                }
            }
        }
    }

    /**
     * Built as a property at construction, so it already exists when initData passes it to the
     * request.
     */
    val suppress = HttpSuccess<ArticleBean> {
        articleBen = it
        mBind.title.text = it.title
        // countView is shown as given to launch, not taken from the response.
        mBind.time.text = "发布于 ${it.publishTime}   查看 $countView"
        setContent(it.content)
    }

    private fun setContent(content: String?) {
        // ImageGetter must return a Drawable at once, so an empty wrapper is returned now and
        // Glide fills it when the download finishes.
        val imageGetter = Html.ImageGetter { source ->
            val drawableWrapper = DrawableWrapper()
            Glide.with(mActivity)
                .load(source)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        // Bounds come from the image's intrinsic size; a 600x400 image gives
                        // Rect(0, 0, 600, 400), and the wrapper gets the same bounds so the text
                        // reserves that space.
                        val rect = Rect(0, 0, resource.intrinsicWidth, resource.intrinsicHeight)
                        resource.bounds = rect
                        drawableWrapper.setBounds(rect)
                        drawableWrapper.drawable = resource
                        // re-setting the text makes the view pick up the loaded image
                        val text = mBind.content.text
                        mBind.content.text = text
                        mBind.content.refreshDrawableState()
                        mBind.content.postInvalidate()
                    }

                    // Nothing is done on clear, so the wrapper keeps its last drawable.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })

            drawableWrapper
        }
        // A null body gives empty text; API 24 and later use the overload that takes
        // FROM_HTML_MODE_LEGACY.
        mBind.content.text = if (content == null) "" else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) (Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY, imageGetter, null)) else Html.fromHtml(content, imageGetter, null)
    }

    /**
     * Draws nothing until a drawable is set, then delegates drawing to it.
     */
    inner class DrawableWrapper : BitmapDrawable() {
        var drawable: Drawable? = null
        override fun draw(canvas: Canvas) {
            drawable?.draw(canvas)
        }
    }
}
