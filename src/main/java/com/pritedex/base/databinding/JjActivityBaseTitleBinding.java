/*
 * Binds the jj_activity_base_title layout, whose root is a FrameLayout holding four LinearLayout
 * children. inflate builds the tree and calls bind, which looks the children up in a fixed order
 * and throws with the resource name of the first missing one, or else returns a binding whose
 * fields never change. JjActivityBaseTitleOverlapBinding looks up the same four ids in its own
 * layout.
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

public final class JjActivityBaseTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like the three fields below, a child found by id anywhere under the root, not only among its
   * direct children.
   */
  @NonNull
  public final LinearLayout baseTagOverlapLayout;

  @NonNull
  public final LinearLayout baseTitleContentLayout;

  @NonNull
  public final LinearLayout baseTitleTitleLayout;

  @NonNull
  public final LinearLayout baseTitleToolbarLayout;

  private JjActivityBaseTitleBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout baseTagOverlapLayout, @NonNull LinearLayout baseTitleContentLayout,
      @NonNull LinearLayout baseTitleTitleLayout, @NonNull LinearLayout baseTitleToolbarLayout) {
    this.rootView = rootView;
    this.baseTagOverlapLayout = baseTagOverlapLayout;
    this.baseTitleContentLayout = baseTitleContentLayout;
    this.baseTitleTitleLayout = baseTitleTitleLayout;
    this.baseTitleToolbarLayout = baseTitleToolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JjActivityBaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JjActivityBaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the root is added to it only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.jj_activity_base_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JjActivityBaseTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The first null result breaks out with id still set to that lookup. Example: if
    // base_title_title_layout is absent, the overlap and content layouts are found and the thrown
    // message names base_title_title_layout; the toolbar lookup never runs.
    missingId: {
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

      // Last lookup; once it succeeds the block returns and the error path is skipped.
      id = R.id.base_title_toolbar_layout;
      LinearLayout baseTitleToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleToolbarLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new JjActivityBaseTitleBinding((FrameLayout) rootView, baseTagOverlapLayout,
          baseTitleContentLayout, baseTitleTitleLayout, baseTitleToolbarLayout);
    }
    // Only reached through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
