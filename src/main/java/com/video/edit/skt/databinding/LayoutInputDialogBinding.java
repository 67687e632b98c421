/*
 * Binds the input dialog layout to typed fields for its confirm button and its text input, with a
 * RelativeLayout root. Both inflate overloads route through bind, which looks up each required
 * child by id in a fixed order. bind either returns a fully populated binding or throws, so no
 * field is ever left null.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.video.edit.skt.R;

public final class LayoutInputDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeTextView btnAffirm;

  @NonNull
  public final ShapeEditText etInput;

  private LayoutInputDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeTextView btnAffirm, @NonNull ShapeEditText etInput) {
    this.rootView = rootView;
    this.btnAffirm = btnAffirm;
    this.etInput = etInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root matching layout params. The
    // explicit addView below attaches it only on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_affirm;
      ShapeTextView btnAffirm = ViewBindings.findChildViewById(rootView, id);
      if (btnAffirm == null) {
        break missingId;
      }

      // This line is reached only after btn_affirm was found, so if both views are missing the
      // exception names btn_affirm, because that lookup runs first.
      id = R.id.et_input;
      ShapeEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      return new LayoutInputDialogBinding((RelativeLayout) rootView, btnAffirm, etInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
