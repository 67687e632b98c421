/*
 * Gives typed access to the views of the jj_fragment_base_overlap layout, which must have a
 * FrameLayout root and contain the same eight ids as the layout bound by JjFragmentBaseBinding.
 * Each inflate overload inflates that layout and calls bind. bind resolves the ids one by one and
 * constructs the binding only when all are present, so the public fields are never null. The first
 * id that cannot be found is reported in a NullPointerException.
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

public final class JjFragmentBaseOverlapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The one RelativeLayout child; the other seven fields are LinearLayouts. A layout view of
   * another class makes the matching lookup in bind throw ClassCastException.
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

  /**
   * Callers obtain instances only through bind, which supplies views already checked for null.
   */
  private JjFragmentBaseOverlapBinding(@NonNull FrameLayout rootView,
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
  public static JjFragmentBaseOverlapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JjFragmentBaseOverlapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params come from parent and root stays
    // the returned view; the addView below performs any attachment.
    View root = inflater.inflate(R.layout.jj_fragment_base_overlap, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JjFragmentBaseOverlapBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a break leaves the block it still holds the id of the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.base_hide_pan;
      // The order of these lookups decides which id is reported when several are absent;
      // base_hide_pan is checked first.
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

      // All eight views were found; casting a rootView that is not a FrameLayout throws
      // ClassCastException.
      return new JjFragmentBaseOverlapBinding((FrameLayout) rootView, baseHidePan, baseLoadingFail,
          baseLoadingLine, baseLoadingNoData, baseTagLayout, baseTagOverlapLayout,
          baseTitleContentLayout, baseTitleTitleLayout);
    }
    // The name comes back in full resource form, such as package:id/base_tag_layout when that
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
