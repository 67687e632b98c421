/*
 * Wraps the card_style_1 layout so its child views are held in fields instead of being looked up
 * again. Either inflate call inflates the layout and passes the root to bind, and a caller that
 * already has an inflated root can call bind directly. bind finds seven views by id and builds the
 * binding only once all of them are present, so every public field of a returned instance is
 * non-null. Each call returns a new instance, and nothing is cached between instances.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

public final class CardStyle1Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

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

  private CardStyle1Binding(@NonNull CardView rootView, @NonNull TextView adress,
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
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed so the inflater can build the root's layout params from it. Attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.card_style_1, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStyle1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.adress;
      // Checks run in this fixed order and stop at the first null. If adress2 and image were both
      // absent, the message would name adress2.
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

      // The root must be a CardView. Any other root type throws ClassCastException here, even
      // after all seven views were found.
      return new CardStyle1Binding((CardView) rootView, adress, adress2, descTv, image, nameTv,
          phoneTv, rootBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
