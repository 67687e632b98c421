/*
 * Binds the jj_video_controller layout under a FrameLayout root. Its children are a TextureView,
 * an ImageView, a pause ImageView, a RotateImageView jvcLoading, a ChooseAreaView and a
 * FrameLayout jvcControl. The jvc_mask_layout child is not kept as a View; it is wrapped in its
 * own LayoutMaskVideoBinding and reached through jvcMaskLayout. inflate builds the tree and
 * delegates to bind, which resolves the children in a fixed order and throws on the first absent
 * one.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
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
import com.video.edit.skt.R;

public final class JjVideoControllerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ChooseAreaView jvcChooseAreaView;

  @NonNull
  public final FrameLayout jvcControl;

  @NonNull
  public final ImageView jvcImageView;

  @NonNull
  public final RotateImageView jvcLoading;

  /**
   * Holds a nested binding rather than a view; bind creates it from the view found under
   * jvc_mask_layout.
   */
  @NonNull
  public final LayoutMaskVideoBinding jvcMaskLayout;

  @NonNull
  public final ImageView jvcPause;

  @NonNull
  public final TextureView jvcTextureView;

  private JjVideoControllerBinding(@NonNull FrameLayout rootView,
      @NonNull ChooseAreaView jvcChooseAreaView, @NonNull FrameLayout jvcControl,
      @NonNull ImageView jvcImageView, @NonNull RotateImageView jvcLoading,
      @NonNull LayoutMaskVideoBinding jvcMaskLayout, @NonNull ImageView jvcPause,
      @NonNull TextureView jvcTextureView) {
    this.rootView = rootView;
    this.jvcChooseAreaView = jvcChooseAreaView;
    this.jvcControl = jvcControl;
    this.jvcImageView = jvcImageView;
    this.jvcLoading = jvcLoading;
    this.jvcMaskLayout = jvcMaskLayout;
    this.jvcPause = jvcPause;
    this.jvcTextureView = jvcTextureView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JjVideoControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are not applied until the caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JjVideoControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jj_video_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JjVideoControllerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order: chooseAreaView, control, imageView, loading, mask layout, pause,
    // textureView. id always holds the one being searched, so a missing jvc_loading, for example,
    // is named in the message and the four lookups after it never run.
    missingId: {
      id = R.id.jvc_chooseAreaView;
      ChooseAreaView jvcChooseAreaView = ViewBindings.findChildViewById(rootView, id);
      if (jvcChooseAreaView == null) {
        break missingId;
      }

      id = R.id.jvc_control;
      FrameLayout jvcControl = ViewBindings.findChildViewById(rootView, id);
      if (jvcControl == null) {
        break missingId;
      }

      id = R.id.jvc_imageView;
      ImageView jvcImageView = ViewBindings.findChildViewById(rootView, id);
      if (jvcImageView == null) {
        break missingId;
      }

      id = R.id.jvc_loading;
      RotateImageView jvcLoading = ViewBindings.findChildViewById(rootView, id);
      if (jvcLoading == null) {
        break missingId;
      }

      id = R.id.jvc_mask_layout;
      View jvcMaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (jvcMaskLayout == null) {
        break missingId;
      }
      // The nested bind runs before jvc_pause and jvc_textureView are looked up, so any exception
      // it throws leaves this method first, even when those later views are also absent.
      LayoutMaskVideoBinding binding_jvcMaskLayout = LayoutMaskVideoBinding.bind(jvcMaskLayout);

      id = R.id.jvc_pause;
      ImageView jvcPause = ViewBindings.findChildViewById(rootView, id);
      if (jvcPause == null) {
        break missingId;
      }

      id = R.id.jvc_textureView;
      TextureView jvcTextureView = ViewBindings.findChildViewById(rootView, id);
      if (jvcTextureView == null) {
        break missingId;
      }

      return new JjVideoControllerBinding((FrameLayout) rootView, jvcChooseAreaView, jvcControl,
          jvcImageView, jvcLoading, binding_jvcMaskLayout, jvcPause, jvcTextureView);
    }
    // Reached only through a break, so id is the first child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
