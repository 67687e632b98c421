/*
 * Wraps the mask video layout, whose root is itself the FrameLayout exposed as lmvMaskLayout. The
 * binding has no child lookups, so bind only checks and casts the root.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.video.edit.skt.R;

public final class LayoutMaskVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout lmvMaskLayout;

  private LayoutMaskVideoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout lmvMaskLayout) {
    this.rootView = rootView;
    this.lmvMaskLayout = lmvMaskLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMaskVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMaskVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mask_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMaskVideoBinding bind(@NonNull View rootView) {
    // The parameter is annotated non-null, but Java callers can still pass null. This check turns
    // that case into a NullPointerException naming rootView, instead of quietly building a binding
    // that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root, so lmvMaskLayout and getRoot() always return one view.
    // A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout lmvMaskLayout = (FrameLayout) rootView;

    return new LayoutMaskVideoBinding((FrameLayout) rootView, lmvMaskLayout);
  }
}
