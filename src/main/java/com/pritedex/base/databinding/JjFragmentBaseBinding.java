/*
 * Gives typed access to the views of the jj_fragment_base layout, whose root must be a
 * FrameLayout. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * eight required descendants by id in a fixed order and hands them to the private constructor, so
 * every public field is non-null once an instance exists. If any of them is absent, bind throws a
 * NullPointerException naming the first missing id instead of returning.
 */
package com.pritedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritedex.base.R;

public final class JjFragmentBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only this child is a RelativeLayout; the other seven are LinearLayouts. The lookups in bind
   * assign to these types, so a view whose class in the layout differs fails with
   * ClassCastException.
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

  @NonNull
  public final LinearLayout baseTagOverlapLayout;

  @NonNull
  public final LinearLayout baseTitleContentLayout;

  @NonNull
  public final LinearLayout baseTitleTitleLayout;

  private JjFragmentBaseBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout baseHidePan, @NonNull LinearLayout baseLoadingFail,
      @NonNull LinearLayout baseLoadingLine, @NonNull LinearLayout baseLoadingNoData,
      @NonNull LinearLayout baseTagLayout, @NonNull LinearLayout baseTagOverlapLayout,
      @NonNull LinearLayout baseTitleContentLayout, @NonNull LinearLayout baseTitleTitleLayout) {
    this.rootView = rootView;
    this.baseHidePan = baseHidePan;
    this.baseLoadingFail = baseLoadingFail;
    this.baseLoadingLine = baseLoadingLine;
    this.baseLoadingNoData = baseLoadingNoData;
    this.baseTagLayout = baseTagLayout;
    this.baseTagOverlapLayout = baseTagOverlapLayout;
    this.baseTitleContentLayout = baseTitleContentLayout;
    this.baseTitleTitleLayout = baseTitleTitleLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JjFragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JjFragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent while keeping root as the returned view; attaching is done below by addView
    // instead.
    View root = inflater.inflate(R.layout.jj_fragment_base, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JjFragmentBaseBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break the message below names exactly the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.base_hide_pan;
      // findChildViewById searches the views beneath rootView and returns null when no match
      // exists, which leaves the labeled block early.
      RelativeLayout baseHidePan = ViewBindings.findChildViewById(rootView, id);
      if (baseHidePan == null) {
        break missingId;
      }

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

      id = R.id.base_tag_overlap_layout;
      LinearLayout baseTagOverlapLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseTagOverlapLayout == null) {
        break missingId;
      }

      id = R.id.base_title_content_layout;
      LinearLayout baseTitleContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleContentLayout == null) {
        break missingId;
      }

      id = R.id.base_title_title_layout;
      LinearLayout baseTitleTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleTitleLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new JjFragmentBaseBinding((FrameLayout) rootView, baseHidePan, baseLoadingFail,
          baseLoadingLine, baseLoadingNoData, baseTagLayout, baseTagOverlapLayout,
          baseTitleContentLayout, baseTitleTitleLayout);
    }
    // getResourceName yields the full name, of the form package:id/base_loading_line if that was
    // the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
