/*
 * Binds the jj_activity_choose_media layout, a LinearLayout root holding a LinearLayout and a
 * MyRecyclerView. inflate builds the tree and calls bind, which looks up acm_bottom and then
 * acm_media_list, returning a binding with both or throwing a NullPointerException that names
 * whichever was missing first.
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
import com.pritedex.base.widget.MyRecyclerView;

public final class JjActivityChooseMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout acmBottom;

  /**
   * Typed as MyRecyclerView, so the view under acm_media_list in the layout must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyRecyclerView acmMediaList;

  private JjActivityChooseMediaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout acmBottom, @NonNull MyRecyclerView acmMediaList) {
    this.rootView = rootView;
    this.acmBottom = acmBottom;
    this.acmMediaList = acmMediaList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JjActivityChooseMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JjActivityChooseMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.jj_activity_choose_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JjActivityChooseMediaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in order; if both views are missing, only acm_bottom is reported because the
    // first null breaks out at once.
    missingId: {
      id = R.id.acm_bottom;
      LinearLayout acmBottom = ViewBindings.findChildViewById(rootView, id);
      if (acmBottom == null) {
        break missingId;
      }

      id = R.id.acm_media_list;
      MyRecyclerView acmMediaList = ViewBindings.findChildViewById(rootView, id);
      if (acmMediaList == null) {
        break missingId;
      }

      return new JjActivityChooseMediaBinding((LinearLayout) rootView, acmBottom, acmMediaList);
    }
    // Reached only by a break, with id holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
