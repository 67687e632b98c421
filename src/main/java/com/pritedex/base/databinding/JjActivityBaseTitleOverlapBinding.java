/*
 * Binds the jj_activity_base_title_overlap layout, whose root is a FrameLayout holding four
 * LinearLayout children. The ids match those in JjActivityBaseTitleBinding, so the same field
 * names refer to views of a different layout. inflate builds the tree and calls bind, which looks
 * the children up in order and throws with the resource name of the first one absent, or returns a
 * binding whose fields are set once.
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

public final class JjActivityBaseTitleOverlapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by the id base_tag_overlap_layout, the first of the four lookups bind performs.
   */
  @NonNull
  public final LinearLayout baseTagOverlapLayout;

  @NonNull
  public final LinearLayout baseTitleContentLayout;

  @NonNull
  public final LinearLayout baseTitleTitleLayout;

  @NonNull
  public final LinearLayout baseTitleToolbarLayout;

  private JjActivityBaseTitleOverlapBinding(@NonNull FrameLayout rootView,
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
  public static JjActivityBaseTitleOverlapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JjActivityBaseTitleOverlapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards only when attachToParent is true; a null parent
    // with a true flag fails at addView.
    View root = inflater.inflate(R.layout.jj_activity_base_title_overlap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JjActivityBaseTitleOverlapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the failed lookup.
    // Example: if only base_title_toolbar_layout is absent, three lookups succeed and the message
    // names that last id.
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

      id = R.id.base_title_toolbar_layout;
      LinearLayout baseTitleToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleToolbarLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of this layout is not a FrameLayout.
      return new JjActivityBaseTitleOverlapBinding((FrameLayout) rootView, baseTagOverlapLayout,
          baseTitleContentLayout, baseTitleTitleLayout, baseTitleToolbarLayout);
    }
    // getResourceName turns the failed numeric id into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
