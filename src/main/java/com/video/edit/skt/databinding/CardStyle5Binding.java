/*
 * Wraps the card_style_5 layout, a FrameLayout root holding nine child views, among them a
 * TextViewVertical and a CardView. The inflate overloads inflate the layout, attach it only on
 * request, and hand the root to bind. bind resolves the views by id one after another and throws
 * on the first one that is absent, so a returned binding never holds a null field. Of all the card
 * bindings shown, this one has the most fields; it is the only one with a TextViewVertical.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;
import com.video.edit.skt.card.view.TextViewVertical;

public final class CardStyle5Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView adress;

  @NonNull
  public final TextView adress2;

  @NonNull
  public final ImageView bg1;

  @NonNull
  public final TextViewVertical descTv;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageLL;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final ImageView rootBg;

  private CardStyle5Binding(@NonNull FrameLayout rootView, @NonNull TextView adress,
      @NonNull TextView adress2, @NonNull ImageView bg1, @NonNull TextViewVertical descTv,
      @NonNull ImageView image, @NonNull CardView imageLL, @NonNull TextView nameTv,
      @NonNull TextView phoneTv, @NonNull ImageView rootBg) {
    this.rootView = rootView;
    this.adress = adress;
    this.adress2 = adress2;
    this.bg1 = bg1;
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
  public static CardStyle5Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root is not attached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStyle5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the layout's own root, which bind then
    // searches.
    View root = inflater.inflate(R.layout.card_style_5, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStyle5Binding bind(@NonNull View rootView) {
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
      ImageView bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.descTv;
      // The assignment target fixes the returned type. A plain TextView with this id would throw
      // ClassCastException here instead of leaving the block.
      TextViewVertical descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageLL;
      // Found after descTv and image, so an error about imageLL means every earlier view was
      // present.
      CardView imageLL = ViewBindings.findChildViewById(rootView, id);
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

      // All nine references are non-null by now. The root itself must be a FrameLayout or the cast
      // throws.
      return new CardStyle5Binding((FrameLayout) rootView, adress, adress2, bg1, descTv, image,
          imageLL, nameTv, phoneTv, rootBg);
    }
    // Converts the id of the first absent view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
