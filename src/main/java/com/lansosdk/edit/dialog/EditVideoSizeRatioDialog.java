/*
 * Offers nine aspect-ratio choices as EditRatioView tiles and reports the one the user picks. Each
 * tile shows a label and a ratio preview. Tapping an unchecked tile clears every tile through
 * cancelCheck, checks the tapped one and passes its ratio terms and LSORatioType to the optional
 * OnCheckVideoRatioListener. Tapping the checked tile only unchecks it and sends no callback, so
 * at most one tile is checked at a time and none is possible. The back button only dismisses.
 */
package com.lansosdk.edit.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.lansosdk.box.LSORatioType;
import com.lansosdk.edit.base.EditBaseDialog;
import com.lansosdk.edit.widget.EditRatioView;
import com.lansosdk.videoeditor.R;

/**
 * 修改画布尺寸
 */
public class EditVideoSizeRatioDialog extends EditBaseDialog {
    /**
     * One tile per ratio. All nine must be listed in cancelCheck for the single-selection rule to
     * hold.
     */
    EditRatioView original;
    EditRatioView size9_16;
    EditRatioView size16_9;
    EditRatioView size1_1;
    EditRatioView size3_4;
    EditRatioView size4_3;
    EditRatioView size2_1;
    EditRatioView size235_1;
    EditRatioView size185_1;

    ImageView back;
    /**
     * Optional. Every tap handler tests it for null, so without a listener the tiles still toggle
     * but report nothing.
     */
    private OnCheckVideoRatioListener onCheckVideoRatioListener;

