/*
 * Binds the children of the activity_mine_info layout to final, typed fields so callers don't have
 * to look each one up by id. Both inflate overloads build the layout and pass its root to bind.
 * bind looks up every required child by id, throws on the first one that is missing, and otherwise
 * hands them all to the private constructor. Every field is set once, so the object reflects the
 * view tree as it was when bind ran. A caller usually inflates once, uses getRoot as the content
 * view, and then works through the fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.video.edit.skt.R;

public final class ActivityMineInfoBinding implements ViewBinding {
  /**
   * Holds the view given to bind. bind casts it to LinearLayout, so a layout whose top element has
   * another type fails with ClassCastException before any field exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each row container, such as this one, is a separate field from its tv-prefixed TextView.
   * Listeners set here and text set on tvCompanyName therefore land on different views.
   */
  @NonNull
  public final LinearLayout companyName;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final LinearLayout location;

  @NonNull
  public final LinearLayout name;

  @NonNull
  public final LinearLayout phone;

  @NonNull
  public final LinearLayout post;

  @NonNull
  public final LinearLayout psw;

  @NonNull
  public final LinearLayout qrCode;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final LinearLayout sex;

  @NonNull
  public final LinearLayout sign;

  /**
   * Typed as SuperTextView from com.coorchice.library, so the element with this id must be that
   * class or a subclass. Otherwise the assignment from the generic lookup throws
   * ClassCastException.
   */
  @NonNull
  public final SuperTextView submit;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvQrCode;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final LinearLayout userIconLayout;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private ActivityMineInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout companyName, @NonNull ImageView ivUser, @NonNull LinearLayout location,
      @NonNull LinearLayout name, @NonNull LinearLayout phone, @NonNull LinearLayout post,
      @NonNull LinearLayout psw, @NonNull LinearLayout qrCode, @NonNull ImageView qrImage,
      @NonNull LinearLayout sex, @NonNull LinearLayout sign, @NonNull SuperTextView submit,
      @NonNull TextView tvCompanyName, @NonNull TextView tvLocation, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvPost, @NonNull TextView tvQrCode,
      @NonNull TextView tvSex, @NonNull TextView tvSign,
      @NonNull LinearLayout userIconLayout) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.ivUser = ivUser;
    this.location = location;
    this.name = name;
    this.phone = phone;
    this.post = post;
    this.psw = psw;
    this.qrCode = qrCode;
    this.qrImage = qrImage;
    this.sex = sex;
    this.sign = sign;
    this.submit = submit;
    this.tvCompanyName = tvCompanyName;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPost = tvPost;
    this.tvQrCode = tvQrCode;
    this.tvSex = tvSex;
    this.tvSign = tvSign;
    this.userIconLayout = userIconLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view passed to bind, not a new one.
    return rootView;
  }

  @NonNull
  public static ActivityMineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root element's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below. LayoutInflater
    // returns the parent rather than the inflated view when it attaches itself, and bind needs the
    // layout's own root. Passing parent still lets the root's layout parameters be generated.
    View root = inflater.inflate(R.layout.activity_mine_info, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. parent must then be non-null, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Any break jumps past the constructor call to the error path, and id still holds the id just
    // looked up. For example, if companyName and ivUser are found but location is not, id equals
    // R.id.location when the block is left.
    missingId: {
      id = R.id.companyName;
      // findChildViewById searches the views below rootView and never matches rootView itself.
      LinearLayout companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.ivUser;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.location;
      LinearLayout location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.name;
      LinearLayout name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      LinearLayout phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.post;
      LinearLayout post = ViewBindings.findChildViewById(rootView, id);
      if (post == null) {
        break missingId;
      }

      id = R.id.psw;
      LinearLayout psw = ViewBindings.findChildViewById(rootView, id);
      if (psw == null) {
        break missingId;
      }

      id = R.id.qrCode;
      LinearLayout qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.qrImage;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.sex;
      LinearLayout sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.sign;
      LinearLayout sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.submit;
      SuperTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPost;
      TextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tvQrCode;
      TextView tvQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCode == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.userIconLayout;
      LinearLayout userIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (userIconLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-one required children were found.
      return new ActivityMineInfoBinding((LinearLayout) rootView, companyName, ivUser, location,
          name, phone, post, psw, qrCode, qrImage, sex, sign, submit, tvCompanyName, tvLocation,
          tvName, tvPhone, tvPost, tvQrCode, tvSex, tvSign, userIconLayout);
    }
    // getResourceName returns the full package:type/entry form, so the message names the exact
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
