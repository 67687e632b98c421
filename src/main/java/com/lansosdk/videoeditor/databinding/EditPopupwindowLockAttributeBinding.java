/*
 * Holds typed references to the views of the edit_popupwindow_lock_attribute layout, so callers
 * can reach them without looking each one up by id. Both inflate paths create the layout and hand
 * its root to bind. bind finds seven required child views in a fixed order and wraps them, with
 * the LinearLayout root, in a new instance. If any view is absent, bind throws instead. Every
 * field is final and set once by the private constructor, so a built instance always holds all of
 * its views.
 */
package com.lansosdk.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansosdk.edit.widget.CustomSeekBar;
import com.lansosdk.videoeditor.R;

public final class EditPopupwindowLockAttributeBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, as ViewBinding requires; bind fills it by casting
   * the view it was given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomSeekBar adjustAttributeVolumeSeekbar;

  @NonNull
  public final LinearLayout audioAdjustVolume;

  @NonNull
  public final ImageView lockPopupIvClose;

  @NonNull
  public final ImageView lockPopupIvConfirm;

  @NonNull
  public final RelativeLayout lockPopupRl;

  @NonNull
  public final TextView lockPopupWindowTitle;

  @NonNull
  public final Switch lockSwitch;

  private EditPopupwindowLockAttributeBinding(@NonNull LinearLayout rootView,
      @NonNull CustomSeekBar adjustAttributeVolumeSeekbar, @NonNull LinearLayout audioAdjustVolume,
      @NonNull ImageView lockPopupIvClose, @NonNull ImageView lockPopupIvConfirm,
      @NonNull RelativeLayout lockPopupRl, @NonNull TextView lockPopupWindowTitle,
      @NonNull Switch lockSwitch) {
    this.rootView = rootView;
    this.adjustAttributeVolumeSeekbar = adjustAttributeVolumeSeekbar;
    this.audioAdjustVolume = audioAdjustVolume;
    this.lockPopupIvClose = lockPopupIvClose;
    this.lockPopupIvConfirm = lockPopupIvConfirm;
    this.lockPopupRl = lockPopupRl;
    this.lockPopupWindowTitle = lockPopupWindowTitle;
    this.lockSwitch = lockSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPopupwindowLockAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have nothing to resolve against, and the
    // new view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPopupwindowLockAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, because with true LayoutInflater returns the parent rather than
    // the layout root, and bind would then search and cast the wrong view. Attaching is done by
    // hand below instead.
    View root = inflater.inflate(R.layout.edit_popupwindow_lock_attribute, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true needs a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPopupwindowLockAttributeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // Lookups run in this order, so if both the seekbar and the switch are absent, the error
      // names adjust_attribute_volume_seekbar, the first one checked.
      id = R.id.adjust_attribute_volume_seekbar;
      CustomSeekBar adjustAttributeVolumeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (adjustAttributeVolumeSeekbar == null) {
        break missingId;
      }

      id = R.id.audio_adjust_volume;
      LinearLayout audioAdjustVolume = ViewBindings.findChildViewById(rootView, id);
      if (audioAdjustVolume == null) {
        break missingId;
      }

      id = R.id.lock_popup_iv_close;
      ImageView lockPopupIvClose = ViewBindings.findChildViewById(rootView, id);
      if (lockPopupIvClose == null) {
        break missingId;
      }

      id = R.id.lock_popup_iv_confirm;
      ImageView lockPopupIvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (lockPopupIvConfirm == null) {
        break missingId;
      }

      id = R.id.lock_popup_rl;
      RelativeLayout lockPopupRl = ViewBindings.findChildViewById(rootView, id);
      if (lockPopupRl == null) {
        break missingId;
      }

      id = R.id.lock_popupWindow_title;
      TextView lockPopupWindowTitle = ViewBindings.findChildViewById(rootView, id);
      if (lockPopupWindowTitle == null) {
        break missingId;
      }

      id = R.id.lock_switch;
      Switch lockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lockSwitch == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException unless
      // the layout root really is a LinearLayout.
      return new EditPopupwindowLockAttributeBinding((LinearLayout) rootView,
          adjustAttributeVolumeSeekbar, audioAdjustVolume, lockPopupIvClose, lockPopupIvConfirm,
          lockPopupRl, lockPopupWindowTitle, lockSwitch);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
