/*
 * Binds jj_base_view, a RelativeLayout root with five LinearLayout descendants, giving typed
 * access to them and to the root itself. inflate builds the tree, and bind resolves each ID in
 * order. The first one not found aborts with a NullPointerException naming it, so every field of a
 * returned instance is non-null.
 */
package com.pritedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritedex.base.R;

public final class JjBaseViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout baseContentLayout;

  /**
   * Same object as rootView, because bind takes it from the root by cast rather than by ID.
   */
  @NonNull
  public final RelativeLayout baseHidePan;

  @NonNull
  public final LinearLayout baseLoadingFail;

  @NonNull
  public final LinearLayout baseLoadingLine;

  @NonNull
  public final LinearLayout baseLoadingNoData;

  @NonNull
  public final LinearLayout baseTagLayout;

  private JjBaseViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout baseContentLayout, @NonNull RelativeLayout baseHidePan,
      @NonNull LinearLayout baseLoadingFail, @NonNull LinearLayout baseLoadingLine,
      @NonNull LinearLayout baseLoadingNoData, @NonNull LinearLayout baseTagLayout) {
    this.rootView = rootView;
    this.baseContentLayout = baseContentLayout;
    this.baseHidePan = baseHidePan;
    this.baseLoadingFail = baseLoadingFail;
    this.baseLoadingLine = baseLoadingLine;
    this.baseLoadingNoData = baseLoadingNoData;
    this.baseTagLayout = baseTagLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JjBaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JjBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the RelativeLayout root instead of parent while still
    // using parent for layout params. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.jj_base_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JjBaseViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it on the failing ID. For example, with
    // base_content_layout found but base_loading_fail missing, the message names base_loading_fail
    // and the last two IDs are never checked.
    missingId: {
      id = R.id.base_content_layout;
      LinearLayout baseContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseContentLayout == null) {
        break missingId;
      }

      // The cast runs after base_content_layout is found, so a missing base_content_layout is
      // reported first. Otherwise a root of the wrong type throws ClassCastException here.
      RelativeLayout baseHidePan = (RelativeLayout) rootView;

      id = R.id.base_loading_fail;
      LinearLayout baseLoadingFail = ViewBindings.findChildViewById(rootView, id);
      if (baseLoadingFail == null) {
        break missingId;
      }

      id = R.id.base_loading_line;
      LinearLayout baseLoadingLine = ViewBindings.findChildViewById(rootView, id);
      if (baseLoadingLine == null) {
        break missingId;
      }

      id = R.id.base_loading_no_data;
      LinearLayout baseLoadingNoData = ViewBindings.findChildViewById(rootView, id);
      if (baseLoadingNoData == null) {
        break missingId;
      }

      id = R.id.base_tag_layout;
      LinearLayout baseTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseTagLayout == null) {
        break missingId;
      }

      // baseHidePan and rootView are passed as one object, so getRoot and baseHidePan return the
      // same view.
      return new JjBaseViewBinding((RelativeLayout) rootView, baseContentLayout, baseHidePan,
          baseLoadingFail, baseLoadingLine, baseLoadingNoData, baseTagLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
