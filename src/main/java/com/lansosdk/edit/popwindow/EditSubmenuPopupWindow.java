/*
 * Context menu for one selected layer on the edit screen. The caller supplies the layer through
 * setTotalLayer, the item set through setMenuType, and the shared attribute popup through
 * setAdjustAttributePopupWindow. The menu type then decides which of the settings, delete, mirror
 * and volume entries are visible. Settings forwards the layer and type to the attribute popup;
 * deletes and duration changes are reported to OnSubmenuOperationListener; mirror cycles through
 * four states; and volume opens a lock-and-volume popup for audio layers. Dismiss deselects the
 * layer, clears every reference and closes the attribute popup if it is showing.
 */
package com.lansosdk.edit.popwindow;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lansosdk.box.LSOAudioLayer;
import com.lansosdk.box.LSOEffect;
import com.lansosdk.box.LSOLayer;
import com.lansosdk.edit.activity.EditVideoOperateActivity;
import com.lansosdk.edit.base.EditBasePopupWindow;
import com.lansosdk.edit.utils.EditMeasureUtil;
import com.lansosdk.edit.widget.EditTotalLayer;
import com.lansosdk.videoeditor.R;

public class EditSubmenuPopupWindow extends EditBasePopupWindow{
    public ImageView back;
    LinearLayout setting_ll;
    LinearLayout delete_ll;
    LinearLayout overturn_video_ll;
    LinearLayout volume_audio_ll;
    /**
     * Called directly by the delete handler and the time-change relay, so it must be set before
     * either can fire.
     */
    private OnSubmenuOperationListener onSubmenuOperationListener;
    LSOLayer lsoLayer;
    LSOAudioLayer lsoAudioLayer;
    LSOEffect lsoEffect;

    /**
     * Counts mirror taps on the current layer; setTotalLayer resets it.
     */
    int countClick = 0;
    /**
     * The field shares its class's name. In expressions the name means this field, and it must be
     * set before settings is tapped or dismiss runs.
     */
    EditAdjustAttributePopupWindow EditAdjustAttributePopupWindow;

    /**
     * Forwarded to the attribute popup by settings; dismiss resets it to a single space.
     */
    String type;
    EditTotalLayer editTotalLayer;