    public EditVideoSizeRatioDialog(Activity activity, boolean isFull , int animal) {
        super(activity, isFull , animal);
        initView();
        back = findViewById(R.id.video_size_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });
    }

    private void initView() {
        original = findViewById(R.id.video_size_original);
        size9_16 = findViewById(R.id.video_size_9_16);
        size16_9 = findViewById(R.id.video_size_16_9);
        size1_1 = findViewById(R.id.video_size_1_1);
        size4_3 = findViewById(R.id.video_size_4_3);
        size2_1 = findViewById(R.id.video_size_2_1);
        size3_4 = findViewById(R.id.video_size_3_4);
        size235_1 = findViewById(R.id.video_size_2_35_1);
        size185_1 = findViewById(R.id.video_size_1_85_1);

        // The original tile is labelled "无" and previews 3:4, but it reports -1 and -1 with
        // RATIO_ORIGINAL rather than real terms. A listener must therefore branch on the type
        // instead of dividing the two numbers.
        original.setContent("无");
        original.setRatio(3, 4);
        original.setIcon(null,null);
        original.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap on the checked tile unchecks it and sends no callback, which leaves
                // no ratio selected.
                if (original.isCheck()) {
                    original.setCheck(false);
                } else {
                    // Clears every tile before this one is checked, so only one stays checked.
                    cancelCheck();
                    original.setCheck(true);
                    if (onCheckVideoRatioListener != null) {
                        onCheckVideoRatioListener.onCheckRatio(-1, -1,LSORatioType.RATIO_ORIGINAL);
                    }
                }
            }
        });
        size9_16.setContent("9:16");
        size9_16.setRatio(9, 16);
        size9_16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (size9_16.isCheck()) {
                    size9_16.setCheck(false);
                } else {
                    cancelCheck();
                    size9_16.setCheck(true);
                    // Passes the ratio as its two terms, width first: 9 and 16 here.
                    if (onCheckVideoRatioListener != null) {
                        onCheckVideoRatioListener.onCheckRatio(9, 16,LSORatioType.RATIO_9_16);
                    }
                }
            }
        });
        size16_9.setContent("16:9");
        size16_9.setRatio(16,9);
        size16_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (size16_9.isCheck()) {
                    size16_9.setCheck(false);
                } else {
                    cancelCheck();
                    size16_9.setCheck(true);
                    if (onCheckVideoRatioListener != null) {
                        onCheckVideoRatioListener.onCheckRatio(16, 9,LSORatioType.RATIO_16_9);
                    }
                }
            }
        });
        size1_1.setContent("1:1");
        size1_1.setRatio(1, 1);
        size1_1.setIcon(null,null);
        size1_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (size1_1.isCheck()) {
                    size1_1.setCheck(false);
                } else {
                    cancelCheck();
                    size1_1.setCheck(true);
                    if (onCheckVideoRatioListener != null) {
                        onCheckVideoRatioListener.onCheckRatio(1, 1,LSORatioType.RATIO_1_1);
                    }
                }
            }
        });
        size4_3.setContent("4:3");
        size4_3.setRatio(4, 3);
        size4_3.setIcon(null,null);
        size4_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (size4_3.isCheck()) {
                    size4_3.setCheck(false);
                } else {
                    cancelCheck();
                    size4_3.setCheck(true);
                    if (onCheckVideoRatioListener != null) {
                        onCheckVideoRatioListener.onCheckRatio(4, 3,LSORatioType.RATIO_4_3);
                    }
                }
            }
        });
        size2_1.setContent("2:1");
        size2_1.setRatio(2, 1);
        size2_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (size2_1.isCheck()) {
                    size2_1.setCheck(false);
                } else {
                    cancelCheck();
                    size2_1.setCheck(true);
                    if (onCheckVideoRatioListener != null) {
                        onCheckVideoRatioListener.onCheckRatio(2, 1,LSORatioType.RATIO_2_1);
                    }
                }
            }
        });
        size3_4.setContent("3:4");
        size3_4.setRatio(3, 4);
        size3_4.setIcon(null,null);
        size3_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (size3_4.isCheck()) {
                    size3_4.setCheck(false);
                } else {
                    cancelCheck();
                    size3_4.setCheck(true);
                    if (onCheckVideoRatioListener != null) {
                        onCheckVideoRatioListener.onCheckRatio(3, 4,LSORatioType.RATIO_3_4);
                    }
                }
            }
        });
        size235_1.setContent("2.35:1");
        // Fractional ratios are passed as floats. 2.35 against 1 means a width 2.35 times the
        // height.
        size235_1.setRatio(2.35f, 1);
        size235_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (size235_1.isCheck()) {
                    size235_1.setCheck(false);
                } else {
                    cancelCheck();
                    size235_1.setCheck(true);
                    if (onCheckVideoRatioListener != null) {
                        onCheckVideoRatioListener.onCheckRatio(2.35f, 1,LSORatioType.RATIO_235_1);
                    }
                }
            }
        });
        size185_1.setContent("1.85:1");
        size185_1.setRatio(1.85f, 1);
        size185_1.setIcon(null,null);
        size185_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (size185_1.isCheck()) {
                    size185_1.setCheck(false);
                } else {
                    cancelCheck();
                    size185_1.setCheck(true);
                    if (onCheckVideoRatioListener != null) {
                        onCheckVideoRatioListener.onCheckRatio(1.85f, 1,LSORatioType.RATIO_185_1);
                    }
                }
            }
        });
    }

    /**
     * Unchecks every tile that is checked, and the isCheck test skips needless setCheck calls. It
     * is called only from the tap handlers, just before a new tile is checked.
     */
    private void cancelCheck(){
        if (original.isCheck()) {
            original.setCheck(false);
        }
        if(size9_16.isCheck()){
            size9_16.setCheck(false);
        }
        if(size16_9.isCheck()){
            size16_9.setCheck(false);
        }
        if(size1_1.isCheck()){
            size1_1.setCheck(false);
        }
        if(size4_3.isCheck()){
            size4_3.setCheck(false);
        }
        if(size2_1.isCheck()){
            size2_1.setCheck(false);
        }
        if(size235_1.isCheck()){
            size235_1.setCheck(false);
        }
        if(size3_4.isCheck()){
            size3_4.setCheck(false);
        }
        if(size185_1.isCheck()){
            size185_1.setCheck(false);
        }


    }
    /**
     * Replaces any earlier listener. Passing null turns the callbacks off.
     */
    public void setOnCheckVideoRatioListener(OnCheckVideoRatioListener onCheckVideoRatioListener) {
        this.onCheckVideoRatioListener = onCheckVideoRatioListener;
    }

    /**
     * Receives the chosen ratio. widthPercent and heightPercent carry the ratio's terms, not
     * percentages: for example 16 and 9, or 2.35 and 1. Both are -1 for the original option.
     */
    public interface OnCheckVideoRatioListener {
        /**
         * 返回选中的比例
         *
         * @param widthPercent  宽度百分比
         * @param heightPercent 高度百分比
         */
        void onCheckRatio(float widthPercent, float heightPercent,LSORatioType type);
    }
}
