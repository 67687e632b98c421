/*
 * Binds an inflated row layout into one object: a LinearLayout root plus thirteen child views
 * found by ID, namely two ShapeTextView buttons, a ShadowLayout, an ImageView and nine TextViews.
 * inflate builds the tree from R.layout.get_customer_video_list_item and delegates to bind, which
 * checks each child in turn. The object is created only when every lookup succeeds, so none of its
 * fields can be null afterwards.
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

/**
 * View binding for the get_customer_video_list_item.xml layout.
 */
public final class GetCustomerVideoListItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its LinearLayout type; the binding holds no other state beyond
   * these final view references.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btnCustomer;

  @NonNull
  public final ShapeTextView btnDel;

  @NonNull
  public final ShadowLayout itemView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPublicTime;

  @NonNull
  public final TextView tvSmValue;

  @NonNull
  public final TextView tvSpljTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTaskId;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvVideoCount;

  /**
   * Only bind calls this, after confirming all thirteen views exist.
   */
  private GetCustomerVideoListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView btnCustomer, @NonNull ShapeTextView btnDel,
      @NonNull ShadowLayout itemView, @NonNull ImageView ivCheck, @NonNull TextView tvEndTime,
      @NonNull TextView tvPrice, @NonNull TextView tvPublicTime, @NonNull TextView tvSmValue,
      @NonNull TextView tvSpljTitle, @NonNull TextView tvStatus, @NonNull TextView tvTaskId,
      @NonNull TextView tvTaskName, @NonNull TextView tvVideoCount) {
    this.rootView = rootView;
    this.btnCustomer = btnCustomer;
    this.btnDel = btnDel;
    this.itemView = itemView;
    this.ivCheck = ivCheck;
    this.tvEndTime = tvEndTime;
    this.tvPrice = tvPrice;
    this.tvPublicTime = tvPublicTime;
    this.tvSmValue = tvSmValue;
    this.tvSpljTitle = tvSpljTitle;
    this.tvStatus = tvStatus;
    this.tvTaskId = tvTaskId;
    this.tvTaskName = tvTaskName;
    this.tvVideoCount = tvVideoCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetCustomerVideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetCustomerVideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here. Attaching is done separately below,
    // so bind always receives the inflated row and not the parent.
    View root = inflater.inflate(R.layout.get_customer_video_list_item, parent, false);
    // Calls addView on parent without a null check, so attachToParent true needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetCustomerVideoListItemBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves this block and skips the return, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.btnCustomer;
      ShapeTextView btnCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomer == null) {
        break missingId;
      }

      id = R.id.btnDel;
      ShapeTextView btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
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

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_public_time;
      TextView tvPublicTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicTime == null) {
        break missingId;
      }

      id = R.id.tv_sm_value;
      TextView tvSmValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSmValue == null) {
        break missingId;
      }

      id = R.id.tv_splj_title;
      TextView tvSpljTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpljTitle == null) {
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

      id = R.id.tv_video_count;
      TextView tvVideoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCount == null) {
        break missingId;
      }

      // All lookups succeeded at this point. The cast means bind only accepts a LinearLayout root,
      // and any other view type throws ClassCastException.
      return new GetCustomerVideoListItemBinding((LinearLayout) rootView, btnCustomer, btnDel,
          itemView, ivCheck, tvEndTime, tvPrice, tvPublicTime, tvSmValue, tvSpljTitle, tvStatus,
          tvTaskId, tvTaskName, tvVideoCount);
    }
    // Looks up the readable package:type/entry name for the failing ID so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries that resource name, so the failure points directly at the view that is
    // missing from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
