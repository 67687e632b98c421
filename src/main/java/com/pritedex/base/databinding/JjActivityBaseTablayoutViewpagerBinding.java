/*
 * Binds the jj_activity_base_tablayout_viewpager layout, a LinearLayout root with one required
 * TabLayout child. inflate builds the tree and calls bind, which either returns a binding holding
 * both views or throws a NullPointerException naming the missing tab layout id.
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

import com.google.android.material.tabs.TabLayout;
import com.pritedex.base.R;

public final class JjActivityBaseTablayoutViewpagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id base_tv_tabLayout; bind never returns without it.
   */
  @NonNull
  public final TabLayout baseTvTabLayout;

  private JjActivityBaseTablayoutViewpagerBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout baseTvTabLayout) {
    this.rootView = rootView;
    this.baseTvTabLayout = baseTvTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JjActivityBaseTablayoutViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JjActivityBaseTablayoutViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to the parent only when attachToParent is true; a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.jj_activity_base_tablayout_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JjActivityBaseTablayoutViewpagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // With a single lookup, the error path can only ever report base_tv_tabLayout.
      id = R.id.base_tv_tabLayout;
      TabLayout baseTvTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseTvTabLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new JjActivityBaseTablayoutViewpagerBinding((LinearLayout) rootView, baseTvTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
