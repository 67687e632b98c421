/*
 * Binds the edit_dialog_variable_speed layout, exposing two LinearLayout children,
 * variableSpeedCurve and variableSpeedNormal, beside the LinearLayout root. inflate passes the new
 * tree to bind, which finds both children and returns the holder. If a child is missing, bind
 * throws and names the first one it could not find.
 */
package com.lansosdk.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansosdk.videoeditor.R;

public final class EditDialogVariableSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout variableSpeedCurve;

  @NonNull
  public final LinearLayout variableSpeedNormal;

  private EditDialogVariableSpeedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout variableSpeedCurve, @NonNull LinearLayout variableSpeedNormal) {
    this.rootView = rootView;
    this.variableSpeedCurve = variableSpeedCurve;
    this.variableSpeedNormal = variableSpeedNormal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditDialogVariableSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditDialogVariableSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters during inflation. Passing attachToParent true with a
    // null parent fails at addView, so attaching needs a real container.
    View root = inflater.inflate(R.layout.edit_dialog_variable_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditDialogVariableSpeedBinding bind(@NonNull View rootView) {
    int id;
    // variable_speed_curve is searched first, so if both children are absent the message names
    // variable_speed_curve only.
    missingId: {
      id = R.id.variable_speed_curve;
      LinearLayout variableSpeedCurve = ViewBindings.findChildViewById(rootView, id);
      if (variableSpeedCurve == null) {
        break missingId;
      }

      id = R.id.variable_speed_normal;
      LinearLayout variableSpeedNormal = ViewBindings.findChildViewById(rootView, id);
      if (variableSpeedNormal == null) {
        break missingId;
      }

      // All three stored references are LinearLayouts. The cast on the root fails if a tree whose
      // top view is another type is handed to bind.
      return new EditDialogVariableSpeedBinding((LinearLayout) rootView, variableSpeedCurve,
          variableSpeedNormal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
