/*
 * Binds the dialog_delete layout: a confirmation text with cancel and ensure buttons.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

/**
 * Holds the itemCancel and itemEnsure TextViews of an inflated dialog_delete tree alongside its
 * LinearLayout root. Instances come only from bind, reached directly or through either inflate
 * overload, and bind throws rather than return one with a missing child.
 */
public final class DialogDeleteBinding implements ViewBinding {
  /**
   * Typed LinearLayout so that getRoot can narrow the View return type declared by ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCancel;

  @NonNull
  public final TextView itemEnsure;

  private DialogDeleteBinding(@NonNull LinearLayout rootView, @NonNull TextView itemCancel,
      @NonNull TextView itemEnsure) {
    this.rootView = rootView;
    this.itemCancel = itemCancel;
    this.itemEnsure = itemEnsure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A null from findChildViewById breaks out of the block with id left at the failing lookup; if
    // both views are present, the return inside the block runs and the throw below is never
    // reached.
    missingId: {
      id = R.id.item_cancel;
      TextView itemCancel = ViewBindings.findChildViewById(rootView, id);
      if (itemCancel == null) {
        break missingId;
      }

      id = R.id.item_ensure;
      TextView itemEnsure = ViewBindings.findChildViewById(rootView, id);
      if (itemEnsure == null) {
        break missingId;
      }

      return new DialogDeleteBinding((LinearLayout) rootView, itemCancel, itemEnsure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException rather than an inflation error, and it carries the
    // resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
