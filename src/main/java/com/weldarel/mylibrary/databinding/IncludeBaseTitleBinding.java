/*
 * Binds the include_base_title layout to typed fields: a ConstraintLayout root with left, center
 * and right FrameLayouts and a title TextView. Both inflate overloads inflate without attaching,
 * optionally add the root to a parent, and then call bind. bind looks up the children in a fixed
 * order and exposes the root twice, as rootView and as mTitle.
 */
package com.weldarel.mylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldarel.mylibrary.R;

public final class IncludeBaseTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout centerParent;

  @NonNull
  public final FrameLayout leftParent;

  /**
   * Always the same object as rootView, because bind sets it from the root and does not look it
   * up.
   */
  @NonNull
  public final ConstraintLayout mTitle;

  @NonNull
  public final FrameLayout rightParent;

  @NonNull
  public final TextView titleText;

  private IncludeBaseTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout centerParent, @NonNull FrameLayout leftParent,
      @NonNull ConstraintLayout mTitle, @NonNull FrameLayout rightParent,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.centerParent = centerParent;
    this.leftParent = leftParent;
    this.mTitle = mTitle;
    this.rightParent = rightParent;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself, which bind needs as its starting point; a
    // non-null parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.include_base_title, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBaseTitleBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the order centerParent, leftParent, rightParent, title_text. The first
    // missing view stops the block, and id keeps its value; if rightParent is absent, the message
    // names R.id.rightParent and title_text is not checked.
    missingId: {
      id = R.id.centerParent;
      FrameLayout centerParent = ViewBindings.findChildViewById(rootView, id);
      if (centerParent == null) {
        break missingId;
      }

      id = R.id.leftParent;
      FrameLayout leftParent = ViewBindings.findChildViewById(rootView, id);
      if (leftParent == null) {
        break missingId;
      }

      // The root is reused here instead of being searched for, so this step cannot fail and leaves
      // id unchanged.
      ConstraintLayout mTitle = (ConstraintLayout) rootView;

      id = R.id.rightParent;
      FrameLayout rightParent = ViewBindings.findChildViewById(rootView, id);
      if (rightParent == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root is done twice, once for rootView and once as mTitle.
      // A root of any other type throws ClassCastException at the mTitle cast, before any
      // remaining lookup runs.
      return new IncludeBaseTitleBinding((ConstraintLayout) rootView, centerParent, leftParent,
          mTitle, rightParent, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
