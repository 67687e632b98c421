/*
 * Binds the dialog_water_trailer layout, rooted in a ConstraintLayout, to the btnClose and
 * btnEnsure images, a title text view and two RecyclerViews, trailerListRv and waterListRv.
 * inflate builds the tree and calls bind. bind resolves all five children before construction, and
 * this class sets no adapter or layout manager on either list.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

public final class DialogWaterTrailerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnEnsure;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView trailerListRv;

  @NonNull
  public final RecyclerView waterListRv;

  private DialogWaterTrailerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull ImageView btnEnsure, @NonNull TextView title,
      @NonNull RecyclerView trailerListRv, @NonNull RecyclerView waterListRv) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnEnsure = btnEnsure;
    this.title = title;
    this.trailerListRv = trailerListRv;
    this.waterListRv = waterListRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaterTrailerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaterTrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the ConstraintLayout root. A true flag then
    // adds that root to parent, which must not be null.
    View root = inflater.inflate(R.layout.dialog_water_trailer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaterTrailerBinding bind(@NonNull View rootView) {
    int id;
    // All five lookups share this failure path: a null result breaks out while id already holds
    // the id just searched.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnEnsure;
      ImageView btnEnsure = ViewBindings.findChildViewById(rootView, id);
      if (btnEnsure == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trailerListRv;
      // The two RecyclerViews are found by separate ids, so a layout that keeps only one of them
      // fails at the other's check.
      RecyclerView trailerListRv = ViewBindings.findChildViewById(rootView, id);
      if (trailerListRv == null) {
        break missingId;
      }

      id = R.id.waterListRv;
      RecyclerView waterListRv = ViewBindings.findChildViewById(rootView, id);
      if (waterListRv == null) {
        break missingId;
      }

      // Succeeds only when the root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogWaterTrailerBinding((ConstraintLayout) rootView, btnClose, btnEnsure, title,
          trailerListRv, waterListRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
