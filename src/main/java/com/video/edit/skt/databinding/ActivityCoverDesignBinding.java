/*
 * Turns the activity_cover_design layout into typed view references under a ConstraintLayout root.
 * The references are two BackgroundLinearLayout buttons, several TextViews, two ImageViews, two
 * Shadow views and the vipTip2 LinearLayout. inflate creates the view tree and passes its root to
 * bind. bind looks up all twelve children in a fixed order and stops at the first absent one with
 * an exception naming it. Otherwise it passes them to the private constructor. A binding therefore
 * never exists with a null field.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritedex.base.widget.Shadow;
import com.pritedex.base.widget.conner.BackgroundLinearLayout;
import com.video.edit.skt.R;

public final class ActivityCoverDesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundLinearLayout btnChooseVideo1;

  @NonNull
  public final BackgroundLinearLayout btnChooseVideo2;

  @NonNull
  public final TextView btnQuestion;

  @NonNull
  public final TextView desc1;

  @NonNull
  public final TextView desc2;

  @NonNull
  public final ImageView example;

  @NonNull
  public final Shadow shadow1;

  @NonNull
  public final Shadow shadow2;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final LinearLayout vipTip2;

  /**
   * Reachable only from bind, which has already checked every argument for null, so the
   * assignments below need no checks of their own.
   */
  private ActivityCoverDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundLinearLayout btnChooseVideo1,
      @NonNull BackgroundLinearLayout btnChooseVideo2, @NonNull TextView btnQuestion,
      @NonNull TextView desc1, @NonNull TextView desc2, @NonNull ImageView example,
      @NonNull Shadow shadow1, @NonNull Shadow shadow2, @NonNull TextView title1,
      @NonNull TextView title2, @NonNull ImageView topImage, @NonNull LinearLayout vipTip2) {
    this.rootView = rootView;
    this.btnChooseVideo1 = btnChooseVideo1;
    this.btnChooseVideo2 = btnChooseVideo2;
    this.btnQuestion = btnQuestion;
    this.desc1 = desc1;
    this.desc2 = desc2;
    this.example = example;
    this.shadow1 = shadow1;
    this.shadow2 = shadow2;
    this.title1 = title1;
    this.title2 = title2;
    this.topImage = topImage;
    this.vipTip2 = vipTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoverDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoverDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, serves only for layout params during inflation. Attaching happens
    // afterwards through addView, and only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_cover_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoverDesignBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error code after the block while id
    // still holds the failing view's id. Example: if shadow1 is absent, id is R.id.shadow1 at the
    // break, so the message names shadow1 even if shadow2 is missing too, since shadow2 comes
    // later in the order.
    missingId: {
      id = R.id.btnChooseVideo1;
      BackgroundLinearLayout btnChooseVideo1 = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseVideo1 == null) {
        break missingId;
      }

      id = R.id.btnChooseVideo2;
      BackgroundLinearLayout btnChooseVideo2 = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseVideo2 == null) {
        break missingId;
      }

      id = R.id.btnQuestion;
      TextView btnQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnQuestion == null) {
        break missingId;
      }

      id = R.id.desc1;
      TextView desc1 = ViewBindings.findChildViewById(rootView, id);
      if (desc1 == null) {
        break missingId;
      }

      id = R.id.desc2;
      TextView desc2 = ViewBindings.findChildViewById(rootView, id);
      if (desc2 == null) {
        break missingId;
      }

      id = R.id.example;
      ImageView example = ViewBindings.findChildViewById(rootView, id);
      if (example == null) {
        break missingId;
      }

      id = R.id.shadow1;
      Shadow shadow1 = ViewBindings.findChildViewById(rootView, id);
      if (shadow1 == null) {
        break missingId;
      }

      id = R.id.shadow2;
      Shadow shadow2 = ViewBindings.findChildViewById(rootView, id);
      if (shadow2 == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // vipTip2 is the last check; once it passes, all twelve views exist and the holder can be
      // built.
      id = R.id.vipTip2;
      LinearLayout vipTip2 = ViewBindings.findChildViewById(rootView, id);
      if (vipTip2 == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; another root type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityCoverDesignBinding((ConstraintLayout) rootView, btnChooseVideo1,
          btnChooseVideo2, btnQuestion, desc1, desc2, example, shadow1, shadow2, title1, title2,
          topImage, vipTip2);
    }
    // getResourceName converts the id kept from the failed step into a readable resource name,
    // which is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