    public EditSubmenuPopupWindow(View contentView, int width, int height, Activity activity) {
        super(contentView, width, height, activity);
        back = (ImageView)contentView.findViewById(R.id.iv_submenu_return);
        setting_ll = contentView.findViewById(R.id.setting_pop_setting);
        delete_ll = contentView.findViewById(R.id.setting_pop_delete);
        overturn_video_ll = contentView.findViewById(R.id.setting_pop_video_overturn);
        volume_audio_ll= contentView.findViewById(R.id.setting_pop_audio_volume);

        setting_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current layer and type, then hands the activity's operation list to
                // setBottomPopup. The cast requires the host to be an EditVideoOperateActivity.
                EditAdjustAttributePopupWindow.setTotalLayer(editTotalLayer);
                EditAdjustAttributePopupWindow.setMenuType(type);
                EditAdjustAttributePopupWindow.setBottomPopup(((EditVideoOperateActivity)activity).getRvVideoOperate());
            }
        });


        delete_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener decides how the layer is removed, and the menu then closes.
                onSubmenuOperationListener.onDeleteLayer(editTotalLayer);
                dismiss();
            }
        });


        overturn_video_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Incremented before the check, so the first tap gives 1. Taps 1, 2, 3 and 4 set
                // the mirror to (false,true), (true,true), (false,false) and (true,false), then
                // the cycle repeats.
                countClick++;
                if (countClick %4 == 0){
                    lsoLayer.setLayerMirror(true,false);
                }else if (countClick %4 == 1){
                    lsoLayer.setLayerMirror(false,true);
                }else if (countClick %4 == 2){
                    lsoLayer.setLayerMirror(true,true);
                }else {
                    lsoLayer.setLayerMirror(false,false);
                }
            }
        });

        volume_audio_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an audio layer, stored by setTotalLayer for type 1002, opens the volume
                // popup.
                if (lsoAudioLayer!=null){
                    // A new popup is built on each tap, with its height of 120 dp converted to
                    // pixels.
                    EditLockAndVolumeAttributePopipWindow window = new EditLockAndVolumeAttributePopipWindow(
                            activity.getLayoutInflater().inflate(R.layout.edit_popupwindow_lock_attribute, null),
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            EditMeasureUtil.dip2px(activity, 120), activity);
                    window.cancelEnable(true);
                    window.setBottomPopup(((EditVideoOperateActivity)activity).getRvVideoOperate());
                    window.setTitle("音量");


                    if (editTotalLayer!=null){
                        // Type 1002 makes the popup hide the lock row and load the audio layer's
                        // volume.
                        window.setTotalLayer(editTotalLayer, 1002);
                    }
                }
            }
        });
    }

    /**
     * Sticker and water_mark get the same entries. Delete visibility is set only for subtitle,
     * subtitle_list and pip, so otherwise its previous state carries over. An unknown type changes
     * no visibility but is still stored.
     */
    public void setMenuType(String type) {
        if ("sticker".equals(type)){
            overturn_video_ll.setVisibility(View.VISIBLE);
            setting_ll.setVisibility(View.VISIBLE);
            volume_audio_ll.setVisibility(View.GONE);
        }else if ("water_mark".equals(type)) {
            overturn_video_ll.setVisibility(View.VISIBLE);
            setting_ll.setVisibility(View.VISIBLE);
            volume_audio_ll.setVisibility(View.GONE);
        }else if ("audio".equals(type)){
            overturn_video_ll.setVisibility(View.GONE);
            setting_ll.setVisibility(View.GONE);
            volume_audio_ll.setVisibility(View.VISIBLE);
        }else if ("subtitle".equals(type)){
            overturn_video_ll.setVisibility(View.GONE);
            volume_audio_ll.setVisibility(View.GONE);
            setting_ll.setVisibility(View.VISIBLE);
            delete_ll.setVisibility(View.VISIBLE);
        }else if ("subtitle_list".equals(type)){
            volume_audio_ll.setVisibility(View.GONE);
            overturn_video_ll.setVisibility(View.GONE);
            setting_ll.setVisibility(View.GONE);
            delete_ll.setVisibility(View.VISIBLE);
        }else if ("pip".equals(type)){
            volume_audio_ll.setVisibility(View.GONE);
            overturn_video_ll.setVisibility(View.GONE);
            setting_ll.setVisibility(View.GONE);
            delete_ll.setVisibility(View.VISIBLE);
        }
        this.type = type;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (lsoLayer!=null){
            // Removes the selection that setTotalLayer put on a visual layer, so no selection
            // outlives the menu.
            if (lsoLayer.isSelected())
                lsoLayer.setSelected(false);
        }
        lsoLayer = null;
        lsoAudioLayer=null;
        lsoEffect=null;
        editTotalLayer = null;
        type = " ";

        // Closes the attribute popup together with its parent menu.
        if (EditAdjustAttributePopupWindow.isShowing()){
            EditAdjustAttributePopupWindow.dismiss();
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }

    public void setSettingTitle(String title) {
        // A title set before the attribute popup is attached is silently dropped.
        if (EditAdjustAttributePopupWindow != null){
            EditAdjustAttributePopupWindow.setTips(title);
        }
    }

    public void setTotalLayer(EditTotalLayer totalLayer) {
        editTotalLayer = totalLayer;
        countClick = 0;
        // Types 1001 and 1004 take a visual layer and mark it selected, 1002 takes an audio layer,
        // and 1003 takes an effect. Any other type stores only the total layer.
        switch (editTotalLayer.getType()){
            case 1001:
                lsoLayer = editTotalLayer.getLsoLayer();
                lsoLayer.setSelected(true);
                break;
            case 1002:
                lsoAudioLayer=editTotalLayer.getLsoAudioLayer();
                break;
            case 1003:
                lsoEffect = editTotalLayer.getLsoEffect();
                break;
            case 1004:
                lsoLayer = editTotalLayer.getLsoLayer();
                lsoLayer.setSelected(true);
                break;
            default:
                return;
        }

    }

    public void setAdjustAttributePopupWindow(EditAdjustAttributePopupWindow adjustAttributePopupWindow){
        EditAdjustAttributePopupWindow = adjustAttributePopupWindow;
        // Relays start and end time changes from the attribute popup to the submenu listener,
        // along with the layer and the isLiner flag.
        adjustAttributePopupWindow.setOnLayerDisplayTimeChangeListener(new EditAdjustAttributePopupWindow.OnLayerDisplayTimeChangeListener() {
            @Override
            public void OnTimeChange(EditTotalLayer editTotalLayer,long newStartTime, long newEndTime, boolean isLiner) {
                onSubmenuOperationListener.onDurationChange(editTotalLayer,newStartTime, newEndTime, isLiner);
            }
        });
    }

    /**
     * Implemented by the menu's owner, which applies deletes and duration edits to the project.
     */
    public interface OnSubmenuOperationListener{
        void onDeleteLayer(EditTotalLayer editTotalLayer);
        void onDurationChange(EditTotalLayer editTotalLayer,long newStartTime,long newEndTime,boolean isLiner);
    }

    public OnSubmenuOperationListener getOnSubmenuOperationListener() {
        return onSubmenuOperationListener;
    }

    public void setOnSubmenuOperationListener(OnSubmenuOperationListener onSubmenuOperationListener) {
        this.onSubmenuOperationListener = onSubmenuOperationListener;
    }
    /**
     * Returns the same listener as getOnSubmenuOperationListener.
     */
    public OnSubmenuOperationListener getOnSubmenuDeleteListener() {
        return onSubmenuOperationListener;
    }
}
