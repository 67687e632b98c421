/*
 * Binds item_haircircle_list, a ConstraintLayout root holding two SuperTextView buttons, an
 * ImageView, two TextViews and a third SuperTextView. bind looks up the six children one by one in
 * a fixed order and builds the holder only when all of them are present; inflate just creates the
 * tree and calls bind. The fields are final, so a holder always points at the views it was bound
 * to.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.video.edit.skt.R;

public final class ItemHaircircleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView submit1;

  @NonNull
  public final SuperTextView submit2;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView tvHtml;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final SuperTextView tvType;

  private ItemHaircircleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView submit1, @NonNull SuperTextView submit2, @NonNull ImageView thumb,
      @NonNull TextView tvHtml, @NonNull TextView tvTime, @NonNull SuperTextView tvType) {
    this.rootView = rootView;
    this.submit1 = submit1;
    this.submit2 = submit2;
    this.thumb = thumb;
    this.tvHtml = tvHtml;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHaircircleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHaircircleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_haircircle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHaircircleListBinding bind(@NonNull View rootView) {
    // id always holds the id currently being searched, so after a break it names the first missing
    // view. For example, if submit1 and submit2 exist but thumb does not, the message names
    // R.id.thumb, and the last three ids are never searched.
    int id;
    missingId: {
      id = R.id.submit1;
      // findChildViewById returns a generic type, so this assignment casts the result to
      // SuperTextView. A view of another class under this id throws ClassCastException instead of
      // taking the missing-id path.
      SuperTextView submit1 = ViewBindings.findChildViewById(rootView, id);
      if (submit1 == null) {
        break missingId;
      }

      id = R.id.submit2;
      SuperTextView submit2 = ViewBindings.findChildViewById(rootView, id);
      if (submit2 == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.tvHtml;
      TextView tvHtml = ViewBindings.findChildViewById(rootView, id);
      if (tvHtml == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvType;
      SuperTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. submit1/submit2 and
      // tvHtml/tvTime share types, so swapping them would still compile but would store the wrong
      // views.
      return new ItemHaircircleListBinding((ConstraintLayout) rootView, submit1, submit2, thumb,
          tvHtml, tvTime, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
