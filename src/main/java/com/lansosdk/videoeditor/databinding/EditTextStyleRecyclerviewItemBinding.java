/*
 * Gives typed access to the single ImageView inside the edit_text_style_recyclerview_item layout,
 * whose root is a RelativeLayout. Both inflate overloads build the view tree and pass it to bind.
 * bind finds the child by id and wraps root and child in an immutable instance. If the child is
 * absent, bind throws a NullPointerException that names the missing id.
 */
package com.lansosdk.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansosdk.videoeditor.R;

public final class EditTextStyleRecyclerviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView textStyleRecyclerviewItemColor;

  private EditTextStyleRecyclerviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView textStyleRecyclerviewItemColor) {
    this.rootView = rootView;
    this.textStyleRecyclerviewItemColor = textStyleRecyclerviewItemColor;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextStyleRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot turn the root's layout_* attributes into
    // LayoutParams, so the returned root has none until a container gives it some.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextStyleRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent is passed only so it can supply
    // LayoutParams, and attaching is done by hand below. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.edit_text_style_recyclerview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextStyleRecyclerviewItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.text_style_recyclerview_item_color;
      ImageView textStyleRecyclerviewItemColor = ViewBindings.findChildViewById(rootView, id);
      if (textStyleRecyclerviewItemColor == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new EditTextStyleRecyclerviewItemBinding((RelativeLayout) rootView,
          textStyleRecyclerviewItemColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
