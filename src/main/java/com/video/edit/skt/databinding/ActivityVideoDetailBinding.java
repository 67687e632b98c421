/*
 * Binds the activity_video_detail layout, whose root is a ConstraintLayout holding a back image, a
 * BackgroundTextView, a StatusHeightView and a VScrollViewGroup. bind finds each of the four
 * children by id and builds the object only if all are present. The inflate overloads create the
 * tree and pass it to bind.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritedex.base.widget.BackgroundTextView;
import com.pritedex.base.widget.viewgroup.VScrollViewGroup;
import com.weldarel.mylibrary.ui.StatusHeightView;
import com.video.edit.skt.R;

public final class ActivityVideoDetailBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout rather than LinearLayout, matching the cast in bind and the return
   * type of getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final BackgroundTextView btnDelete;

  @NonNull
  public final StatusHeightView statusBar;

  @NonNull
  public final VScrollViewGroup vScrollViewGroup;

  private ActivityVideoDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull BackgroundTextView btnDelete, @NonNull StatusHeightView statusBar,
      @NonNull VScrollViewGroup vScrollViewGroup) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.statusBar = statusBar;
    this.vScrollViewGroup = vScrollViewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; the parent only supplies layout params, and a null parent with
    // attachToParent true would throw at addView.
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Lookups run btnBack, btnDelete, statusBar, vScrollViewGroup. For example, if only statusBar
    // is absent, two lookups succeed and the third breaks out with id equal to R.id.statusBar.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      BackgroundTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.vScrollViewGroup;
      VScrollViewGroup vScrollViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (vScrollViewGroup == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is anything other than a
      // ConstraintLayout.
      return new ActivityVideoDetailBinding((ConstraintLayout) rootView, btnBack, btnDelete,
          statusBar, vScrollViewGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
