/*
 * A bottom popup that edits one property of a layer: the touch lock of a visual layer (type 1001)
 * or the volume of an audio layer (type 1002). After building it, the caller calls setTotalLayer
 * with the type. That call pulls the matching layer, shows only its panel and loads the current
 * value. Edits are held in fields until confirm writes them to the layer, while cancel writes back
 * the saved volume. Dismiss then clears the layer references.
 */
package com.lansosdk.edit.popwindow;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.lansosdk.box.LSOAudioLayer;
import com.lansosdk.box.LSOLayer;
import com.lansosdk.edit.base.EditBasePopupWindow;
import com.lansosdk.edit.widget.CustomSeekBar;
import com.lansosdk.edit.widget.EditTotalLayer;
import com.lansosdk.videoeditor.R;

/**
 * 锁定及音量调节的PopipWindow
 */

public class EditLockAndVolumeAttributePopipWindow extends EditBasePopupWindow {
    private Switch aSwitch;
    private TextView lock_tv;
    private ImageView confirm;
    private ImageView cancel;
    private RelativeLayout lock_rl;
    private LinearLayout volume_ll;
    private CustomSeekBar volume;
    /**
     * Pending touch state, kept as the inverse of the switch. A checked switch means locked, so
     * the layer is not touchable.
     */
    private boolean touchEnable =false;

    private LSOLayer lsoLayer;
    private LSOAudioLayer lsoAudioLayer;

    /**
     * Volume read when the audio layer was attached; cancel writes it back.
     */
    private float originalVolume;
    /**
     * Last value reported by the seek bar, applied to the layer only on confirm.
     */
    private float numberVolume;
    private EditTotalLayer editTotalLayer;
    /**
     * Set by setTotalLayer. 1001 selects the lock panel and 1002 the volume panel. The confirm and
     * cancel handlers act only when the type matches the attached layer.
     */
    private int type;

    public EditLockAndVolumeAttributePopipWindow(View contentView, int width, int height, Activity activity)  {
        super(contentView, width, height, activity);
        aSwitch = contentView.findViewById(R.id.lock_switch);
        lock_tv = contentView.findViewById(R.id.lock_popupWindow_title);
        confirm = contentView.findViewById(R.id.lock_popup_iv_confirm);
        cancel = contentView.findViewById(R.id.lock_popup_iv_close);
        lock_rl = contentView.findViewById(R.id.lock_popup_rl);
        volume_ll = contentView.findViewById(R.id.audio_adjust_volume);
        volume = (CustomSeekBar) contentView.findViewById(R.id.adjust_attribute_volume_seekbar);
        if (lsoLayer != null){
            if (type == 1001){
                aSwitch.setChecked(lsoLayer.getTouchEnable());
            }
        }

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lsoLayer!=null){
                    if (type == 1001){
                        // The lock flag given to the total layer is the opposite of the touch
                        // flag, so the total layer's lock state and the layer's touch state stay
                        // consistent.
                        editTotalLayer.setLayerLock(!touchEnable);
                        lsoLayer.setTouchEnable(touchEnable);
                    }
                }
                if (lsoAudioLayer != null){
                    if (type == 1002){
                        lsoAudioLayer.setAudioVolume(numberVolume);
                    }
                }
                dismiss();
            }
        });


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lsoAudioLayer != null){
                    if (type == 1002){
                        // Cancel undoes nothing for the lock panel, because the lock is only
                        // written on confirm.
                        lsoAudioLayer.setAudioVolume(originalVolume);
                    }
                }
                dismiss();
            }
        });

        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Inverted because the switch shows the lock, not touch enablement.
                touchEnable = !isChecked;
            }
        });

        volume.setOnProgressListener(new CustomSeekBar.onProgressListener() {
            @Override
            public void onChangeStart(float currentValue) {

            }

            @Override
            public void onProgressChange(float currentValue) {

            }

            @Override
            public void onChangeEnd(float currentValue) {
                // Only the end of a drag is stored, so intermediate progress never reaches the
                // layer.
                numberVolume = currentValue;
            }
        });
    }

    public void setTitle(String title){
        lock_tv.setText(title);
    }

    private void setLsoLayer(LSOLayer layer) {
        lsoLayer = layer;
        touchEnable = lsoLayer.getTouchEnable();
        // The switch shows locked when the layer is currently not touchable.
        aSwitch.setChecked(!lsoLayer.getTouchEnable());
        volume_ll.setVisibility(View.GONE);
        lock_rl.setVisibility(View.VISIBLE);
    }

    private void setLsoAudioLayer(LSOAudioLayer audioLayer) {
        lsoAudioLayer = audioLayer;
        // The volume is saved and shown as read, fraction included.
        originalVolume = audioLayer.getAudioVolume();
        numberVolume = originalVolume;
        volume.setCurrentValue(originalVolume);
        lock_rl.setVisibility(View.GONE);
        volume_ll.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the type for the click handlers, then attaches the layer of that kind. Any other type
     * leaves both layer fields unset.
     */
    public void setTotalLayer(EditTotalLayer totalLayer, int type) {
        editTotalLayer = totalLayer;
        this.type = type;
        if (type == 1001) {
            setLsoLayer(editTotalLayer.getLsoLayer());
        }
        else if (type == 1002){
            setLsoAudioLayer(totalLayer.getLsoAudioLayer());
        }
    }

    @Override
    public void dismiss() {
        // Clearing the references after super.dismiss means a later confirm or cancel finds no
        // layer and changes nothing.
        super.dismiss();
        lsoLayer = null;
        lsoAudioLayer = null;
        originalVolume = 0;
    }
}
