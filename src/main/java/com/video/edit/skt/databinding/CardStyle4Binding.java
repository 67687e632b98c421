/*
 * Wraps the card_style_4 layout, a FrameLayout root with eight child views, including imageLL,
 * which is itself a FrameLayout. inflate inflates the layout, optionally attaches it to the given
 * parent, and passes the root to bind. bind looks up each view by id, leaves on the first absent
 * one, and otherwise constructs the binding with all eight. The same id constants are used by the
 * other card bindings, but each binding expects its own layout's view types.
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

public final class CardStyle4Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView adress;

  @NonNull
  public final TextView adress2;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout imageLL;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final ImageView rootBg;

  private CardStyle4Binding(@NonNull FrameLayout rootView, @NonNull TextView adress,
      @NonNull TextView adress2, @NonNull TextView descTv, @NonNull ImageView image,
      @NonNull FrameLayout imageLL, @NonNull TextView nameTv, @NonNull TextView phoneTv,
      @NonNull ImageView rootBg) {
    this.rootView = rootView;
    this.adress = adress;
    this.adress2 = adress2;
    this.descTv = descTv;
    this.image = image;
    this.imageLL = imageLL;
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
  public static CardStyle4Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStyle4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so root is the inflated layout's own
    // root and not parent.
    View root = inflater.inflate(R.layout.card_style_4, parent, false);
    // A null parent combined with attachToParent true fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStyle4Binding bind(@NonNull View rootView) {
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

      id = R.id.imageLL;
      // findChildViewById returns whatever type the assignment expects, so a view with this id
      // that is not a FrameLayout throws ClassCastException here rather than producing null.
      FrameLayout imageLL = ViewBindings.findChildViewById(rootView, id);
      if (imageLL == null) {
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

      // Only reached when all eight lookups returned non-null. The cast then requires the root to
      // be a FrameLayout.
      return new CardStyle4Binding((FrameLayout) rootView, adress, adress2, descTv, image, imageLL,
          nameTv, phoneTv, rootBg);
    }
    // The resource name gives the id's entry name in the message instead of the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
