/*
 * Binds the seven required children of the edit_popupwindow_cutoff layout to final fields: three
 * TextViews, a LinearLayout, an EditThumbnailView and two ImageViews. inflate builds the layout
 * and forwards its root to bind, which looks up each id in a fixed order. bind throws a
 * NullPointerException naming the first id that is absent, and only when all seven are found does
 * it construct the binding, whose getRoot returns the top-level LinearLayout.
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

import com.lansosdk.edit.widget.EditThumbnailView;
import com.lansosdk.videoeditor.R;

public final class EditPopupwindowCutoffBinding implements ViewBinding {
  /**
   * This is the view given to bind. bind casts it to LinearLayout, so a different top-level
   * element type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cutOffEndTime;

  @NonNull
  public final TextView cutOffStartTime;

  @NonNull
  public final LinearLayout cutOffThumbnailLayout;

  @NonNull
  public final EditThumbnailView cutOffThumbnailView;

  @NonNull
  public final TextView cutOffTotalTime;

  @NonNull
  public final ImageView cutoffIvClose;

  @NonNull
  public final ImageView cutoffIvConfirm;

  /**
   * The constructor is private, so bind, which null-checks all seven children first, is the only
   * way to build an instance.
   */
  private EditPopupwindowCutoffBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cutOffEndTime, @NonNull TextView cutOffStartTime,
      @NonNull LinearLayout cutOffThumbnailLayout, @NonNull EditThumbnailView cutOffThumbnailView,
      @NonNull TextView cutOffTotalTime, @NonNull ImageView cutoffIvClose,
      @NonNull ImageView cutoffIvConfirm) {
    this.rootView = rootView;
    this.cutOffEndTime = cutOffEndTime;
    this.cutOffStartTime = cutOffStartTime;
    this.cutOffThumbnailLayout = cutOffThumbnailLayout;
    this.cutOffThumbnailView = cutOffThumbnailView;
    this.cutOffTotalTime = cutOffTotalTime;
    this.cutoffIvClose = cutoffIvClose;
    this.cutoffIvConfirm = cutoffIvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPopupwindowCutoffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPopupwindowCutoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root and not parent.
    // Attaching, when asked for, happens separately below.
    View root = inflater.inflate(R.layout.edit_popupwindow_cutoff, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each call repeats all seven lookups beneath rootView and returns a new binding, since nothing
   * is cached.
   */
  @NonNull
  public static EditPopupwindowCutoffBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Lookups run in field order. If cut_off_total_time and cutoff_iv_confirm were both missing,
      // only cut_off_total_time would be reported.
      id = R.id.cut_off_end_time;
      TextView cutOffEndTime = ViewBindings.findChildViewById(rootView, id);
      if (cutOffEndTime == null) {
        break missingId;
      }

      id = R.id.cut_off_start_time;
      TextView cutOffStartTime = ViewBindings.findChildViewById(rootView, id);
      if (cutOffStartTime == null) {
        break missingId;
      }

      id = R.id.cut_off_thumbnail_layout;
      LinearLayout cutOffThumbnailLayout = ViewBindings.findChildViewById(rootView, id);
      if (cutOffThumbnailLayout == null) {
        break missingId;
      }

      id = R.id.cut_off_thumbnail_view;
      EditThumbnailView cutOffThumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (cutOffThumbnailView == null) {
        break missingId;
      }

      id = R.id.cut_off_total_time;
      TextView cutOffTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (cutOffTotalTime == null) {
        break missingId;
      }

      id = R.id.cutoff_iv_close;
      ImageView cutoffIvClose = ViewBindings.findChildViewById(rootView, id);
      if (cutoffIvClose == null) {
        break missingId;
      }

      id = R.id.cutoff_iv_confirm;
      ImageView cutoffIvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cutoffIvConfirm == null) {
        break missingId;
      }

      // Reached only after all seven lookups found their views.
      return new EditPopupwindowCutoffBinding((LinearLayout) rootView, cutOffEndTime,
          cutOffStartTime, cutOffThumbnailLayout, cutOffThumbnailView, cutOffTotalTime,
          cutoffIvClose, cutoffIvConfirm);
    }
    // The id is converted into its package:type/entry name for the message. An id these resources
    // do not know raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
