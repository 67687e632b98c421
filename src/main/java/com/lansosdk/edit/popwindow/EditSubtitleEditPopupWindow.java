/*
 * Provides the subtitle editing popup: a vertical list of subtitle items, a color palette, and a
 * start-time slider panel that replaces the text panel while one item is being timed. setBeanList
 * must be called before use, because it creates the list adapter that the color picker and delete
 * button act on. Item taps, slider moves and deletions change the caller's EditWordsBean list
 * directly. The close and confirm buttons first leave the slider panel, and only when it is hidden
 * do they report to OnSubtitleEditListener and dismiss.
 */
package com.lansosdk.edit.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritedex.base.jk.OnListener;
import com.lansosdk.edit.activity.EditVideoOperateActivity;
import com.lansosdk.edit.adapter.EditMySubTitleEditAdapter;
import com.lansosdk.edit.adapter.EditMySubTitleEditColorAdapter;
import com.lansosdk.edit.base.EditBasePopupWindow;
import com.lansosdk.edit.bean.EditWordsBean;
import com.lansosdk.edit.widget.CustomSeekBar;
import com.lansosdk.videoeditor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑字幕弹窗
 */
public class EditSubtitleEditPopupWindow extends EditBasePopupWindow {

    /**
     * Replaced by the caller's own list in setBeanList, so removals and start-time edits here are
     * made on that list.
     */
    private List<EditWordsBean> beanList = new ArrayList<>();

    /**
     * Last color picked from the palette and passed to OnConfirm; it stays 0 when no color was
     * picked.
     */
    private int textColor = 0;

    private CustomSeekBar timeSeekBar;

    /**
     * Not read or written by any code in this class.
     */
    private float[] bgTimes;

    private OnSubtitleEditListener onSubtitleEditListener;

    /**
     * Palette shown by the color adapter, whose item clicks pass one of these ints back.
     */
    private int[] colors = new int[]{
            Color.parseColor("#494949"), Color.parseColor("#ffffff"), Color.parseColor("#eacd72"), Color.parseColor("#c51e39"),
            Color.parseColor("#4ffdff"), Color.parseColor("#5baacd"), Color.parseColor("#3094b3"), Color.parseColor("#398fde"),
            Color.parseColor("#3964b4"), Color.parseColor("#e7cb2a"), Color.parseColor("#222222"), Color.parseColor("#a5b261"),
            Color.parseColor("#8aa420"), Color.parseColor("#31b070"), Color.parseColor("#1b7d53"), Color.parseColor("#fbb7cc"),
            Color.parseColor("#f15d8a"), Color.parseColor("#c55399"), Color.parseColor("#6f389f"), Color.parseColor("#195170"),
            Color.parseColor("#1d2088"), Color.parseColor("#7e9a0b"), Color.parseColor("#68019e"), Color.parseColor("#31004a")};

    private ImageView delete;
    private ImageView confirm;
    private ImageView cancel;
    private RecyclerView subtitleRecyclerView;
    private RecyclerView subtitleColorRecyclerView;
    private LinearLayout text_model_ll;
    private LinearLayout startTime_ll;

    private EditMySubTitleEditAdapter subtitleEditAdapter;
    private EditMySubTitleEditColorAdapter subtitleEditColorAdapter;

