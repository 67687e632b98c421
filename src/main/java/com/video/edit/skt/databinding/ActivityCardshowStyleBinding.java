/*
 * Binds the activity_cardshow_style layout: a LinearLayout root with two required children, a
 * CardView and a plain View. inflate builds the tree and passes the root to bind. bind returns the
 * object only after both lookups succeed; otherwise it throws a NullPointerException naming the
 * first missing id, card_image being checked before view_bar.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

public final class ActivityCardshowStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardImage;

  /**
   * Declared as plain View, so any widget class carrying this id passes the lookup, and callers
   * must cast for more specific methods.
   */
  @NonNull
  public final View viewBar;

  private ActivityCardshowStyleBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardImage, @NonNull View viewBar) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardshowStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardshowStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the root itself reaches bind; any attaching happens afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cardshow_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardshowStyleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_image;
      CardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.view_bar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException even after both lookups have passed.
      return new ActivityCardshowStyleBinding((LinearLayout) rootView, cardImage, viewBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
