/*
 * Binds an inflated row layout into one object: a LinearLayout root plus seventeen child views
 * found by ID, namely four ShapeTextView buttons, a ShadowLayout, an ImageView and eleven
 * TextViews. Either inflate builds the tree from R.layout.get_customer_list_item and passes it to
 * bind, or a caller passes an existing tree straight to bind. bind looks up every child and stops
 * at the first one that is absent. It constructs the binding only once all are present, so every
 * public field is non-null for the binding's whole lifetime.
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
 * View binding for the get_customer_list_item.xml layout.
 */
public final class GetCustomerListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as its concrete LinearLayout
   * type rather than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btnCustomer;

  @NonNull
  public final ShapeTextView btnDel;

  @NonNull
  public final ShapeTextView btnEdit;

  @NonNull
  public final ShapeTextView btnVideo;

  @NonNull
  public final ShadowLayout itemView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvCtimeTitle;

  @NonNull
  public final TextView tvCtimeValue;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPublicTime;

  @NonNull
  public final TextView tvSpljTitle;

  @NonNull
  public final TextView tvSpljValue;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTaskId;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvVideoCount;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling here.
   */
  private GetCustomerListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView btnCustomer, @NonNull ShapeTextView btnDel,
      @NonNull ShapeTextView btnEdit, @NonNull ShapeTextView btnVideo,
      @NonNull ShadowLayout itemView, @NonNull ImageView ivCheck,
      @NonNull TextView tvCtimeTitle, @NonNull TextView tvCtimeValue,
      @NonNull TextView tvEndTime, @NonNull TextView tvPrice, @NonNull TextView tvPublicTime,
      @NonNull TextView tvSpljTitle, @NonNull TextView tvSpljValue, @NonNull TextView tvStatus,
      @NonNull TextView tvTaskId, @NonNull TextView tvTaskName, @NonNull TextView tvVideoCount) {
    this.rootView = rootView;
    this.btnCustomer = btnCustomer;
    this.btnDel = btnDel;
    this.btnEdit = btnEdit;
    this.btnVideo = btnVideo;
    this.itemView = itemView;
    this.ivCheck = ivCheck;
    this.tvCtimeTitle = tvCtimeTitle;
    this.tvCtimeValue = tvCtimeValue;
    this.tvEndTime = tvEndTime;
    this.tvPrice = tvPrice;
    this.tvPublicTime = tvPublicTime;
    this.tvSpljTitle = tvSpljTitle;
    this.tvSpljValue = tvSpljValue;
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
  public static GetCustomerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetCustomerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent is used only to build matching
    // LayoutParams for the root. The view is added by hand below, which keeps the value passed to
    // bind equal to the row itself rather than the parent that LayoutInflater returns when it
    // attaches.
    View root = inflater.inflate(R.layout.get_customer_list_item, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetCustomerListItemBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block used as a forward jump: any break skips the constructor call and lands on
    // the exception path after the block.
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

      id = R.id.btnEdit;
      ShapeTextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnVideo;
      ShapeTextView btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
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

      id = R.id.tv_ctime_title;
      TextView tvCtimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCtimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_ctime_value;
      TextView tvCtimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCtimeValue == null) {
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

      id = R.id.tv_splj_title;
      TextView tvSpljTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpljTitle == null) {
        break missingId;
      }

      id = R.id.tv_splj_value;
      TextView tvSpljValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSpljValue == null) {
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

      // Reached only when all seventeen lookups succeeded. The cast requires the passed view to be
      // a LinearLayout and throws ClassCastException for any other root type.
      return new GetCustomerListItemBinding((LinearLayout) rootView, btnCustomer, btnDel, btnEdit,
          btnVideo, itemView, ivCheck, tvCtimeTitle, tvCtimeValue, tvEndTime, tvPrice, tvPublicTime,
          tvSpljTitle, tvSpljValue, tvStatus, tvTaskId, tvTaskName, tvVideoCount);
    }
    // Converts the numeric ID into its full resource name in package:type/entry form, so the
    // message reads like com.video.edit.skt:id/tv_price rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with an exception means a layout that lacks a required child is caught at bind
    // time, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
