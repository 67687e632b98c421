/*
 * Wraps the dialog_add_follow_layout layout, a LinearLayout root holding a TextView and a
 * RecyclerView. inflate inflates the layout, attaches it to the parent only when asked, and passes
 * the root to bind. bind finds both views by id and throws if either is absent, so both fields of
 * a returned binding are non-null.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

public final class DialogAddFollowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogAddFollowLayoutAddFollowBt;

  @NonNull
  public final RecyclerView dialogAddFollowLayoutRv;

  private DialogAddFollowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogAddFollowLayoutAddFollowBt,
      @NonNull RecyclerView dialogAddFollowLayoutRv) {
    this.rootView = rootView;
    this.dialogAddFollowLayoutAddFollowBt = dialogAddFollowLayoutAddFollowBt;
    this.dialogAddFollowLayoutRv = dialogAddFollowLayoutRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddFollowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddFollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root, and bind searches below
    // it.
    View root = inflater.inflate(R.layout.dialog_add_follow_layout, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddFollowLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_add_follow_layout_add_follow_bt;
      // Checked before the list, so if both views were absent the message would name this id.
      TextView dialogAddFollowLayoutAddFollowBt = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddFollowLayoutAddFollowBt == null) {
        break missingId;
      }

      id = R.id.dialog_add_follow_layout_rv;
      RecyclerView dialogAddFollowLayoutRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddFollowLayoutRv == null) {
        break missingId;
      }

      // Built only when both lookups succeeded. The root must be a LinearLayout or the cast
      // throws.
      return new DialogAddFollowLayoutBinding((LinearLayout) rootView,
          dialogAddFollowLayoutAddFollowBt, dialogAddFollowLayoutRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
