/*
 * Binds the edit_popupwindow_variable_speed_adjust layout's CustomSeekBar and RecyclerView to
 * final fields. The inflate overloads inflate the layout and call bind, which finds both views by
 * id and throws, naming the id, if either is absent.
 */
package com.lansosdk.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansosdk.edit.widget.CustomSeekBar;
import com.lansosdk.videoeditor.R;

public final class EditPopupwindowVariableSpeedAdjustBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomSeekBar seekBarSpeed;

  @NonNull
  public final RecyclerView variableSpeedCurveRecycle;

  private EditPopupwindowVariableSpeedAdjustBinding(@NonNull LinearLayout rootView,
      @NonNull CustomSeekBar seekBarSpeed,
      @NonNull RecyclerView variableSpeedCurveRecycle) {
    this.rootView = rootView;
    this.seekBarSpeed = seekBarSpeed;
    this.variableSpeedCurveRecycle = variableSpeedCurveRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPopupwindowVariableSpeedAdjustBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root is detached and has no container layout params until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPopupwindowVariableSpeedAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root; attaching is done next only on
    // request, and then parent must not be null.
    View root = inflater.inflate(R.layout.edit_popupwindow_variable_speed_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes any LinearLayout root holding both ids; another root class makes the return cast throw
   * ClassCastException.
   */
  @NonNull
  public static EditPopupwindowVariableSpeedAdjustBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.seek_bar_speed;
      CustomSeekBar seekBarSpeed = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSpeed == null) {
        break missingId;
      }

      id = R.id.variable_speed_curve_recycle;
      RecyclerView variableSpeedCurveRecycle = ViewBindings.findChildViewById(rootView, id);
      if (variableSpeedCurveRecycle == null) {
        break missingId;
      }

      // Only reached when both lookups succeed. If both views were missing, the message would name
      // seek_bar_speed, because it is checked first.
      return new EditPopupwindowVariableSpeedAdjustBinding((LinearLayout) rootView, seekBarSpeed,
          variableSpeedCurveRecycle);
    }
    // id is the lookup that failed; getResourceName converts it to a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
