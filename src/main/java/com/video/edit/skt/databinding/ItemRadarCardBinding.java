/*
 * Binds the item_radar_card layout, whose root is a CardView, to typed fields for its eighteen
 * required child views. Control always ends in bind: both inflate overloads inflate the layout
 * without attaching it, optionally add it to the parent, then pass the root to bind. bind finds
 * each child by id in a fixed order and either builds the binding through the private constructor
 * or throws, naming the first id it could not find. A finished binding never changes its views, so
 * callers can keep it and read its fields for as long as the card's view tree lives.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;
import com.video.edit.skt.card.view.PFZHTextView;

public final class ItemRadarCardBinding implements ViewBinding {
  /**
   * The inflated card itself, kept private and returned by getRoot, which narrows the View return
   * type of ViewBinding to CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Every child field is public and final, assigned once by the private constructor, so a binding
   * always points at the views it was bound with.
   */
  @NonNull
  public final View dayLine00;

  @NonNull
  public final ImageView imageHeader;

  @NonNull
  public final ImageView imageIsLook;

  @NonNull
  public final ImageView imageSex;

  @NonNull
  public final LinearLayout itemCustomerCallTel;

  @NonNull
  public final LinearLayout itemRadarRadarCallIt;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final ImageView messageIv;

  @NonNull
  public final ImageView phoneIv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView textDes;

  @NonNull
  public final TextView textGetName;

  @NonNull
  public final TextView textGod;

  @NonNull
  public final PFZHTextView textName;

  @NonNull
  public final PFZHTextView textNum1;

  @NonNull
  public final PFZHTextView textNum2;

  @NonNull
  public final TextView textSendMsg;

  @NonNull
  public final LinearLayout view00;

  /**
   * Private so that only bind can create instances, and only after all eighteen children are
   * found. Arguments are assigned by position, and several neighbours share a type (phoneTv,
   * textDes, textGetName and textGod are all TextViews), so swapping two would still compile but
   * would put the wrong views in the fields.
   */
  private ItemRadarCardBinding(@NonNull CardView rootView, @NonNull View dayLine00,
      @NonNull ImageView imageHeader, @NonNull ImageView imageIsLook, @NonNull ImageView imageSex,
      @NonNull LinearLayout itemCustomerCallTel, @NonNull LinearLayout itemRadarRadarCallIt,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull ImageView messageIv,
      @NonNull ImageView phoneIv, @NonNull TextView phoneTv, @NonNull TextView textDes,
      @NonNull TextView textGetName, @NonNull TextView textGod, @NonNull PFZHTextView textName,
      @NonNull PFZHTextView textNum1, @NonNull PFZHTextView textNum2, @NonNull TextView textSendMsg,
      @NonNull LinearLayout view00) {
    this.rootView = rootView;
    this.dayLine00 = dayLine00;
    this.imageHeader = imageHeader;
    this.imageIsLook = imageIsLook;
    this.imageSex = imageSex;
    this.itemCustomerCallTel = itemCustomerCallTel;
    this.itemRadarRadarCallIt = itemRadarRadarCallIt;
    this.linearLayoutCompat = linearLayoutCompat;
    this.messageIv = messageIv;
    this.phoneIv = phoneIv;
    this.phoneTv = phoneTv;
    this.textDes = textDes;
    this.textGetName = textGetName;
    this.textGod = textGod;
    this.textName = textName;
    this.textNum1 = textNum1;
    this.textNum2 = textNum2;
    this.textSendMsg = textSendMsg;
    this.view00 = view00;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Leaves the card unattached and with no parent to supply layout parameters.
   */
  @NonNull
  public static ItemRadarCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the card root rather than the parent.
   * A given parent only supplies layout parameters. When attachToParent is true the card is added
   * by hand, and that path needs a non-null parent.
   */
  @NonNull
  public static ItemRadarCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_radar_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths go through bind, so a layout that lacks any required child fails at
    // inflation.
    return bind(root);
  }

  /**
   * Also works on a view that is already inflated. findChildViewById searches below rootView, and
   * each result is narrowed to the declared local type by inference. A child with the right id but
   * a different class therefore throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ItemRadarCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id always holds the last id tried, so after a break it names the view that is missing.
    // Example: if day_line00, image_header and imageIsLook resolve but image_sex does not, id is
    // R.id.image_sex. The remaining fourteen lookups are skipped, and the message names that
    // resource.
    missingId: {
      id = R.id.day_line00;
      View dayLine00 = ViewBindings.findChildViewById(rootView, id);
      if (dayLine00 == null) {
        break missingId;
      }

      id = R.id.image_header;
      ImageView imageHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.imageIsLook;
      ImageView imageIsLook = ViewBindings.findChildViewById(rootView, id);
      if (imageIsLook == null) {
        break missingId;
      }

      id = R.id.image_sex;
      ImageView imageSex = ViewBindings.findChildViewById(rootView, id);
      if (imageSex == null) {
        break missingId;
      }

      id = R.id.item_customer_call_tel;
      LinearLayout itemCustomerCallTel = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomerCallTel == null) {
        break missingId;
      }

      id = R.id.item_radar_radar_call_it;
      LinearLayout itemRadarRadarCallIt = ViewBindings.findChildViewById(rootView, id);
      if (itemRadarRadarCallIt == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.messageIv;
      ImageView messageIv = ViewBindings.findChildViewById(rootView, id);
      if (messageIv == null) {
        break missingId;
      }

      id = R.id.phoneIv;
      ImageView phoneIv = ViewBindings.findChildViewById(rootView, id);
      if (phoneIv == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.text_des;
      TextView textDes = ViewBindings.findChildViewById(rootView, id);
      if (textDes == null) {
        break missingId;
      }

      id = R.id.textGetName;
      TextView textGetName = ViewBindings.findChildViewById(rootView, id);
      if (textGetName == null) {
        break missingId;
      }

      id = R.id.textGod;
      TextView textGod = ViewBindings.findChildViewById(rootView, id);
      if (textGod == null) {
        break missingId;
      }

      id = R.id.text_name;
      PFZHTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textNum1;
      PFZHTextView textNum1 = ViewBindings.findChildViewById(rootView, id);
      if (textNum1 == null) {
        break missingId;
      }

      id = R.id.textNum2;
      PFZHTextView textNum2 = ViewBindings.findChildViewById(rootView, id);
      if (textNum2 == null) {
        break missingId;
      }

      id = R.id.textSendMsg;
      TextView textSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (textSendMsg == null) {
        break missingId;
      }

      id = R.id.view00;
      LinearLayout view00 = ViewBindings.findChildViewById(rootView, id);
      if (view00 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The root itself must be a CardView, or
      // this cast throws.
      return new ItemRadarCardBinding((CardView) rootView, dayLine00, imageHeader, imageIsLook,
          imageSex, itemCustomerCallTel, itemRadarRadarCallIt, linearLayoutCompat, messageIv,
          phoneIv, phoneTv, textDes, textGetName, textGod, textName, textNum1, textNum2, textSendMsg,
          view00);
    }
    // getResourceName turns the numeric id into its full resource name for the message. The
    // failure surfaces as a NullPointerException, not as a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
