/*
 * Shows a speed popup in one of two modes chosen by setType: type 1 shows a seek bar for a
 * constant speed, and type 2 shows a horizontal list of curve presets. setBottomPopup reads the
 * current layer's speed into both the seek bar and the speed field. Each finished drag applies the
 * new speed through the composition manager. Close writes the saved speed back, while confirm
 * keeps the change. Curve clicks reach the listener given to setOnClickCurveSpeedListener through
 * the adapter.
 */
package com.lansosdk.edit.popwindow;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansosdk.edit.activity.EditVideoOperateActivity;
import com.lansosdk.edit.adapter.EditMyVariableSpeedCurveAdapter;
import com.lansosdk.edit.base.EditBasePopupWindow;
import com.lansosdk.edit.bean.EditClipBean;
import com.lansosdk.edit.widget.CustomSeekBar;
import com.lansosdk.videoeditor.R;

import java.util.ArrayList;
import java.util.List;

//变速控制 自定义卡尺
public class EditVariableSpeedAdjustPopupWindow extends EditBasePopupWindow {
    /**
     * Set to true after the first finished drag.
     */
    private boolean hasChange = false;
    private int type = 1;//1为常规变速 2为曲线变速

    private List<EditClipBean> curves = new ArrayList<>();
    public EditMyVariableSpeedCurveAdapter variableSpeedCurveAdapter;
    private EditMyVariableSpeedCurveAdapter.OnClickCurveSpeedListener onClickCurveSpeedListener;

    private String[] title;
    private TextView tv_title;
    private CustomSeekBar seekBar;
    private RecyclerView recyclerView;
    private ImageView confirm, close;

    public EditVariableSpeedAdjustPopupWindow(View view, int widith, int height, Activity activity) {
        super(view, widith, height, activity);
        // curves is filled first because the adapter below is built from it.
        initData();
        seekBar = view.findViewById(R.id.seek_bar_speed);
        recyclerView = view.findViewById(R.id.variable_speed_curve_recycle);
        confirm = view.findViewById(R.id.iv_confirm);
        close = view.findViewById(R.id.iv_close);
        tv_title = view.findViewById(R.id.iv_title);
        // The title is chosen here, while type still holds its initial value 1; setType updates it
        // when the mode changes.
        tv_title.setText(type == 1 ? "常规变速" : "曲线变速");
        variableSpeedCurveAdapter = new EditMyVariableSpeedCurveAdapter(activity, curves);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(variableSpeedCurveAdapter);
        confirm.setOnClickListener(view1 -> dismiss());
        // In type 1, closing restores the speed read when the popup was shown, undoing any seek
        // bar changes.
        close.setOnClickListener(view1 -> {
            if (type == 1) {
                EditVideoOperateActivity.getCompositionManager().getCurrentLayer().setVideoSpeed(speed);
            }
            dismiss();
        });
        seekBar.setOnProgressListener(new CustomSeekBar.onProgressListener() {
            @Override
            public void onChangeStart(float progress) {

            }

            @Override
            public void onProgressChange(float progress) {

            }

            @Override
            public void onChangeEnd(float progress) {
                // Only the end of a drag applies a speed; the start and intermediate changes are
                // ignored.
                EditVideoOperateActivity.getCompositionManager().setVideoSpeed(progress);
                if(!hasChange){
                    hasChange = true;
                }
            }
        });
    }

    /**
     * Stored here and handed straight to the adapter, which reports the clicked curve.
     */
    public void setOnClickCurveSpeedListener(EditMyVariableSpeedCurveAdapter.OnClickCurveSpeedListener onClickCurveSpeedListener){
        this.onClickCurveSpeedListener = onClickCurveSpeedListener;
        variableSpeedCurveAdapter.setOnClickCurveSpeedListener(onClickCurveSpeedListener);
    }

    /**
     * Speed of the current layer when the popup was last shown in type 1; close writes it back.
     */
    private float speed;
    @Override
    public void setBottomPopup(View layoutResID) {
        super.setBottomPopup(layoutResID);
        // setType must run before showing; in type 2 the speed is not read, so close leaves the
        // layer's speed alone.
        if(type==1){
            speed= EditVideoOperateActivity.getCompositionManager().getCurrentLayer().getVideoSpeed();
            seekBar.setCurrentValue(speed);
        }
    }

    public void setType(int type){
        this.type = type;
        tv_title.setText(type == 1 ? "常规变速" : "曲线变速");
        // Only one control is visible at a time; any value other than 1 is treated as curve mode.
        if(type==1){
            seekBar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else{
            seekBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        // The string array needs at least seven entries; entry 0 goes with the "none" icon and the
        // rest with six curve icons, all unselected.
        title = activity.getResources().getStringArray(R.array.edit_curve_variable_speed_title);
        curves.add(new EditClipBean(R.drawable.icon_var_speed_none, title[0], false));
        curves.add(new EditClipBean(R.drawable.icon_var_speed_curve1, title[1], false));
        curves.add(new EditClipBean(R.drawable.icon_var_speed_curve2, title[2], false));
        curves.add(new EditClipBean(R.drawable.icon_var_speed_curve3, title[3], false));
        curves.add(new EditClipBean(R.drawable.icon_var_speed_curve4, title[4], false));
        curves.add(new EditClipBean(R.drawable.icon_var_speed_curve5, title[5], false));
        curves.add(new EditClipBean(R.drawable.icon_var_speed_curve6, title[6], false));
    }
}
