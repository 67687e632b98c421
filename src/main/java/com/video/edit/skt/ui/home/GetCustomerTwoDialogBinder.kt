/*
 * Supplies the content of a custom dialog in which the user picks up to five negative keywords
 * from two lists held on GetCustomerEditActivity: store keywords (mStoreKeyNoWordList) and system
 * words (mSystemNoWordList). Each list feeds its own RecyclerView of chips. A tap flips the
 * entry's status between 0 (unselected, gray) and 1 (selected, yellow) directly in the activity's
 * list, and both lists count toward one shared limit. Confirm joins every status-1 entry into a
 * comma-separated string, writes it to tvKeyword2 and noKeywords on the activity, then dismisses.
 * Cancel dismisses and leaves the statuses as they are.
 */
package com.video.edit.skt.ui.home

import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.video.edit.skt.R
import com.video.edit.skt.ui.home.api.StoreTaskGetKeyNowordsApi

class GetCustomerTwoDialogBinder(private val activity: GetCustomerEditActivity) :
    OnBindView<CustomDialog>(R.layout.dialog_get_customer_two) {
    override fun onBind(
        dialog: CustomDialog?,
        v: View?
    ) {
        // Both buttons and both RecyclerViews are looked up in the dialog_get_customer_two view
        // that the dialog passes in as v.
        val tvCancel: TextView = v!!.findViewById(R.id.tv_cancel)
        val tvConfirm: TextView = v.findViewById(R.id.tv_confirm)
        //取消
        tvCancel.setOnClickListener {
            dialog!!.dismiss()
        }
        //确认
        tvConfirm.setOnClickListener {
            //点击确定
            var text = ""
            // Store keywords come first, then system words. Each selected one adds its text plus a
            // comma, so with store "a" and system "b" selected, text becomes "a,b,".
            for (dto in activity.mStoreKeyNoWordList) {
                if (dto.status == 1) {
                    text += "${dto.keyword},"
                }
            }
            for (bean in activity.mSystemNoWordList) {
                if (bean.status == 1) {
                    text += "${bean.name},"
                }
            }
            // An empty text means nothing is selected in either list. Otherwise the last
            // character, the trailing comma, is cut off, so "a,b," becomes "a,b".
            if (text != "") {
                val tempText = text.substring(0, text.length - 1)
                activity.mBind.tvKeyword2.text = tempText
                activity.noKeywords = tempText
                activity.mBind.tvKeyword2.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.black
                    )
                )
            } else {
                // With no selection, the field shows the prompt text in the platform's neutral
                // gray, and noKeywords is cleared so it matches.
                activity.mBind.tvKeyword2.text = "请选择我的关键词(最多5个)"
                activity.noKeywords = ""
                activity.mBind.tvKeyword2.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) android.R.color.system_neutral1_200 else android.R.color.darker_gray
                    )
                )
            }
            // Dismissal happens only after the activity fields are written, so the activity
            // already holds the result when the dialog closes.
            dialog!!.dismiss()
        }

        // The first chip list shows the store keywords. linear() installs a layout manager that is
        // later replaced by the flow manager set below.
        val keywordAdapter = v.findViewById<RecyclerView>(R.id.rv_list)?.linear()?.setup {
            addType<StoreTaskGetKeyNowordsApi.DataBean.StoreKeywordDTO>(R.layout.keyword_item)

            // The chip is painted from status alone. 0 gives 60% black text on a gray shape and 1
            // gives white text on a yellow shape. Any other value changes neither.
            onBind {
                val item = model
                if (item is StoreTaskGetKeyNowordsApi.DataBean.StoreKeywordDTO) {
                    findView<TextView>(R.id.tv_name).text = item.keyword
                    when (item.status) {
                        0 -> {
                            findView<TextView>(R.id.tv_name).setTextColor(
                                ContextCompat.getColor(
                                    activity,
                                    R.color.black_60
                                )
                            )
                            findView<TextView>(R.id.tv_name).setBackground(
                                ContextCompat.getDrawable(
                                    activity,
                                    R.drawable.shape_gray_6dp
                                )
                            )
                        }

                        1 -> {
                            findView<TextView>(R.id.tv_name).setTextColor(
                                ContextCompat.getColor(
                                    activity,
                                    R.color.white
                                )
                            )
                            findView<TextView>(R.id.tv_name).setBackground(
                                ContextCompat.getDrawable(
                                    activity,
                                    R.drawable.shape_yellow_6dp
                                )
                            )
                        }

                        else -> {}
                    }
                }
            }
            // The count is rebuilt on every tap across both activity lists. Selections made in the
            // second list therefore count against this list's limit too.
            onClick(R.id.tv_name) {
                // Selected words of both lists count towards the same limit
                var count = 0
                for (dto in activity.mStoreKeyNoWordList) {
                    if (dto.status == 1) {
                        count++
                    }
                }
                for (bean in activity.mSystemNoWordList) {
                    if (bean.status == 1) {
                        count++
                    }
                }
                // modelPosition indexes mStoreKeyNoWordList directly, so that list must keep the
                // same order as the adapter's models assigned below.
                when (activity.mStoreKeyNoWordList[modelPosition].status) {
                    0 -> {
                        // Example: with 4 selected across both lists, a fifth can be added. At 5,
                        // only the toast is shown, and the status and chip stay unselected.
                        if (count < 5) {
                            activity.mStoreKeyNoWordList[modelPosition].status =
                                1
                            // The clicked chip is repainted in place to match the new status, with
                            // no adapter refresh.
                            findView<TextView>(R.id.tv_name).setTextColor(
                                ContextCompat.getColor(
                                    activity,
                                    R.color.white
                                )
                            )
                            findView<TextView>(R.id.tv_name).setBackground(
                                ContextCompat.getDrawable(
                                    activity,
                                    R.drawable.shape_yellow_6dp
                                )
                            )
                        } else {
                            ToastUtils.showShort("最多选5个")
                        }
                    }

                    // Deselecting needs no count check, since it can only lower the total.
                    1 -> {
                        activity.mStoreKeyNoWordList[modelPosition].status =
                            0
                        findView<TextView>(R.id.tv_name).setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.black_60
                            )
                        )
                        findView<TextView>(R.id.tv_name).setBackground(
                            ContextCompat.getDrawable(
                                activity,
                                R.drawable.shape_gray_6dp
                            )
                        )
                    }

                    else -> {}
                }


            }
        }
        // The adapter shows the activity's own list, which is the list the click handler reads and
        // writes by position.
        keywordAdapter!!.models = activity.mStoreKeyNoWordList
        // This replaces the manager installed by linear(), and the later call wins. The second
        // list gets its own instance because a layout manager is attached to one RecyclerView at a
        // time.
        val flowManager = SearchFlowLayoutManager(10, 20, 20)
        v.findViewById<RecyclerView>(R.id.rv_list)!!.setLayoutManager(flowManager)

        // The second chip list works the same way for system words. Its elements are keywordBean
        // instances and show their name field.
        val noWordAdapter = v.findViewById<RecyclerView>(R.id.rv_list_two)?.linear()?.setup {
            addType<StoreTaskGetKeyNowordsApi.keywordBean>(R.layout.keyword_item)

            onBind {
                val item = model
                if (item is StoreTaskGetKeyNowordsApi.keywordBean) {
                    findView<TextView>(R.id.tv_name).text = item.name
                    when (item.status) {
                        0 -> {
                            findView<TextView>(R.id.tv_name).setTextColor(
                                ContextCompat.getColor(
                                    activity,
                                    R.color.black_60
                                )
                            )
                            findView<TextView>(R.id.tv_name).setBackground(
                                ContextCompat.getDrawable(
                                    activity,
                                    R.drawable.shape_gray_6dp
                                )
                            )
                        }

                        1 -> {
                            findView<TextView>(R.id.tv_name).setTextColor(
                                ContextCompat.getColor(
                                    activity,
                                    R.color.white
                                )
                            )
                            findView<TextView>(R.id.tv_name).setBackground(
                                ContextCompat.getDrawable(
                                    activity,
                                    R.drawable.shape_yellow_6dp
                                )
                            )
                        }

                        else -> {}
                    }
                }
            }
            onClick(R.id.tv_name) {
                // Selected words of both lists count towards the same limit
                var count = 0
                for (dto in activity.mStoreKeyNoWordList) {
                    if (dto.status == 1) {
                        count++
                    }
                }
                for (bean in activity.mSystemNoWordList) {
                    if (bean.status == 1) {
                        count++
                    }
                }
                when (activity.mSystemNoWordList[modelPosition].status) {
                    0 -> {
                        // The same shared limit applies as in the first list. A fifth pick across
                        // both lists succeeds and a sixth only shows the toast.
                        if (count < 5) {
                            activity.mSystemNoWordList[modelPosition].status =
                                1
                            findView<TextView>(R.id.tv_name).setTextColor(
                                ContextCompat.getColor(
                                    activity,
                                    R.color.white
                                )
                            )
                            findView<TextView>(R.id.tv_name).setBackground(
                                ContextCompat.getDrawable(
                                    activity,
                                    R.drawable.shape_yellow_6dp
                                )
                            )
                        } else {
                            ToastUtils.showShort("最多选5个")
                        }
                    }

                    // Unselecting resets status to 0 and repaints the chip gray, with no limit
                    // check.
                    1 -> {
                        activity.mSystemNoWordList[modelPosition].status =
                            0
                        findView<TextView>(R.id.tv_name).setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.black_60
                            )
                        )
                        findView<TextView>(R.id.tv_name).setBackground(
                            ContextCompat.getDrawable(
                                activity,
                                R.drawable.shape_gray_6dp
                            )
                        )
                    }

                    else -> {}
                }
            }
        }
        // Positions in this list must match the adapter order, because the click handler indexes
        // it by modelPosition.
        noWordAdapter!!.models = activity.mSystemNoWordList
        val flowManager2 = SearchFlowLayoutManager(10, 20, 20)
        v.findViewById<RecyclerView>(R.id.rv_list_two)!!.setLayoutManager(flowManager2)

    }
}
