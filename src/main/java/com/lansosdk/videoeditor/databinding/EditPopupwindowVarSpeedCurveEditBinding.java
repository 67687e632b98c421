/*
 * Wraps the edit_popupwindow_var_speed_curve_edit layout, exposing its container, the
 * EditCurveView, the close and confirm icons and a plain progress view as final fields. inflate
 * builds the layout and passes its root to bind, which finds the five views by id in order. If any
 * is absent, bind throws and names the first missing id; otherwise the private constructor stores
 * the references. Nothing is looked up again afterwards.
 */
package com.lansosdk.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansosdk.edit.widget.EditCurveView;
import com.lansosdk.videoeditor.R;

public final class EditPopupwindowVarSpeedCurveEditBinding implements ViewBinding {
  /**
   * Layout root; getRoot returns it, and bind casts the root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final EditCurveView speedView;

  @NonNull
  public final ImageView varSpeedCurveIvClose;

  @NonNull
  public final ImageView varSpeedCurveIvConfirm;

  /**
   * Declared as View, so any widget under view_anim_progress binds, but callers reach it only
   * through the View API.
   */
  @NonNull
  public final View viewAnimProgress;

  private EditPopupwindowVarSpeedCurveEditBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlParent, @NonNull EditCurveView speedView,
      @NonNull ImageView varSpeedCurveIvClose, @NonNull ImageView varSpeedCurveIvConfirm,
      @NonNull View viewAnimProgress) {
    this.rootView = rootView;
    this.rlParent = rlParent;
    this.speedView = speedView;
    this.varSpeedCurveIvClose = varSpeedCurveIvClose;
    this.varSpeedCurveIvConfirm = varSpeedCurveIvConfirm;
    this.viewAnimProgress = viewAnimProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPopupwindowVarSpeedCurveEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPopupwindowVarSpeedCurveEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root; the parent, if any, only sets
    // the root's layout params.
    View root = inflater.inflate(R.layout.edit_popupwindow_var_speed_curve_edit, parent, false);
    // Manual attach needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout containing all five ids; a root of another class fails on the
   * cast in the return.
   */
  @NonNull
  public static EditPopupwindowVarSpeedCurveEditBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.rl_parent;
      RelativeLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.speed_view;
      EditCurveView speedView = ViewBindings.findChildViewById(rootView, id);
      if (speedView == null) {
        break missingId;
      }

      id = R.id.var_speed_curve_iv_close;
      ImageView varSpeedCurveIvClose = ViewBindings.findChildViewById(rootView, id);
      if (varSpeedCurveIvClose == null) {
        break missingId;
      }

      id = R.id.var_speed_curve_iv_confirm;
      ImageView varSpeedCurveIvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (varSpeedCurveIvConfirm == null) {
        break missingId;
      }

      id = R.id.view_anim_progress;
      // With View as the target type this lookup can only fail when the id is absent, never
      // because of the widget's class.
      View viewAnimProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewAnimProgress == null) {
        break missingId;
      }

      // Only reached after all five lookups succeed; with rl_parent missing the block is left at
      // the first check, and no other id is tried.
      return new EditPopupwindowVarSpeedCurveEditBinding((LinearLayout) rootView, rlParent, speedView,
          varSpeedCurveIvClose, varSpeedCurveIvConfirm, viewAnimProgress);
    }
    // id still holds the id that failed; its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
