/*
 * Binds jj_dialog_center_list: inflate builds a LinearLayout-rooted tree, and bind resolves a
 * LinearLayout and a ScrollView by ID. bind throws NullPointerException with the resource name of
 * the first one missing, so a returned instance always carries both views plus the root.
 */
package com.pritedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritedex.base.R;

public final class JjDialogCenterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dclListLine;

  @NonNull
  public final ScrollView dclScrollView;

  private JjDialogCenterListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dclListLine, @NonNull ScrollView dclScrollView) {
    this.rootView = rootView;
    this.dclListLine = dclListLine;
    this.dclScrollView = dclScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JjDialogCenterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JjDialogCenterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root for bind rather than parent. With attachToParent true
    // and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.jj_dialog_center_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JjDialogCenterListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so if dcl_list_line is found but dcl_scrollView is not, id
    // holds dcl_scrollView when the break reaches the message.
    missingId: {
      id = R.id.dcl_list_line;
      LinearLayout dclListLine = ViewBindings.findChildViewById(rootView, id);
      if (dclListLine == null) {
        break missingId;
      }

      id = R.id.dcl_scrollView;
      ScrollView dclScrollView = ViewBindings.findChildViewById(rootView, id);
      if (dclScrollView == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a LinearLayout.
      return new JjDialogCenterListBinding((LinearLayout) rootView, dclListLine, dclScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
