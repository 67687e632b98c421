/*
 * Binds the jj_activity_crop_image layout, a LinearLayout root with one required JJCropImageView
 * child. inflate builds the tree and calls bind, which returns a binding holding the root and the
 * crop view, or throws a NullPointerException naming the crop view's id when it is absent.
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
import com.pritedex.base.widget.JJCropImageView;

public final class JjActivityCropImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id ci_cropImageView; bind never returns a binding without it.
   */
  @NonNull
  public final JJCropImageView ciCropImageView;

  private JjActivityCropImageBinding(@NonNull LinearLayout rootView,
      @NonNull JJCropImageView ciCropImageView) {
    this.rootView = rootView;
    this.ciCropImageView = ciCropImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JjActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JjActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent supplies layout params; added to it only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.jj_activity_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JjActivityCropImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // With a single lookup, the error path can only report ci_cropImageView.
    missingId: {
      id = R.id.ci_cropImageView;
      JJCropImageView ciCropImageView = ViewBindings.findChildViewById(rootView, id);
      if (ciCropImageView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new JjActivityCropImageBinding((LinearLayout) rootView, ciCropImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
