/*
 * Builds a popup panel for adjusting one selected timeline item: its opacity, its position on a
 * nine-cell grid, and small arrow nudges. setTotalLayer must be called before the popup is used,
 * because it picks which layer object the controls act on and captures its start time and display
 * duration. Only a type 1001 item fills lsoLayer, so the opacity and position controls do nothing
 * for other types. Confirm reports the captured timing to the registered listener and then calls
 * dismiss. dismiss clears every layer reference, so later control events do nothing until
 * setTotalLayer is called again.
 */
package com.lansosdk.edit.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansosdk.box.LSOAudioLayer;
import com.lansosdk.box.LSOEffect;
import com.lansosdk.box.LSOLayer;
import com.lansosdk.box.LSOLayerPosition;
import com.lansosdk.edit.base.EditBasePopupWindow;
import com.lansosdk.edit.widget.CustomSeekBar;
import com.lansosdk.edit.widget.EditNinePositionView;
import com.lansosdk.edit.widget.EditTotalLayer;
import com.lansosdk.videoeditor.R;

public class EditAdjustAttributePopupWindow extends EditBasePopupWindow {

    // 找出具有透明度设置功能的控件
    private CustomSeekBar transparencySeekBar;
    private TextView tv_title;
    private TextView tv_base;
    private TextView tv_position;
    private RelativeLayout rv_base;
    private RelativeLayout rv_position;
    // 位置调整部分
    private ImageView upDirection;
    private ImageView downDirection;
    private ImageView leftDirection;
    private ImageView rightDirection;
    private ImageView confirm;
    private ImageView cancel;
    private EditNinePositionView positionView;
    private EditTotalLayer editTotalLayer;
    // 当前水印层
    private LSOLayer lsoLayer;
    /**
     * Set only by setTotalLayer for types 1002 and 1003 and cleared in dismiss; none of the
     * controls in this class read them.
     */
    private LSOAudioLayer lsoAudioLayer;
    private LSOEffect lsoEffect;
    /**
     * Copied from the selected item in setTotalLayer. dismiss does not reset them, so a later
     * setTotalLayer with an unknown type keeps the previous item's values.
     */
    private long startTime = 0;
    private long duration = 0;
    /**
     * Nothing in this class assigns this field after it is declared, so OnTimeChange always
     * receives false here.
     */
    private boolean isLoop = false;

