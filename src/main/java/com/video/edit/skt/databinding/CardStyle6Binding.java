/*
 * Wraps the card_style_6 layout, a LinearLayout root with ten child views whose field names and id
 * names differ in form. inflate inflates the layout, optionally attaches it, and defers to bind.
 * bind looks up each view by id in field order and constructs the binding only if every view
 * exists. Unlike the other card bindings, its fields use prefixes such as tv, ll and iv, so code
 * written for styles 1 to 5 cannot reuse these field names.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

public final class CardStyle6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llIntroduce;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final ImageView rootBg;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvZw;

  private CardStyle6Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull LinearLayout llIntroduce, @NonNull LinearLayout llName, @NonNull RelativeLayout rl,
      @NonNull ImageView rootBg, @NonNull TextView tvAddress, @NonNull TextView tvCompany,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvZw) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llIntroduce = llIntroduce;
    this.llName = llName;
    this.rl = rl;
    this.rootBg = rootBg;
    this.tvAddress = tvAddress;
    this.tvCompany = tvCompany;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvZw = tvZw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardStyle6Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStyle6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent layout params while keeping it
    // detached, so bind gets the root directly.
    View root = inflater.inflate(R.layout.card_style_6, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStyle6Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_introduce;
      // Snake-case ids map to camelCase fields, so ll_introduce becomes llIntroduce. A missing
      // view is reported by its id name, not by the field name.
      LinearLayout llIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (llIntroduce == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rootBg;
      ImageView rootBg = ViewBindings.findChildViewById(rootView, id);
      if (rootBg == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      // Uses the tv_phone id, unlike the camel-case ids tvAddress and tvName around it, so the two
      // naming styles in this layout must stay as they are.
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvZw;
      TextView tvZw = ViewBindings.findChildViewById(rootView, id);
      if (tvZw == null) {
        break missingId;
      }

      // All ten views were found. The root must still be a LinearLayout, or ClassCastException is
      // thrown.
      return new CardStyle6Binding((LinearLayout) rootView, ivHead, llIntroduce, llName, rl, rootBg,
          tvAddress, tvCompany, tvName, tvPhone, tvZw);
    }
    // The message carries the id's resource name, such as an entry ending in ll_introduce, rather
    // than the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
