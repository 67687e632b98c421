/*
 * Wraps the card_style_2 layout, whose root is a FrameLayout, and holds eight of its child views
 * in public final fields. The inflate overloads inflate the layout and defer to bind, and bind can
 * also be called directly on a root inflated elsewhere. bind checks each view for null in turn and
 * only constructs the binding when none is missing. A missing view ends binding with an exception
 * rather than a binding with a null field.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

public final class CardStyle2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView adress;

  @NonNull
  public final TextView adress2;

  /**
   * This field is present here and in style 5 but absent from styles 1 and 3, so code that
   * switches between card styles cannot rely on it.
   */
  @NonNull
  public final ImageView bg1;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final ImageView rootBg;

  private CardStyle2Binding(@NonNull FrameLayout rootView, @NonNull TextView adress,
      @NonNull TextView adress2, @NonNull ImageView bg1, @NonNull TextView descTv,
      @NonNull ImageView image, @NonNull TextView nameTv, @NonNull TextView phoneTv,
      @NonNull ImageView rootBg) {
    this.rootView = rootView;
    this.adress = adress;
    this.adress2 = adress2;
    this.bg1 = bg1;
    this.descTv = descTv;
    this.image = image;
    this.nameTv = nameTv;
    this.phoneTv = phoneTv;
    this.rootBg = rootBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the result is the inflated root itself and not the
    // parent. That is why bind can be given it directly.
    View root = inflater.inflate(R.layout.card_style_2, parent, false);
    // A null parent with attachToParent set to true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStyle2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.adress;
      TextView adress = ViewBindings.findChildViewById(rootView, id);
      if (adress == null) {
        break missingId;
      }

      id = R.id.adress2;
      TextView adress2 = ViewBindings.findChildViewById(rootView, id);
      if (adress2 == null) {
        break missingId;
      }

      id = R.id.bg1;
      // Lookups follow the field order, so an absent bg1 is reported only when adress and adress2
      // were both found.
      ImageView bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.rootBg;
      ImageView rootBg = ViewBindings.findChildViewById(rootView, id);
      if (rootBg == null) {
        break missingId;
      }

      // Casting to FrameLayout requires the layout's root to be a FrameLayout, or
      // ClassCastException is thrown.
      return new CardStyle2Binding((FrameLayout) rootView, adress, adress2, bg1, descTv, image,
          nameTv, phoneTv, rootBg);
    }
    // getResourceName turns the numeric id into its package:id/name form so the message shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
