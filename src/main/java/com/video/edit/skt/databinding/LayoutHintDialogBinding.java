/*
 * Wraps the hint dialog layout, whose root is a RelativeLayout, and holds a typed reference to its
 * confirm button btnAffirm. Callers get an instance by inflating the layout through either inflate
 * overload, both of which end in bind, or by passing an already-inflated root straight to bind.
 * bind fails fast when the button is absent.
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

import com.hjq.shape.view.ShapeTextView;
import com.video.edit.skt.R;

public final class LayoutHintDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeTextView btnAffirm;

  private LayoutHintDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeTextView btnAffirm) {
    this.rootView = rootView;
    this.btnAffirm = btnAffirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching happens separately below. Passing attachToParent true with a null parent therefore
    // fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_hint_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHintDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_affirm;
      ShapeTextView btnAffirm = ViewBindings.findChildViewById(rootView, id);
      if (btnAffirm == null) {
        break missingId;
      }

      return new LayoutHintDialogBinding((RelativeLayout) rootView, btnAffirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