    public EditSubtitleEditPopupWindow(View contentView, int width, int height, Activity context) {
        super(contentView, width, height, context);
        setTouchable(true);
        delete = contentView.findViewById(R.id.subtitle_edit_delete_img);
        confirm = contentView.findViewById(R.id.subtitle_edit_iv_confirm);
        cancel = contentView.findViewById(R.id.subtitle_edit_iv_close);
        subtitleRecyclerView = contentView.findViewById(R.id.subtitle_edit_recyclerview);
        subtitleColorRecyclerView = contentView.findViewById(R.id.text_edit_color_recyclerview);
        timeSeekBar = contentView.findViewById(R.id.subtitle_edit_startTime_seekbar);
        text_model_ll = contentView.findViewById(R.id.subtitle_text_model_ll);
        startTime_ll = contentView.findViewById(R.id.subtitle_edit_startTime_ll);
        subtitleEditColorAdapter = new EditMySubTitleEditColorAdapter(context, colors);
        subtitleEditColorAdapter.setOnItemClickListener(new OnListener<Integer>() {
            @Override
            public void onListen(Integer color) {
                // A pick before setBeanList has created the list adapter is ignored and does not
                // update textColor.
                if (subtitleEditAdapter != null) {
                    subtitleEditAdapter.setTextColor(color);
                    subtitleEditAdapter.notifyDataSetChanged();
                    textColor = color;
                }
            }
        });
        subtitleColorRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        subtitleColorRecyclerView.setAdapter(subtitleEditColorAdapter);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Walks backwards so removing index i does not shift items that have not been
                // checked yet.
                for (int i = beanList.size() - 1; i >= 0; i--) {
                    if (beanList.get(i).isCheck()) {
                        beanList.remove(i);
                    }
                }
                subtitleEditAdapter.notifyDataSetChanged();
                // Always returns to the text panel, since the item being timed may have just been
                // removed.
                text_model_ll.setVisibility(View.VISIBLE);
                startTime_ll.setVisibility(View.GONE);
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the slider panel open, confirm only closes it; the slider has already saved
                // the time in onChangeEnd.
                if (startTime_ll.getVisibility() == View.VISIBLE) {
                    text_model_ll.setVisibility(View.VISIBLE);
                    startTime_ll.setVisibility(View.GONE);
                } else {
                    text_model_ll.setVisibility(View.VISIBLE);
                    startTime_ll.setVisibility(View.GONE);
                    onSubtitleEditListener.OnConfirm(textColor);
                    dismiss();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel also just closes the slider panel first; a time already saved by the
                // slider is kept, because cancelling does not undo list changes.
                if (startTime_ll.getVisibility() == View.VISIBLE) {
                    text_model_ll.setVisibility(View.VISIBLE);
                    startTime_ll.setVisibility(View.GONE);
                } else {
                    onSubtitleEditListener.OnCancel();
                    dismiss();
                }
            }
        });
    }

    /**
     * Binds the list to a new adapter and sets the item-tap handler that opens the start-time
     * slider for that item.
     */
    public void setBeanList(List<EditWordsBean> beanList) {
        this.beanList = beanList;
        setFocusable(true);
        subtitleEditAdapter = new EditMySubTitleEditAdapter(activity, this.beanList);
        subtitleRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        subtitleRecyclerView.setAdapter(subtitleEditAdapter);
        subtitleEditAdapter.setOnItemClickListener(new OnListener<Integer>() {
            @Override
            public void onListen(Integer position) {
                // Taps are ignored while the slider panel is open, so only one item is timed at a
                // time.
                if (startTime_ll.getVisibility() == View.GONE) {
                    text_model_ll.setVisibility(View.GONE);
                    startTime_ll.setVisibility(View.VISIBLE);

                    // 微秒换算为秒，保留一位小数
                    float min = position != 0 && position < beanList.size() ?
                            Math.round(beanList.get(position - 1).bgTime / 100 / 1000) * 1.0f / 10 : 0f;
                    // The upper bound is the next item's start, rounded the same way. For the last
                    // item it is the player's total duration, which is not rounded.
                    float max = (position + 1 < beanList.size() ?
                            (float) Math.round(beanList.get(position + 1).bgTime / 100 / 1000) :
                            (float) (((EditVideoOperateActivity) activity).getEditPlayer().getDurationUs() / 100 / 1000)) * 1.0f / 10;
                    timeSeekBar.setRangeValue(min, max);
                    timeSeekBar.setCurrentValue(Math.round(beanList.get(position).bgTime / 1000 / 100) * 1.0f / 10);
                    // Each tap installs a new listener bound to that position, replacing the
                    // previous one.
                    timeSeekBar.setOnProgressListener(new CustomSeekBar.onProgressListener() {
                        @Override
                        public void onProgressChange(float currentValue) {
                        }

                        @Override
                        public void onChangeEnd(float currentValue) {
                            //滑动结束，更新起始时间（秒转微秒）
                            beanList.get(position).bgTime = currentValue * 1000 * 1000;
                            subtitleEditAdapter.notifyItemChanged(position);
                        }

                        @Override
                        public void onChangeStart(float value) {

                        }
                    });
                }
            }
        });
    }

    public void setOnSubtitleEditListener(OnSubtitleEditListener onSubtitleEditListener) {
        this.onSubtitleEditListener = onSubtitleEditListener;
    }

    public interface OnSubtitleEditListener {
        void OnConfirm(int textColor);

        void OnCancel();
    }

}
