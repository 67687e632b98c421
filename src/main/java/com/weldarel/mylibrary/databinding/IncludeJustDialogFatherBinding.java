/*
 * Wraps the include_just_dialog_father layout, whose root is itself a JustDialogLayout, in a
 * binding that exposes only that root. inflate inflates without attaching, optionally adds it to a
 * parent, and bind casts the root.
 */
package com.weldarel.mylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarel.mylibrary.R;
import com.weldarel.mylibrary.dialog.JustDialogLayout;

public final class IncludeJustDialogFatherBinding implements ViewBinding {
  @NonNull
  private final JustDialogLayout rootView;

  private IncludeJustDialogFatherBinding(@NonNull JustDialogLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public JustDialogLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeJustDialogFatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeJustDialogFatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so the inflated JustDialogLayout, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.include_just_dialog_father, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeJustDialogFatherBinding bind(@NonNull View rootView) {
    // No child lookup runs that would fail on null, so this explicit check is what rejects a null
    // root. Without it, the cast would let null through into the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a JustDialogLayout.
    return new IncludeJustDialogFatherBinding((JustDialogLayout) rootView);
  }
}
