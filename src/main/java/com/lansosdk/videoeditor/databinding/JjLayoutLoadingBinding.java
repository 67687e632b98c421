/*
 * Binds the jj_layout_loading layout, a FrameLayout whose one required child is a RotateImageView.
 * inflate creates the tree and calls bind, and bind finds the child by id and wraps root and child
 * in an immutable instance. If the child is absent, bind throws a NullPointerException naming its
 * id.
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

import com.pritedex.base.widget.RotateImageView;
import com.lansosdk.videoeditor.R;

public final class JjLayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RotateImageView dialogWaittingImage;

  private JjLayoutLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull RotateImageView dialogWaittingImage) {
    this.rootView = rootView;
    this.dialogWaittingImage = dialogWaittingImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JjLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller gets a detached root without container-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JjLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater; attachToParent true with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.jj_layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JjLayoutLoadingBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.dialog_waitting_image;
      RotateImageView dialogWaittingImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogWaittingImage == null) {
        break missingId;
      }

      // With one lookup, the only possible failure id is R.id.dialog_waitting_image. The cast
      // throws ClassCastException if the root is not a FrameLayout.
      return new JjLayoutLoadingBinding((FrameLayout) rootView, dialogWaittingImage);
    }
    // getResourceName gives the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
