/*
 * Wraps the item_video_thumb_edit layout, a LinearLayout root with one ImageView exposed as
 * ivteImage. Instances come from inflate or bind, and bind throws unless the image is found.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

public final class ItemVideoThumbEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivteImage;

  private ItemVideoThumbEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivteImage) {
    this.rootView = rootView;
    this.ivteImage = ivteImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoThumbEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoThumbEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from that parent; attaching
    // happens only through the explicit addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_video_thumb_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoThumbEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is only one lookup, so the only possible failure message names ivte_image.
    missingId: {
      id = R.id.ivte_image;
      ImageView ivteImage = ViewBindings.findChildViewById(rootView, id);
      if (ivteImage == null) {
        break missingId;
      }

      // The root cast runs last, so a view that has ivte_image but is not a LinearLayout fails
      // with ClassCastException rather than with the missing-view message.
      return new ItemVideoThumbEditBinding((LinearLayout) rootView, ivteImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
