/*
 * Edits seven colour adjustments of one LSOLayer through a horizontal list of adjustment items and
 * one shared seek bar. setmVideoLayer fills the list from the layer's current values and selects
 * the first item. Tapping an item stores its title in mType and moves the seek bar to that item's
 * stored value, and every seek bar change goes to the layer setter whose title matches mType.
 * Reset and close both write 1 to all seven setters, close also dismisses, and confirm keeps the
 * values. Dismiss drops the layer and empties the list, so setmVideoLayer must run again before
 * each use.
 */
package com.lansosdk.edit.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritedex.base.jk.OnListener;
import com.pritedex.base.util.UIHelper;
import com.lansosdk.LanSongFilter.LanSongBrightnessFilter;
import com.lansosdk.box.LSOLayer;
import com.lansosdk.edit.adapter.EditMyAdjustAdapter;
import com.lansosdk.edit.base.EditBaseDialog;
import com.lansosdk.edit.bean.EditAdjustBean;
import com.lansosdk.edit.widget.CustomSeekBar;
import com.lansosdk.self.hlansong.activity.SpacesItemDecorationLR;
import com.lansosdk.videoeditor.R;

import java.util.ArrayList;
import java.util.List;

public class EditVideoAdjustDialog extends EditBaseDialog {
    private RecyclerView rvAdjust;
    private CustomSeekBar seekBarSpeed;
    private LSOLayer mVideoLayer;
    private EditMyAdjustAdapter mAdapter;
    private List<EditAdjustBean> mList;
    private ImageView iv_close;
    private ImageView iv_confirm;
    /**
     * Seven titles read from a string array. Indexes 0 to 6 map to brightness, contrast,
     * saturation, sharp, white balance, hue and exposure in the seek bar dispatch, in
     * setmVideoLayer and in resetPercent, so the array order and these three places must stay
     * aligned.
     */
    private String[]title;
    private TextView tv_title;
    private TextView tvReset;
    /**
     * Title of the selected item. The seek bar affects the layer only while this equals one of the
     * seven titles, and an empty value makes it affect nothing.
     */
    private String mType;
    private float speed =0.0f;
    private LanSongBrightnessFilter bridaTixBrightnessFilter;
    public EditVideoAdjustDialog(Activity context, boolean isFull, int animal) {
        super(context, isFull, animal);
        title = resources.getStringArray(R.array.edit_dialog_VideoAdjustDialog_titles);
        bridaTixBrightnessFilter =new LanSongBrightnessFilter();

        rvAdjust = findViewById(R.id.rv_adjust);
        seekBarSpeed = findViewById(R.id.seek_bar_filter);
        tvReset = findViewById(R.id.tv_reset);
        seekBarSpeed.setOnProgressListener(new CustomSeekBar.onProgressListener() {
            @Override
            public void onProgressChange(float progress) {
                // Matches the selected title against the array and passes the raw progress to that
                // filter. For example, with item 2 selected, moving the bar to 1.5 calls
                // setSaturationFilterPercent2X(1.5).
                speed =progress;
                if(!TextUtils.isEmpty(mType)){
                    if(mType.equals(title[0])){
                        mVideoLayer.setBrightnessPercent2X(speed);
                    }else if(mType.equals(title[1])){
                        mVideoLayer.setContrastFilterPercent2X(speed);
                    }else if(mType.equals(title[2])){
                        mVideoLayer.setSaturationFilterPercent2X(speed);
                    }else if(mType.equals(title[3])){
                        mVideoLayer.setSharpFilterPercent2X(speed);
                    }else if(mType.equals(title[4])){
                        mVideoLayer.setWhiteBalanceFilterPercent2X(speed);
                    }else if(mType.equals(title[5])){
                        mVideoLayer.setHueFilterPercent2X(speed);
                    }else if(mType.equals(title[6])){
                        mVideoLayer.setExposurePercent2X(speed);
                    }
                    for(EditAdjustBean item : mList){
                        if(mType.equals(item.getTitleName())){
                            item.setProgress(speed);
                        }
                    }
                }
            }

            @Override
            public void onChangeStart(float progress) {

            }

            @Override
            public void onChangeEnd(float progress) {

            }
        });
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cleared first so that, if setting the seek bar value reports a progress change,
                // no single filter is written before resetPercent sets all seven to 1.
                mType ="";
                seekBarSpeed.setCurrentValue(1.0f);

                resetPercent();
                //reset每一项
                for(EditAdjustBean bean : mList){
                    // Each item's stored value also goes back to 1, so selecting any item
                    // afterwards shows 1 on the seek bar.
                    bean.setProgress(1.0f);
                }
                //reset adapter

                mAdapter.refreshItem(0);

                // Selects the first item again to match the highlight refreshed above. The seek
                // bar already shows 1, which is now that item's value.
                mType = mList.get(0).getTitleName();
            }
        });

        //关闭时重置各项, 确定不改变
        iv_close = findViewById(R.id.iv_close);
        iv_confirm = findViewById(R.id.iv_confirm);
        tv_title = findViewById(R.id.iv_title);
        tv_title.setText("调节");
        // Writes 1 to all seven filters before dismissing, whatever values the layer had when the
        // dialog was opened.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetPercent();
                dismiss();
            }
        });
        // Leaves the layer with whatever values the seek bar last applied.
        iv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        initRv();
    }
    /**
     * Creates the list that setmVideoLayer later fills, so mList is never null once the
     * constructor has run.
     */
    private void initRv() {
        mList = new ArrayList<>();
        rvAdjust.setNestedScrollingEnabled(false);
        UIHelper.initRecyclerViewH(mActivity, rvAdjust);
        rvAdjust.addItemDecoration(new SpacesItemDecorationLR(20));
        mAdapter = new EditMyAdjustAdapter(mList);
        rvAdjust.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnListener<Integer>() {
            @Override
            public void onListen(Integer position) {
                EditAdjustBean bean = mList.get(position) ;
                mAdapter.refreshItem(position);
                mType = bean.getTitleName();
                seekBarSpeed.setCurrentValue(mList.get(position).getProgress());
            }
        });
    }
    /**
     * Needs a non-null layer. Clears the list and refills the seven items in title order, each
     * starting from the layer's current value, then selects item 0 and shows the brightness value
     * on the seek bar.
     */
    public void setmVideoLayer(LSOLayer mVideoLayer) {
        this.mVideoLayer = mVideoLayer;
        if(mList!=null){
            mList.clear();
        }
        mList.add(new EditAdjustBean(R.drawable.liangdu_true, R.drawable.liangdu_false, title[0],this.mVideoLayer.getBrightnessPercent2X()));
        mList.add(new EditAdjustBean(R.drawable.duibidu_true, R.drawable.duibidu_false, title[1], this.mVideoLayer.getContrastFilterPercent2X()));
        mList.add(new EditAdjustBean(R.drawable.paohedu_true, R.drawable.paohedu_false, title[2], this.mVideoLayer.getSaturationFilterPercent2X()));
        mList.add(new EditAdjustBean(R.drawable.sharpen_true, R.drawable.sharpen_false, title[3], this.mVideoLayer.getSharpFilterPercent2X()));
        mList.add(new EditAdjustBean(R.drawable.wendu_true, R.drawable.wendu_false, title[4], this.mVideoLayer.getWhiteBalanceFilterPercent2X()));
        mList.add(new EditAdjustBean(R.drawable.wendu_true, R.drawable.wendu_false, title[5], this.mVideoLayer.getHueFilterPercent2X()));
        mList.add(new EditAdjustBean(R.drawable.wendu_true, R.drawable.wendu_false, title[6], this.mVideoLayer.getExposurePercent2X()));
        mAdapter.replaceData(mList);
        mAdapter.refreshItem(0);
        seekBarSpeed.setCurrentValue(mVideoLayer.getBrightnessPercent2X());
        mType = mList.get(0).getTitleName();
    }
    /**
     * 1 is the value every reset path writes to all seven filters.
     */
    private void resetPercent(){
        mVideoLayer.setBrightnessPercent2X(1);
        mVideoLayer.setContrastFilterPercent2X(1);
        mVideoLayer.setSaturationFilterPercent2X(1);
        mVideoLayer.setSharpFilterPercent2X(1);
        mVideoLayer.setWhiteBalanceFilterPercent2X(1);
        mVideoLayer.setHueFilterPercent2X(1);
        mVideoLayer.setExposurePercent2X(1);
    }
    private void resume(){
        mVideoLayer.setBrightnessPercent2X(mList.get(0).getProgress());
        mVideoLayer.setContrastFilterPercent2X(mList.get(1).getProgress());
        mVideoLayer.setSaturationFilterPercent2X(mList.get(2).getProgress());
        mVideoLayer.setSharpFilterPercent2X(mList.get(3).getProgress());
        mVideoLayer.setWhiteBalanceFilterPercent2X(mList.get(4).getProgress());
        mVideoLayer.setHueFilterPercent2X(mList.get(5).getProgress());
        mVideoLayer.setExposurePercent2X(mList.get(6).getProgress());
    }

    /**
     * After this the dialog holds no layer and no items, so the seek bar and reset handlers need
     * setmVideoLayer to be called again before the next use.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        mVideoLayer =null;
        mList.clear();
    }
}
