/*
 * Binds the activity_base_layout views to typed fields: a ConstraintLayout root holding a Space, a
 * title FrameLayout and a content FrameLayout. Both inflate overloads inflate the layout,
 * optionally add it to a parent, then pass the root to bind. bind looks up each child by id and
 * builds the binding only when all three are found.
 */
package com.weldarel.mylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldarel.mylibrary.R;

public final class ActivityBaseLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space libStatusHeight;

  @NonNull
  public final FrameLayout libTitle;

  @NonNull
  public final FrameLayout libViewContent;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * present.
   */
  private ActivityBaseLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space libStatusHeight, @NonNull FrameLayout libTitle,
      @NonNull FrameLayout libViewContent) {
    this.rootView = rootView;
    this.libStatusHeight = libStatusHeight;
    this.libTitle = libTitle;
    this.libViewContent = libViewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent; a non-null parent still lets the inflater build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_base_layout, parent, false);
    if (attachToParent) {
      // parent is marked nullable, but with attachToParent true and parent null this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseLayoutBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // The labeled block is left early on the first failed lookup, with id still set to that view.
    // For example, if lib_title is absent, id equals R.id.lib_title and the exception below names
    // that resource.
    missingId: {
      id = R.id.lib_statusHeight;
      Space libStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (libStatusHeight == null) {
        break missingId;
      }

      id = R.id.lib_title;
      FrameLayout libTitle = ViewBindings.findChildViewById(rootView, id);
      if (libTitle == null) {
        break missingId;
      }

      id = R.id.lib_viewContent;
      FrameLayout libViewContent = ViewBindings.findChildViewById(rootView, id);
      if (libViewContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityBaseLayoutBinding((ConstraintLayout) rootView, libStatusHeight, libTitle,
          libViewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
