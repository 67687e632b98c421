/*
 * Gives typed access to six views in R.layout.bridatix_video_texture_bridatix: a ChooseAreaView, a
 * RotateImageView, a FrameLayout, two ImageViews and a TextureRenderView2. The inflate overloads
 * create the tree and delegate to bind. bind looks each view up by id in a fixed order and either
 * builds the binding or throws, naming the first id it could not find.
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

import com.pritedex.base.widget.ChooseAreaView;
import com.pritedex.base.widget.RotateImageView;
import com.lansosdk.videoeditor.R;
import com.lansosdk.videoeditor.oldVersion.TextureRenderView2;

public final class BridatixVideoTextureBridatixBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ChooseAreaView ltChooseAreaView;

  @NonNull
  public final RotateImageView ltLoadingViewControl;

  @NonNull
  public final FrameLayout ltVtControl;

  @NonNull
  public final ImageView ltVtImageView;

  @NonNull
  public final TextureRenderView2 ltVtLsTextureView;

  @NonNull
  public final ImageView ltVtPause;

  private BridatixVideoTextureBridatixBinding(@NonNull FrameLayout rootView,
      @NonNull ChooseAreaView ltChooseAreaView,
      @NonNull RotateImageView ltLoadingViewControl, @NonNull FrameLayout ltVtControl,
      @NonNull ImageView ltVtImageView, @NonNull TextureRenderView2 ltVtLsTextureView,
      @NonNull ImageView ltVtPause) {
    this.rootView = rootView;
    this.ltChooseAreaView = ltChooseAreaView;
    this.ltLoadingViewControl = ltLoadingViewControl;
    this.ltVtControl = ltVtControl;
    this.ltVtImageView = ltVtImageView;
    this.ltVtLsTextureView = ltVtLsTextureView;
    this.ltVtPause = ltVtPause;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BridatixVideoTextureBridatixBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached and its root has no
    // parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BridatixVideoTextureBridatixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params match the parent's type; attaching
    // waits for the addView below. If attachToParent is true, parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.bridatix_video_texture_bridatix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BridatixVideoTextureBridatixBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break is the only way to reach the throw below, and every break
    // follows an assignment to id.
    missingId: {
      id = R.id.lt_chooseAreaView;
      ChooseAreaView ltChooseAreaView = ViewBindings.findChildViewById(rootView, id);
      if (ltChooseAreaView == null) {
        break missingId;
      }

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

      id = R.id.lt_vt_ls_TextureView;
      // findChildViewById searches the root's descendants, not the root itself, so this id must
      // sit below the root.
      TextureRenderView2 ltVtLsTextureView = ViewBindings.findChildViewById(rootView, id);
      if (ltVtLsTextureView == null) {
        break missingId;
      }

      id = R.id.lt_vt_pause;
      ImageView ltVtPause = ViewBindings.findChildViewById(rootView, id);
      if (ltVtPause == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view, which is why every field can carry
      // NonNull.
      return new BridatixVideoTextureBridatixBinding((FrameLayout) rootView, ltChooseAreaView,
          ltLoadingViewControl, ltVtControl, ltVtImageView, ltVtLsTextureView, ltVtPause);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
