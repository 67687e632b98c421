/*
 * Wraps the card_style_3 layout under a RelativeLayout root and exposes the same seven child views
 * as card style 1. inflate inflates the layout, optionally adds it to a parent, and then calls
 * bind. bind resolves the views by id in a fixed order and constructs the binding only when all
 * are present. Because of this, a caller holding an instance never has to null-check its fields.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

public final class CardStyle3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adress;

  @NonNull
  public final TextView adress2;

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

  private CardStyle3Binding(@NonNull RelativeLayout rootView, @NonNull TextView adress,
      @NonNull TextView adress2, @NonNull TextView descTv, @NonNull ImageView image,
      @NonNull TextView nameTv, @NonNull TextView phoneTv, @NonNull ImageView rootBg) {
    this.rootView = rootView;
    this.adress = adress;
    this.adress2 = adress2;
    this.descTv = descTv;
    this.image = image;
    this.nameTv = nameTv;
    this.phoneTv = phoneTv;
    this.rootBg = rootBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardStyle3Binding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form leaves the root with no layout params from a parent and not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater create layout params for the root. The false flag keeps it detached
    // so bind receives the root itself.
    View root = inflater.inflate(R.layout.card_style_3, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStyle3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.adress;
      // Each lookup assigns id before searching, so after a break id holds exactly the view that
      // was not found.
      TextView adress = ViewBindings.findChildViewById(rootView, id);
      if (adress == null) {
        break missingId;
      }

      id = R.id.adress2;
      TextView adress2 = ViewBindings.findChildViewById(rootView, id);
      if (adress2 == null) {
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

      // A root of any type other than RelativeLayout throws ClassCastException here, after all
      // lookups have succeeded.
      return new CardStyle3Binding((RelativeLayout) rootView, adress, adress2, descTv, image,
          nameTv, phoneTv, rootBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning a partly filled binding, so the non-null
    // fields always hold.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
