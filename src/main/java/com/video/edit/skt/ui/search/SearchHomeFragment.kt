/*
 * Collects a search query, records it in stored history and announces it through the
 * activity-scoped SearchViewModel. The search button, the keyboard action and a tap on a history
 * chip all end in doSearch. doSearch validates the text, saves it through KvUserInfo, rebuilds the
 * chips and posts the query. setHistoryList redraws the chip group from KvUserInfo.searchList, so
 * it runs after every change to the stored list.
 */
package com.video.edit.skt.ui.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.coorchice.library.SuperTextView
import com.weldarel.mylibrary.ext.dp2px
import com.weldarel.mylibrary.ext.getColor
import com.weldarel.mylibrary.ext.notEmpty
import com.weldarel.mylibrary.ext.setNoDouble
import com.weldarel.mylibrary.ext.showGONE
import com.weldarel.mylibrary.ext.showToast
import com.weldarel.mylibrary.ui.vb.BaseVbFragment
import com.video.edit.skt.R
import com.video.edit.skt.databinding.FragmentSearchHomeBinding
import com.video.edit.skt.ui.mine.OneButtonDialog
import com.video.edit.skt.util.KvUserInfo

class SearchHomeFragment : BaseVbFragment<FragmentSearchHomeBinding>() {
    //viewModel
    private val viewModel by activityViewModels<SearchViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        mBind.search.setNoDouble {
            doSearch()
        }
        // Unspecified and search actions run doSearch and return false, so the event is not
        // consumed; any other action returns true and is swallowed.
        mBind.input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch()
                return@setOnEditorActionListener false
            }
            true
        }
        mBind.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the clear button only while the field holds text.
                mBind.searchDel.showGONE(s.notEmpty())
            }
        })
        mBind.searchDel.setNoDouble { mBind.input.setText("") }
        mBind.delete.setNoDouble {
            OneButtonDialog(
                mActivity, "提示", "是否清除历史记录?", "确定"
            ).apply {
                // The confirm button clears the stored history, redraws the now empty chip group
                // and closes the dialog.
                view.findViewById<View>(R.id.submit)?.setNoDouble(500L) {
                    KvUserInfo.cleanSearchList()
                    setHistoryList()
                    dismiss()
                }
                show()
            }
        }
        setHistoryList()
    }

    fun setHistoryList() {
        mBind.historyGroup.removeAllViews()
        // Each history entry becomes a rounded chip; tapping it fills the input with that entry
        // and searches again.
        KvUserInfo.getSearchList().forEach { it ->
            mBind.historyGroup.addView(SuperTextView(mActivity).apply {
                text = it
                setSolid(getColor(R.color.c_EAEAEA))
                setTextColor(getColor(R.color.txt_black))
                setCorner(dp2px(6F).toFloat())
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.5f)
                setPadding(dp2px(10.5f), dp2px(4f), dp2px(10.5f), dp2px(4f))
                setNoDouble {
                    mBind.input.setText(text)
                    doSearch()
                }
            })
        }
    }

    private fun doSearch() {
        val content = mBind.input.text?.toString()
        // Null or empty text stops here with a toast, so neither history nor the view model sees a
        // blank query.
        if (content.isNullOrEmpty()) {
            showToast("请先输入搜索的内容")
            return
        }
        KvUserInfo.addSearchList(content)
        setHistoryList()
        KeyboardUtils.hideSoftInput(mBind.input)
        viewModel.run {
            // postValue hands the value to the main thread, so the activity's switch to results
            // runs after this method returns.
            startSearch.postValue(content)
        }
        mBind.input.setText(content)
        // Puts the cursor after the last character of the query.
        mBind.input.setSelection(content.length)
    }
}
