/*
 * Speed-change picker popup for the editing player. Confirm and close both only dismiss it, and
 * each option row inflates a fresh adjust popup on every tap. The normal row opens that popup in
 * mode 1 at 120dp tall. The curve row opens it in mode 2 at 150dp and listens for curve taps, and
 * an edit tap on index 2 or higher opens a 280dp curve editor bound to the same player. Every
 * child popup casts the host activity to EditVideoOperateActivity, so this popup must only be
 * created from that activity.
 */
package com.lansosdk.edit.popwindow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansosdk.edit.activity.EditVideoOperateActivity;
import com.lansosdk.edit.adapter.EditMyVariableSpeedCurveAdapter;
import com.lansosdk.edit.base.EditBasePopupWindow;
import com.lansosdk.edit.utils.EditMeasureUtil;
import com.lansosdk.videoeditor.LSOEditPlayer;
import com.lansosdk.videoeditor.R;

public class EditVariableSpeedPopupwindow extends EditBasePopupWindow{

    private ImageView ivConfirm;
    private ImageView ivClose;
    private TextView tv_title;
    private LinearLayout variableSpeedNormal;//普通
    private LinearLayout variableSpeedCurve;//曲线
    /**
     * Holds the most recently opened curve editor; each edit tap replaces it with a new instance
     * rather than reusing the old one.
     */
    private EditVarSpeedCurveEditPopupWindow EditVarSpeedCurveEditPopupWindow;
    /**
     * Handed on to the curve editor so it works on the video being edited; this popup never calls
     * the player itself.
     */
    private LSOEditPlayer mCompositionView;

    public EditVariableSpeedPopupwindow(View view, int width, int height, Activity activity, LSOEditPlayer mCompositionView) {
        super(view, width, height, activity);
        this.mCompositionView = mCompositionView;
        initView(view);
    }

    private void initView(View view) {
        ivConfirm = view.findViewById(R.id.iv_confirm);
        ivClose = view.findViewById(R.id.iv_close);
        // The title is looked up under the iv_title id but used as a TextView, so the layout must
        // put that id on a TextView.
        tv_title=view.findViewById(R.id.iv_title);
        tv_title.setText("变速");

        variableSpeedNormal = view.findViewById(R.id.variable_speed_normal);
        variableSpeedCurve = view.findViewById(R.id.variable_speed_curve);

        ivConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        variableSpeedNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LayoutInflater layoutInflater = activity.getLayoutInflater();
                View popupView = layoutInflater.inflate(R.layout.edit_popupwindow_variable_speed_adjust, null);
                // A new adjust popup is built on every tap, so nothing chosen on a previous visit
                // is kept; the cast below throws ClassCastException if the activity is not
                // EditVideoOperateActivity.
                EditVariableSpeedAdjustPopupWindow EditVariableSpeedAdjustPopupWindow = new EditVariableSpeedAdjustPopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, EditMeasureUtil.dip2px(activity,120), activity);
                EditVariableSpeedAdjustPopupWindow.cancelEnable(true);
                EditVariableSpeedAdjustPopupWindow.setType(1);
                EditVariableSpeedAdjustPopupWindow.setBottomPopup(((EditVideoOperateActivity) activity).getRvVideoOperate());

            }
        });

        variableSpeedCurve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater layoutInflater = activity.getLayoutInflater();
                View popupView = layoutInflater.inflate(R.layout.edit_popupwindow_variable_speed_adjust, null);
                EditVariableSpeedAdjustPopupWindow EditVariableSpeedAdjustPopupWindow = new EditVariableSpeedAdjustPopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, EditMeasureUtil.dip2px(activity,150), activity);
                EditVariableSpeedAdjustPopupWindow.cancelEnable(true);
                EditVariableSpeedAdjustPopupWindow.setType(2);
                EditVariableSpeedAdjustPopupWindow.setBottomPopup(((EditVideoOperateActivity) activity).getRvVideoOperate());

                // The adapter reports curve taps through this listener: a plain tap only refreshes
                // the chosen item, while an edit tap may open the editor.
                EditVariableSpeedAdjustPopupWindow.setOnClickCurveSpeedListener(new EditMyVariableSpeedCurveAdapter.OnClickCurveSpeedListener() {
                    @Override
                    public void onClickCurve(int index) {
                        EditVariableSpeedAdjustPopupWindow.variableSpeedCurveAdapter.refreshItem(index);
                    }

                    @Override
                    public void onClickCurveEdit(int index) {
                        // Edit taps on index 0 or 1 stop here; index 3, for example, passes on and
                        // opens the editor for curve 3.
                        if(index<2){//点击自定义才弹出
                            return;
                        }
                        LayoutInflater layoutInflater = activity.getLayoutInflater();
                        View popupView = layoutInflater.inflate(R.layout.edit_popupwindow_var_speed_curve_edit, null);
                        // The editor gets the tapped index and the player, so it edits that
                        // particular curve against the current video.
                        EditVarSpeedCurveEditPopupWindow=new EditVarSpeedCurveEditPopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, EditMeasureUtil.dip2px(activity,280), activity,index,mCompositionView);
                        EditVarSpeedCurveEditPopupWindow.loadAndShow(((EditVideoOperateActivity) activity).getRvVideoOperate());
                        // Unlike the adjust popups, which pass true, the curve editor is given
                        // false.
                        EditVarSpeedCurveEditPopupWindow.cancelEnable(false);
                    }
                });
            }
        });
    }
}
