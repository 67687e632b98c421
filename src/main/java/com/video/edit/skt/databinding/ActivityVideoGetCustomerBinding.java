/*
 * Gives typed access to the activity_video_get_customer layout: a root LinearLayout and three
 * ImageViews, ivBzhk, ivGjchk and ivSphk. bind finds each image by id and creates the object only
 * if all three exist. The inflate overloads inflate the layout and always finish in bind.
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

public final class ActivityVideoGetCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBzhk;

  @NonNull
  public final ImageView ivGjchk;

  @NonNull
  public final ImageView ivSphk;

  /**
   * Private, so a binding always holds three non-null images found by bind.
   */
  private ActivityVideoGetCustomerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBzhk,
      @NonNull ImageView ivGjchk, @NonNull ImageView ivSphk) {
    this.rootView = rootView;
    this.ivBzhk = ivBzhk;
    this.ivGjchk = ivGjchk;
    this.ivSphk = ivSphk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoGetCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller must add the returned root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoGetCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_video_get_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoGetCustomerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The three lookups run in the order ivBzhk, ivGjchk, ivSphk. The first one that returns null
    // ends the block with id still naming it, and the later lookups never run.
    missingId: {
      id = R.id.ivBzhk;
      ImageView ivBzhk = ViewBindings.findChildViewById(rootView, id);
      if (ivBzhk == null) {
        break missingId;
      }

      id = R.id.ivGjchk;
      ImageView ivGjchk = ViewBindings.findChildViewById(rootView, id);
      if (ivGjchk == null) {
        break missingId;
      }

      id = R.id.ivSphk;
      ImageView ivSphk = ViewBindings.findChildViewById(rootView, id);
      if (ivSphk == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityVideoGetCustomerBinding((LinearLayout) rootView, ivBzhk, ivGjchk, ivSphk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
