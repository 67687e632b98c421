/*
 * Tools of one added element, opened from its time line row: its settings (opacity and place, in
 * the AdjustAttributePopupWindow), flip, animation and delete. Sounds and effects have no picture,
 * so for the "audio" and "effect" menu types only delete is offered.
 */
package com.bridatix.editvideo.popup;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bridatix.common.base.BasePopupWindow;
import com.bridatix.common.bean.TotalLayer;
import com.bridatix.editvideo.R;
import com.lansosdk.box.LSOLayer;

/**
 * One instance serves every element: setTotalLayer and setMenuType are called before it is shown,
 * and each tool acts on whatever layer was set last.
 */
public class SubmenuPopupWindow extends BasePopupWindow {
    public View animation_ll;
    public View back;
    private final TextView title;
    private final View setting;
    private final View overturn;
    private TotalLayer totalLayer;
    private AdjustAttributePopupWindow adjustAttributePopupWindow;
    private OnSubmenuOperationListener onSubmenuOperationListener;

    public interface OnSubmenuOperationListener {
        void onDeleteLayer(TotalLayer totalLayer);
    }

    public SubmenuPopupWindow(View contentView, int width, int height, Activity activity) {
        super(contentView, width, height, activity);
        animation_ll = contentView.findViewById(R.id.setting_pop_animation);
        back = contentView.findViewById(R.id.iv_submenu_return);
        title = contentView.findViewById(R.id.setting_pop_title);
        setting = contentView.findViewById(R.id.setting_pop_setting);
        overturn = contentView.findViewById(R.id.setting_pop_video_overturn);
        // Settings needs both the attached AdjustAttributePopupWindow and a layer; the layer is
        // passed again on each tap so the settings panel follows the element shown, and the panel
        // is only opened when it is not already up.
        if (setting != null) setting.setOnClickListener(v -> {
            if (adjustAttributePopupWindow == null || totalLayer == null) return;
            adjustAttributePopupWindow.setTotalLayer(totalLayer);
            if (!adjustAttributePopupWindow.isShowing()) adjustAttributePopupWindow.setBottomPopup(v);
        });
        if (overturn != null) overturn.setOnClickListener(v -> {
            // Flip acts on the picture layer only; a wrapper without one, such as a sound or an
            // effect, makes the tap do nothing.
            LSOLayer layer = totalLayer == null ? null : totalLayer.getLsoLayer();
            if (layer == null) return;
            // Toggles a horizontal flip: a layer flipped on X is unflipped, and any other is
            // flipped on the X axis only.
            if (layer.isMirrorX()) {
                layer.cancelLayerMirror();
            } else {
                layer.setLayerMirror(true, false);
            }
        });
        View delete = contentView.findViewById(R.id.setting_pop_delete);
        if (delete != null) delete.setOnClickListener(v -> {
            // The listener is told first, so it can remove the element while it is still set here;
            // the settings panel and this menu then close even when nothing was deleted.
            if (onSubmenuOperationListener != null && totalLayer != null) onSubmenuOperationListener.onDeleteLayer(totalLayer);
            if (adjustAttributePopupWindow != null && adjustAttributePopupWindow.isShowing()) adjustAttributePopupWindow.dismiss();
            dismiss();
        });
    }

    public void setAdjustAttributePopupWindow(AdjustAttributePopupWindow adjustAttributePopupWindow) {
        this.adjustAttributePopupWindow = adjustAttributePopupWindow;
    }

    public void setSettingTitle(String text) {
        if (title != null) title.setText(text);
    }

    public void setTotalLayer(TotalLayer totalLayer) {
        this.totalLayer = totalLayer;
    }

    /**
     * The element's type; elements without a picture hide the picture tools.
     */
    public void setMenuType(String menuType) {
        // Only the exact strings "audio" and "effect" hide the picture tools; null or any other
        // type shows them, e.g. "subtitle" keeps settings, flip and animation visible.
        int visibility = "audio".equals(menuType) || "effect".equals(menuType) ? View.GONE : View.VISIBLE;
        for (View view : new View[]{setting, overturn, animation_ll}) {
            if (view != null) view.setVisibility(visibility);
        }
    }

    /**
     * Returns the same listener that was set through setOnSubmenuOperationListener.
     */
    public OnSubmenuOperationListener getOnSubmenuDeleteListener() {
        return onSubmenuOperationListener;
    }

    public void setOnSubmenuOperationListener(OnSubmenuOperationListener listener) {
        this.onSubmenuOperationListener = listener;
    }

    @Override
    public void dismiss() {
        // The settings panel opened from this menu is closed with it, so it does not stay up for
        // an element whose menu is gone.
        if (adjustAttributePopupWindow != null && adjustAttributePopupWindow.isShowing()) {
            adjustAttributePopupWindow.dismiss();
        }
        super.dismiss();
    }
}
