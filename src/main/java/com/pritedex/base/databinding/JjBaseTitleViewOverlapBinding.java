/*
 * Binds jj_base_title_view_overlap, whose FrameLayout root holds two LinearLayout descendants
 * found by the same IDs that JjBaseTitleViewBinding uses. inflate builds the tree, and bind
 * resolves both and throws NullPointerException naming the first absent ID. Only the root type
 * differs from JjBaseTitleViewBinding, so getRoot here yields a FrameLayout.
 */
package com.pritedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritedex.base.R;

public final class JjBaseTitleViewOverlapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout jbtvContentLayout;

  @NonNull
  public final LinearLayout jbtvTitleLayout;

  private JjBaseTitleViewOverlapBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout jbtvContentLayout, @NonNull LinearLayout jbtvTitleLayout) {
    this.rootView = rootView;
    this.jbtvContentLayout = jbtvContentLayout;
    this.jbtvTitleLayout = jbtvTitleLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JjBaseTitleViewOverlapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JjBaseTitleViewOverlapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the FrameLayout root that bind expects. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.jj_base_title_view_overlap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JjBaseTitleViewOverlapBinding bind(@NonNull View rootView) {
    int id;
    // If only jbtv_title_layout is absent, id still holds it when the break runs, so the message
    // names jbtv_title_layout.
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

      // ClassCastException here if the root is not a FrameLayout.
      return new JjBaseTitleViewOverlapBinding((FrameLayout) rootView, jbtvContentLayout,
          jbtvTitleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