    /**
     * Every view id looked up below must exist in contentView. A missing id leaves a null field,
     * and setting its listener then throws.
     */
    public EditAdjustAttributePopupWindow(View contentView, int width,
                                          int height,
                                          Activity context) {
        // 设置contentView
        super(contentView, width, height, context);

        // 查找控件
        transparencySeekBar = (CustomSeekBar) contentView
                .findViewById(R.id.adjust_attribute_transparent_seekbar);
        tv_title = contentView.findViewById(R.id.iv_title);
        tv_base = contentView.findViewById(R.id.adjust_attribute_base_tv);
        tv_position = contentView.findViewById(R.id.adjust_attribute_position_tv);
        rv_base = contentView.findViewById(R.id.adjust_attribute_base_rv);
        rv_position = contentView.findViewById(R.id.adjust_attribute_position_rv);

        upDirection = (ImageView) contentView
                .findViewById(R.id.adjust_attribute_up_direction);
        downDirection = (ImageView) contentView
                .findViewById(R.id.adjust_attribute_down_direction);
        leftDirection = (ImageView) contentView
                .findViewById(R.id.adjust_attribute_left_direction);
        rightDirection = (ImageView) contentView
                .findViewById(R.id.adjust_attribute_right_direction);
        confirm = (ImageView) contentView
                .findViewById(R.id.iv_confirm);
        cancel = (ImageView) contentView
                .findViewById(R.id.iv_close);

        positionView = (EditNinePositionView) contentView
                .findViewById(R.id.ninePositon_view);

        // The two tabs work as a toggle: the active tab gets the lighter text color and its panel,
        // and the other panel is set to GONE.
        tv_base.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                tv_base.setTextColor(Color.parseColor("#F8F8F8"));
                tv_position.setTextColor(Color.parseColor("#434343"));
                rv_base.setVisibility(View.VISIBLE);
                rv_position.setVisibility(View.GONE);
            }
        });

        tv_position.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                tv_base.setTextColor(Color.parseColor("#434343"));
                tv_position.setTextColor(Color.parseColor("#F8F8F8"));
                rv_base.setVisibility(View.GONE);
                rv_position.setVisibility(View.VISIBLE);
            }
        });

        // Only onProgressChange does anything, so opacity follows the bar live while it is
        // dragged.
        transparencySeekBar
                .setOnProgressListener(new CustomSeekBar.onProgressListener() {

                    @Override
                    public void onProgressChange(float progress) {
                        if (lsoLayer != null) {
                            // The progress is divided by 100, so a progress of 50 sets the opacity
                            // percent to 0.5. The call is skipped until a type 1001 item has been
                            // selected.
                            lsoLayer.setOpacityPercent(progress / 100.0f);
                        }

                    }

                    @Override
                    public void onChangeStart(float progress) {

                    }

                    @Override
                    public void onChangeEnd(float progress) {

                    }
                });
        // Grid clicks snap the layer to one of the preset LSOLayerPosition anchors instead of
        // setting coordinates.
        positionView.setOnClickPosition(new EditNinePositionView.onClickPosition() {

            @Override
            public void onClickPos(int index) {
                if (lsoLayer == null) {
                    return;
                }
                // Indexes run row by row across a 3x3 grid: 0 to 2 are the top row, 3 to 5 the
                // middle row, and 6 to 8 the bottom row, with 4 at the center. Any other index is
                // ignored.
                switch (index) {
                    case 0:
                        lsoLayer.setPosition(LSOLayerPosition.LEFT_TOP);
                        break;
                    case 1:
                        lsoLayer.setPosition(LSOLayerPosition.TOP);
                        break;
                    case 2:
                        lsoLayer.setPosition(LSOLayerPosition.RIGHT_TOP);
                        break;
                    case 3:
                        lsoLayer.setPosition(LSOLayerPosition.LEFT);
                        break;
                    case 4:
                        lsoLayer.setPosition(LSOLayerPosition.CENTER);
                        break;
                    case 5:
                        lsoLayer.setPosition(LSOLayerPosition.RIGHT);
                        break;
                    case 6:
                        lsoLayer.setPosition(LSOLayerPosition.LEFT_BOTTOM);
                        break;
                    case 7:
                        lsoLayer.setPosition(LSOLayerPosition.BOTTOM);
                        break;
                    case 8:
                        lsoLayer.setPosition(LSOLayerPosition.RIGHT_BOTTOM);
                        break;
                    default:
                        break;
                }
            }
        });
        // Each arrow shifts the layer by 3.0 along one axis, starting from its current position,
        // so repeated taps add up.
        upDirection.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (lsoLayer != null) {
                    // Up subtracts from Y, so a layer at Y 100 moves to 97. This means Y grows
                    // downward.
                    lsoLayer.setPosition(lsoLayer.getPositionX(), lsoLayer.getPositionY() - 3.0f);
                }
            }
        });

        downDirection.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (lsoLayer != null) {
                    lsoLayer.setPosition(lsoLayer.getPositionX(), lsoLayer.getPositionY() + 3.0f);
                }
            }
        });
        leftDirection.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (lsoLayer != null) {
                    lsoLayer.setPosition(lsoLayer.getPositionX() - 3.0f, lsoLayer.getPositionY());
                }
            }
        });

        rightDirection.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (lsoLayer != null) {
                    lsoLayer.setPosition(lsoLayer.getPositionX() + 3.0f, lsoLayer.getPositionY());
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener must run before dismiss. dismiss sets editTotalLayer to null, and
                // calling it first would pass null to OnTimeChange.
                if (onLayerDisplayTimeChangeListener != null) {
                    onLayerDisplayTimeChangeListener.OnTimeChange(editTotalLayer,startTime, duration,isLoop);
                }
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel skips the listener, so opacity and position changes already applied stay
                // on the layer; only the timing report is left out.
                dismiss();
            }
        });
    }

    /**
     * layer must not be null, because getType is called on it immediately. editTotalLayer is
     * stored before the switch, so even an unknown type is still reported on confirm.
     */
    public void setTotalLayer(EditTotalLayer layer) {
        editTotalLayer = layer;
        // 1001 selects a visual layer, which the opacity and position controls use. 1002 selects
        // an audio layer and 1003 an effect; both only supply timing.
        switch (layer.getType()){
            case 1001:
                lsoLayer = layer.getLsoLayer();
                startTime = lsoLayer.getStartTimeOfComp();
                // The start time and duration are read straight from the object without conversion
                // and kept until confirm.
                duration = lsoLayer.getDisplayDurationUs();
                break;
            case 1002:
                lsoAudioLayer = layer.getLsoAudioLayer();
                startTime = lsoAudioLayer.getStartTimeOfComp();
                duration = lsoAudioLayer.getDisplayDurationUs();
                break;
            case 1003:
                lsoEffect = layer.getLsoEffect();
                startTime = lsoEffect.getStartTimeOfComp();
                duration = lsoEffect.getDisplayDurationUs();
                break;
            // For an unknown type no layer field is set and the timing fields keep their old
            // values.
            default:
                break;
        }
    }

    /**
     * Each branch sets the tab and panel visibility for one menu kind. An unrecognized string, or
     * null, matches no branch and leaves the views as they were.
     */
    public void setMenuType(String menuType){
        // Sticker and water_mark share the same layout: both tabs are shown, and the first tab is
        // active.
        if("sticker".equals(menuType)){
            tv_base.setVisibility(View.VISIBLE);
            tv_position.setVisibility(View.VISIBLE);
            tv_base.setTextColor(Color.parseColor("#F8F8F8"));
            tv_position.setTextColor(Color.parseColor("#434343"));
            rv_base.setVisibility(View.VISIBLE);
            rv_position.setVisibility(View.GONE);
        }
        if("water_mark".equals(menuType)){
            tv_base.setVisibility(View.VISIBLE);
            tv_position.setVisibility(View.VISIBLE);
            tv_base.setTextColor(Color.parseColor("#F8F8F8"));
            tv_position.setTextColor(Color.parseColor("#434343"));
            rv_base.setVisibility(View.VISIBLE);
            rv_position.setVisibility(View.GONE);
        }
        // Subtitle hides the first tab and its panel, so only the position controls can be
        // reached.
        if("subtitle".equals(menuType)){
            tv_base.setVisibility(View.GONE);
            tv_position.setVisibility(View.VISIBLE);
            tv_position.setTextColor(Color.parseColor("#F8F8F8"));
            rv_base.setVisibility(View.GONE);
            rv_position.setVisibility(View.VISIBLE);
        }
        // Audio hides both tabs and both panels, leaving only the title and the confirm and cancel
        // buttons.
        if("audio".equals(menuType)){
            tv_base.setVisibility(View.GONE);
            tv_position.setVisibility(View.GONE);
            rv_base.setVisibility(View.GONE);
            rv_position.setVisibility(View.GONE);
        }
    }

    // 当编辑框调用dismiss方法的时候,初始化当前选中的控件
    @Override
    public void dismiss() {
        // After super.dismiss, the references are cleared so any late callbacks from the seek bar,
        // grid or arrows hit the null checks and do nothing. The grid selection is also cleared so
        // the next item does not show an old cell as chosen.
        super.dismiss();
        lsoLayer = null;
        lsoAudioLayer = null;
        lsoEffect = null;
        editTotalLayer = null;
        positionView.clearCheck();

    }

    /**
     * Optional; when it is null, confirm just dismisses without reporting anything.
     */
    private EditAdjustAttributePopupWindow.OnLayerDisplayTimeChangeListener onLayerDisplayTimeChangeListener;

    public void setOnLayerDisplayTimeChangeListener(
            EditAdjustAttributePopupWindow.OnLayerDisplayTimeChangeListener listener) {
        onLayerDisplayTimeChangeListener = listener;
    }

    public interface OnLayerDisplayTimeChangeListener {
         /**
          * Receives the item that was confirmed, along with the start time and duration captured
          * in setTotalLayer and the loop flag.
          */
         void OnTimeChange(EditTotalLayer editTotalLayer, long startTime, long duration,boolean isImageLoop);
    }

    /**
     * Sets the header text; it can be called before or after the popup is shown.
     */
    public void setTips(String tips) {
        tv_title.setText(tips);
    }

}
