/*
 * Gives typed access to the views in R.layout.bridatix_video_controller. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds a RotateImageView, a FrameLayout and
 * two ImageViews by id, and creates the binding only when all four are present; otherwise it
 * throws. The private constructor stores the views in final fields, so an instance keeps the same
 * views for its whole life.
 */
package com.lansosdk.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritedex.base.widget.RotateImageView;
import com.lansosdk.videoeditor.R;

public final class BridatixVideoControllerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RotateImageView ltLoadingViewControl;

  @NonNull
  public final FrameLayout ltVtControl;

  @NonNull
  public final ImageView ltVtImageView;

  @NonNull
  public final ImageView ltVtPause;

  private BridatixVideoControllerBinding(@NonNull FrameLayout rootView,
      @NonNull RotateImageView ltLoadingViewControl, @NonNull FrameLayout ltVtControl,
      @NonNull ImageView ltVtImageView, @NonNull ImageView ltVtPause) {
    this.rootView = rootView;
    this.ltLoadingViewControl = ltLoadingViewControl;
    this.ltVtControl = ltVtControl;
    this.ltVtImageView = ltVtImageView;
    this.ltVtPause = ltVtPause;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BridatixVideoControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BridatixVideoControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the layout root rather than the
    // parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.bridatix_video_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BridatixVideoControllerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the first id that
    // was not found.
    missingId: {
      id = R.id.lt_loading_view_control;
      RotateImageView ltLoadingViewControl = ViewBindings.findChildViewById(rootView, id);
      if (ltLoadingViewControl == null) {
        break missingId;
      }

      id = R.id.lt_vt_control;
      FrameLayout ltVtControl = ViewBindings.findChildViewById(rootView, id);
      if (ltVtControl == null) {
        break missingId;
      }

      id = R.id.lt_vt_ImageView;
      ImageView ltVtImageView = ViewBindings.findChildViewById(rootView, id);
      if (ltVtImageView == null) {
        break missingId;
      }

      id = R.id.lt_vt_pause;
      ImageView ltVtPause = ViewBindings.findChildViewById(rootView, id);
      if (ltVtPause == null) {
        break missingId;
      }

      return new BridatixVideoControllerBinding((FrameLayout) rootView, ltLoadingViewControl,
          ltVtControl, ltVtImageView, ltVtPause);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
