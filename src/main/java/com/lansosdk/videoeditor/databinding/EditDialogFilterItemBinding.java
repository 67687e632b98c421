/*
 * Holds the three child views of one edit_dialog_filter_item: two ImageViews and a title TextView
 * under a LinearLayout root. inflate builds the tree and hands it to bind, which looks up each
 * child in a fixed order and stops at the first one it cannot find. The children are exposed as
 * final fields, fixed for the life of the holder, and none of them is null once construction
 * succeeds.
 */
package com.lansosdk.videoeditor.databinding;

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

import com.lansosdk.videoeditor.R;

public final class EditDialogFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView ivFilterSelect;

  @NonNull
  public final TextView tvTitle;

  private EditDialogFilterItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
      @NonNull ImageView ivFilterSelect, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.ivFilterSelect = ivFilterSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditDialogFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditDialogFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. The root is attached
    // afterwards only on request, so bind always sees the same detached or attached tree.
    View root = inflater.inflate(R.layout.edit_dialog_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditDialogFilterItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so a break leaves id on the child that failed. For
    // example, if img_icon is found but iv_filter_select is not, the message names
    // iv_filter_select and tv_title is never searched.
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.iv_filter_select;
      ImageView ivFilterSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterSelect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All three children were found at this point, so the holder is never built partially. The
      // root cast fails if bind is given a tree whose top view is not a LinearLayout.
      return new EditDialogFilterItemBinding((LinearLayout) rootView, imgIcon, ivFilterSelect,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
