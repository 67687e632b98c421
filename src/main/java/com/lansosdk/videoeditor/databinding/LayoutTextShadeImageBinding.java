/*
 * Binds R.layout.layout_text_shade_image, whose RelativeLayout root also serves as the
 * textShadeImageContainer field and must hold an ImageView with id text_shade_image_iv. The
 * inflate overloads create the tree and pass it to bind.
 */
package com.lansosdk.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansosdk.videoeditor.R;

public final class LayoutTextShadeImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root to both fields.
   */
  @NonNull
  public final RelativeLayout textShadeImageContainer;

  @NonNull
  public final ImageView textShadeImageIv;

  private LayoutTextShadeImageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout textShadeImageContainer, @NonNull ImageView textShadeImageIv) {
    this.rootView = rootView;
    this.textShadeImageContainer = textShadeImageContainer;
    this.textShadeImageIv = textShadeImageIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextShadeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextShadeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the manual addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_text_shade_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextShadeImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The container is the root itself, so it needs no lookup and cannot be missing; a root that
      // is not a RelativeLayout throws ClassCastException here instead.
      RelativeLayout textShadeImageContainer = (RelativeLayout) rootView;

      id = R.id.text_shade_image_iv;
      ImageView textShadeImageIv = ViewBindings.findChildViewById(rootView, id);
      if (textShadeImageIv == null) {
        break missingId;
      }

      return new LayoutTextShadeImageBinding((RelativeLayout) rootView, textShadeImageContainer,
          textShadeImageIv);
    }
    // Only the ImageView lookup can break out, so this always names text_shade_image_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
