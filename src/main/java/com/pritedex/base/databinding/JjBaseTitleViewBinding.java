/*
 * Binds jj_base_title_view, a LinearLayout root with two LinearLayout descendants. inflate creates
 * the tree, and bind resolves both by ID, throwing NullPointerException with the resource name of
 * the first one missing. JjBaseTitleViewOverlapBinding uses the same field names but has a
 * FrameLayout root, and the two are distinct types, so code written against one does not accept
 * the other.
 */
package com.pritedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritedex.base.R;

public final class JjBaseTitleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout jbtvContentLayout;

  @NonNull
  public final LinearLayout jbtvTitleLayout;

  private JjBaseTitleViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout jbtvContentLayout, @NonNull LinearLayout jbtvTitleLayout) {
    this.rootView = rootView;
    this.jbtvContentLayout = jbtvContentLayout;
    this.jbtvTitleLayout = jbtvTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JjBaseTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JjBaseTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root itself for bind. With attachToParent true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.jj_base_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JjBaseTitleViewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so if jbtv_content_layout is absent the message names it and
    // jbtv_title_layout is never searched.
    missingId: {
      id = R.id.jbtv_content_layout;
      LinearLayout jbtvContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (jbtvContentLayout == null) {
        break missingId;
      }

      id = R.id.jbtv_title_layout;
      LinearLayout jbtvTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (jbtvTitleLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new JjBaseTitleViewBinding((LinearLayout) rootView, jbtvContentLayout, jbtvTitleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
