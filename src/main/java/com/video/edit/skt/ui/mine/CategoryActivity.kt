/*
 * Lets a user pick one category from a three-column grid and submit it. initData loads the list
 * into the grid, onBind colours each cell by comparing it with selectedPosition, and taps move
 * that index. Submit sends the chosen id, writes it into the passed user, stores that user with
 * KvUserInfo, then calls setBack. launch queues a result callback before starting the screen, so a
 * RESULT_OK reply reaches the caller.
 */
package com.video.edit.skt.ui.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.coorchice.library.SuperTextView
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.pelvotor.start.argumentNullable
import com.pelvotor.start.jk.IAcCallBack
import com.pelvotor.start.jk.StartForResult
import com.pelvotor.start.set
import com.pelvotor.start.setBack
import com.weldarel.mylibrary.ext.immer
import com.weldarel.mylibrary.ext.setNoDouble
import com.video.edit.skt.R
import com.video.edit.skt.databinding.ActivityCategoryBinding
import com.video.edit.skt.http.entity.CategoryBean
import com.video.edit.skt.http.entity.UserInfoEntity
import com.video.edit.skt.http.get
import com.video.edit.skt.ui.base.MyBaseVbActivity
import com.video.edit.skt.util.KvUserInfo

class CategoryActivity : MyBaseVbActivity<ActivityCategoryBinding>() {
    /**
     * Read from the "user" extra that launch sets. It may be null, and then submit still sends the
     * category but skips the local update.
     */
    private val user by argumentNullable<UserInfoEntity>()
    /**
     * Index into the grid's models of the chosen cell. Because it starts at 0, the first category
     * is highlighted as soon as the list loads.
     */
    var selectedPosition = 0

    /**
     * Overridden with an empty body and no super call, so the back key does not close this screen.
     */
    override fun onBackPressed() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        immer()
        mBind.rv.grid(3).setup {
            addType<CategoryBean>(R.layout.item_category_selected)
            onBind {
                var item: SuperTextView = findView(R.id.tv)
                item.text = getModel<CategoryBean>().name
                // Both colours come from comparing this cell's position with selectedPosition, so
                // rebinding a cell is enough to move the highlight.
                item.setTextColor(
                    com.weldarel.mylibrary.ext.getColor(
                        if (selectedPosition == modelPosition) R.color.white else R.color.txt_black
                    )
                )
                item.setSolid(
                    com.weldarel.mylibrary.ext.getColor(
                        if (selectedPosition == modelPosition) R.color.theme_color else R.color.gray2
                    )
                )
                item.setOnClickListener {
                    // Tapping the cell that is already selected does nothing. Otherwise only the
                    // old and new cells are rebound; for example, moving from 0 to 2 refreshes
                    // cells 0 and 2.
                    if (selectedPosition != modelPosition) {
                        val preIndex = selectedPosition
                        selectedPosition = modelPosition
                        notifyItemChanged(preIndex)
                        notifyItemChanged(selectedPosition)
                    }
                }
            }
        }
        mBind.submit.setNoDouble {
            // models is null until initData fills the grid, so a submit before that does nothing.
            mBind.rv.models?.let { models ->
                val selectedId = (models[selectedPosition] as CategoryBean).id
                get(this@CategoryActivity) {
                    showLoadDialog = true
                    showLoadDialog { true }
                }
                    .selectedCategory(selectedId) {
                        // Inside run, this is the user, so the object carrying the new category id
                        // is the one KvUserInfo stores.
                        user?.run {
                            user?.category = selectedId
                            KvUserInfo.setLogin(this)
                        }
                        setBack()
                    }
            }

        }
    }

    override fun initData(tag: Any?) {
        get(this)
            .materialCategoryAll(1) {
                // Replacing models redraws the grid, and selectedPosition is not reset here.
                mBind.rv.models = it
            }
    }

    companion object {
        fun launch(user: UserInfoEntity, iac: IAcCallBack) {
            // Called with the code this screen returns. Only RESULT_OK triggers setBack on the
            // caller's context.
            val result = object : StartForResult {
                override fun result(code: Int, data: Intent?) {
                    if (code == Activity.RESULT_OK) {
                        iac.acCallContext?.setBack()
                    }
                }
            }
            // Queue the result callback, then start the activity with the user argument
            iac.resultDeque.offerFirst(result)
            // If the calling context is null, nothing is launched, even though the callback was
            // already queued.
            iac.acCallContext?.let { context ->
                val resultLauncher = iac.resultLauncher
                val intent = Intent(context, CategoryActivity::class.java)
                intent.set("user", user)
                resultLauncher.launch(intent)
            }
        }
    }

}
