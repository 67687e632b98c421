/*
 * Binds the jj_item_choose_media layout, whose root must be a CardView, to five typed child views.
 * The inflate overloads inflate the layout and call bind, which looks up the children by id in the
 * order of the fields. bind stops at the first absent child and reports it in a
 * NullPointerException; otherwise all fields are set and non-null.
 */
package com.pritedex.base.databinding;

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

import com.pritedex.base.R;
import com.pritedex.base.widget.SelectorImage;

public final class JjItemChooseMediaBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SelectorImage icpBtnCheck;

  @NonNull
  public final ImageView icpBtnClick;

  @NonNull
  public final ImageView icpImage;

  @NonNull
  public final TextView icpTime;

  /**
   * Declared as plain View, so any view class carrying the icp_trans id satisfies this lookup
   * without a type check.
   */
  @NonNull
  public final View icpTrans;

  private JjItemChooseMediaBinding(@NonNull CardView rootView,
      @NonNull SelectorImage icpBtnCheck, @NonNull ImageView icpBtnClick,
      @NonNull ImageView icpImage, @NonNull TextView icpTime, @NonNull View icpTrans) {
    this.rootView = rootView;
    this.icpBtnCheck = icpBtnCheck;
    this.icpBtnClick = icpBtnClick;
    this.icpImage = icpImage;
    this.icpTime = icpTime;
    this.icpTrans = icpTrans;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static JjItemChooseMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JjItemChooseMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the CardView itself is returned; when attachToParent is true
    // it is added to parent below, which then must not be null.
    View root = inflater.inflate(R.layout.jj_item_choose_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JjItemChooseMediaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icp_btn_check;
      // The lookup result is assigned to SelectorImage, so a view of another class with this id
      // throws ClassCastException.
      SelectorImage icpBtnCheck = ViewBindings.findChildViewById(rootView, id);
      if (icpBtnCheck == null) {
        break missingId;
      }

      id = R.id.icp_btn_click;
      ImageView icpBtnClick = ViewBindings.findChildViewById(rootView, id);
      if (icpBtnClick == null) {
        break missingId;
      }

      id = R.id.icp_image;
      ImageView icpImage = ViewBindings.findChildViewById(rootView, id);
      if (icpImage == null) {
        break missingId;
      }

      id = R.id.icp_time;
      TextView icpTime = ViewBindings.findChildViewById(rootView, id);
      if (icpTime == null) {
        break missingId;
      }

      id = R.id.icp_trans;
      View icpTrans = ViewBindings.findChildViewById(rootView, id);
      if (icpTrans == null) {
        break missingId;
      }

      // Only reached when all five views were found; the root cast throws ClassCastException for
      // anything but a CardView.
      return new JjItemChooseMediaBinding((CardView) rootView, icpBtnCheck, icpBtnClick, icpImage,
          icpTime, icpTrans);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
