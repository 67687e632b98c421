/*
 * Binds the jj_activity_base_scroll_keep_header layout, whose root is a SwipeRefreshLayout holding
 * an AppBarLayout and three LinearLayouts. The inflate overloads build the tree and pass its root
 * to bind. bind looks the four children up by id in order, stops at the first one absent and
 * throws with its resource name, otherwise it builds an immutable binding. The
 * bskhSwipeRefreshLayout field and getRoot both hand back the root view.
 */
package com.pritedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pritedex.base.R;

public final class JjActivityBaseScrollKeepHeaderBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout bskhAppBar;

  @NonNull
  public final LinearLayout bskhDissmissLine;

  @NonNull
  public final LinearLayout bskhKeepTopLine;

  @NonNull
  public final LinearLayout bskhScrollLine;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by a lookup.
   */
  @NonNull
  public final SwipeRefreshLayout bskhSwipeRefreshLayout;

  private JjActivityBaseScrollKeepHeaderBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout bskhAppBar, @NonNull LinearLayout bskhDissmissLine,
      @NonNull LinearLayout bskhKeepTopLine, @NonNull LinearLayout bskhScrollLine,
      @NonNull SwipeRefreshLayout bskhSwipeRefreshLayout) {
    this.rootView = rootView;
    this.bskhAppBar = bskhAppBar;
    this.bskhDissmissLine = bskhDissmissLine;
    this.bskhKeepTopLine = bskhKeepTopLine;
    this.bskhScrollLine = bskhScrollLine;
    this.bskhSwipeRefreshLayout = bskhSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JjActivityBaseScrollKeepHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JjActivityBaseScrollKeepHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to the parent only when attachToParent is true; a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.jj_activity_base_scroll_keep_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JjActivityBaseScrollKeepHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and the first null breaks out with id set to that view's id.
    // Example: with bskh_keep_top_line absent, bskh_appBar and bskh_dissmiss_line are found, then
    // the break leaves id as R.id.bskh_keep_top_line.
    missingId: {
      id = R.id.bskh_appBar;
      AppBarLayout bskhAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bskhAppBar == null) {
        break missingId;
      }

      id = R.id.bskh_dissmiss_line;
      LinearLayout bskhDissmissLine = ViewBindings.findChildViewById(rootView, id);
      if (bskhDissmissLine == null) {
        break missingId;
      }

      id = R.id.bskh_keep_top_line;
      LinearLayout bskhKeepTopLine = ViewBindings.findChildViewById(rootView, id);
      if (bskhKeepTopLine == null) {
        break missingId;
      }

      id = R.id.bskh_scroll_line;
      LinearLayout bskhScrollLine = ViewBindings.findChildViewById(rootView, id);
      if (bskhScrollLine == null) {
        break missingId;
      }

      // Cannot break; throws ClassCastException instead if the root is not a SwipeRefreshLayout.
      SwipeRefreshLayout bskhSwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // The first and last arguments are the same view, so getRoot and bskhSwipeRefreshLayout
      // always agree.
      return new JjActivityBaseScrollKeepHeaderBinding((SwipeRefreshLayout) rootView, bskhAppBar,
          bskhDissmissLine, bskhKeepTopLine, bskhScrollLine, bskhSwipeRefreshLayout);
    }
    // Only reached by a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
