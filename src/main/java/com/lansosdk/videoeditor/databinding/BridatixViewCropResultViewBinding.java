/*
 * Binds R.layout.bridatix_view_crop_result_view, whose FrameLayout root must contain one
 * ScaleCropImageView with id cv_crop_image; inflate builds the tree and bind checks for that view,
 * returning the binding or throwing.
 */
package com.lansosdk.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansosdk.self.tools.view.ScaleCropImageView;
import com.lansosdk.videoeditor.R;

public final class BridatixViewCropResultViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScaleCropImageView cvCropImage;

  private BridatixViewCropResultViewBinding(@NonNull FrameLayout rootView,
      @NonNull ScaleCropImageView cvCropImage) {
    this.rootView = rootView;
    this.cvCropImage = cvCropImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BridatixViewCropResultViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BridatixViewCropResultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; when attachToParent is true the root is added
    // to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.bridatix_view_crop_result_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BridatixViewCropResultViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cv_crop_image;
      ScaleCropImageView cvCropImage = ViewBindings.findChildViewById(rootView, id);
      // A missing view breaks out of the block so the code below can report the id by its resource
      // name.
      if (cvCropImage == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout; another root type throws
      // ClassCastException here.
      return new BridatixViewCropResultViewBinding((FrameLayout) rootView, cvCropImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
