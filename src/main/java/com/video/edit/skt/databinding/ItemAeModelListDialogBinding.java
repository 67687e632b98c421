/*
 * Binds item_ae_model_list_dialog, a ConstraintLayout item holding an image and a selectV
 * BackgroundTextView. inflate creates the item and hands it to bind. bind resolves both children
 * in that order and either returns the binding or throws NullPointerException naming the first id
 * it could not find.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritedex.base.widget.BackgroundTextView;
import com.video.edit.skt.R;

public final class ItemAeModelListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Typed as BackgroundTextView, so the view carrying the selectV id must be that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final BackgroundTextView selectV;

  private ItemAeModelListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull BackgroundTextView selectV) {
    this.rootView = rootView;
    this.image = image;
    this.selectV = selectV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAeModelListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAeModelListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only contributes layout params; attaching is done by addView below and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_ae_model_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAeModelListDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.selectV;
      BackgroundTextView selectV = ViewBindings.findChildViewById(rootView, id);
      if (selectV == null) {
        break missingId;
      }

      return new ItemAeModelListDialogBinding((ConstraintLayout) rootView, image, selectV);
    }
    // id here holds R.id.image or R.id.selectV, whichever lookup broke out of the block first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
