/*
 * Holds typed references to every view of one get_customer_customer_list_item row: a ShapeTextView
 * button, a ShadowLayout, a check ImageView and fifteen TextViews under a LinearLayout root.
 * inflate builds the row from the layout and always finishes in bind. bind finds each view by its
 * id, in field order, and passes them all to the private constructor. bind can also wrap a row
 * that was inflated elsewhere, as long as it contains all eighteen ids. Any missing view aborts
 * the whole bind with an exception that names its id.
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

import com.hjq.shape.view.ShapeTextView;
import com.lihang.ShadowLayout;
import com.video.edit.skt.R;

public final class GetCustomerCustomerListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btnCustomer;

  /**
   * Comes from the item_view id, a child of the root, so it is a different view from getRoot().
   * Field names here are the camel-case form of the snake_case ids.
   */
  @NonNull
  public final ShadowLayout itemView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCounts;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFxsj;

  @NonNull
  public final TextView tvKeyword;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTaskId;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvVx;

  @NonNull
  public final TextView tvZxsj;

  /**
   * Takes the eighteen views in the same order bind finds them. Only bind calls it, so every
   * argument has already passed its null check.
   */
  private GetCustomerCustomerListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView btnCustomer, @NonNull ShadowLayout itemView,
      @NonNull ImageView ivCheck, @NonNull TextView tvAge, @NonNull TextView tvCity,
      @NonNull TextView tvContent, @NonNull TextView tvCounts, @NonNull TextView tvDesc,
      @NonNull TextView tvFxsj, @NonNull TextView tvKeyword, @NonNull TextView tvNickName,
      @NonNull TextView tvPhone, @NonNull TextView tvSex, @NonNull TextView tvStatus,
      @NonNull TextView tvTaskId, @NonNull TextView tvTaskName, @NonNull TextView tvVx,
      @NonNull TextView tvZxsj) {
    this.rootView = rootView;
    this.btnCustomer = btnCustomer;
    this.itemView = itemView;
    this.ivCheck = ivCheck;
    this.tvAge = tvAge;
    this.tvCity = tvCity;
    this.tvContent = tvContent;
    this.tvCounts = tvCounts;
    this.tvDesc = tvDesc;
    this.tvFxsj = tvFxsj;
    this.tvKeyword = tvKeyword;
    this.tvNickName = tvNickName;
    this.tvPhone = tvPhone;
    this.tvSex = tvSex;
    this.tvStatus = tvStatus;
    this.tvTaskId = tvTaskId;
    this.tvTaskName = tvTaskName;
    this.tvVx = tvVx;
    this.tvZxsj = tvZxsj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from its XML attributes. A parent that
   * adds it later applies its own defaults.
   */
  @NonNull
  public static GetCustomerCustomerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetCustomerCustomerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, so parent only shapes the root's layout params.
    // Attaching, when asked for, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.get_customer_customer_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetCustomerCustomerListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step overwrites id before its lookup, so on a break id holds the first view that was
    // not found, and views later in the list are never checked. Example: a row missing both
    // tv_phone and tv_zxsj reports tv_phone.
    missingId: {
      id = R.id.btnCustomer;
      ShapeTextView btnCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomer == null) {
        break missingId;
      }

      id = R.id.item_view;
      ShadowLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_counts;
      TextView tvCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvCounts == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_fxsj;
      TextView tvFxsj = ViewBindings.findChildViewById(rootView, id);
      if (tvFxsj == null) {
        break missingId;
      }

      id = R.id.tv_keyword;
      TextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_task_id;
      TextView tvTaskId = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskId == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_vx;
      TextView tvVx = ViewBindings.findChildViewById(rootView, id);
      if (tvVx == null) {
        break missingId;
      }

      id = R.id.tv_zxsj;
      TextView tvZxsj = ViewBindings.findChildViewById(rootView, id);
      if (tvZxsj == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new GetCustomerCustomerListItemBinding((LinearLayout) rootView, btnCustomer, itemView,
          ivCheck, tvAge, tvCity, tvContent, tvCounts, tvDesc, tvFxsj, tvKeyword, tvNickName,
          tvPhone, tvSex, tvStatus, tvTaskId, tvTaskName, tvVx, tvZxsj);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry,
    // which is then appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
