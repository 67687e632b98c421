/*
 * Binds the edit_dialog_proportion layout, which holds nine EditRatioView children and one
 * ImageView, videoSizeBack, under a LinearLayout root. An instance is only constructed through
 * bind, reached directly or through either inflate overload, so every field is always set. The
 * EditRatioView fields are independent references: nothing in this class links them, groups them
 * or tracks which one is selected.
 */
package com.lansosdk.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansosdk.edit.widget.EditRatioView;
import com.lansosdk.videoeditor.R;

public final class EditDialogProportionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names drop the underscores of their ids, so video_size_1_85_1 becomes videoSize1851 and
   * video_size_2_1 becomes videoSize21. Match fields to ids through bind rather than by reading
   * the digits.
   */
  @NonNull
  public final EditRatioView videoSize11;

  @NonNull
  public final EditRatioView videoSize169;

  @NonNull
  public final EditRatioView videoSize1851;

  @NonNull
  public final EditRatioView videoSize21;

  @NonNull
  public final EditRatioView videoSize2351;

  @NonNull
  public final EditRatioView videoSize34;

  @NonNull
  public final EditRatioView videoSize43;

  @NonNull
  public final EditRatioView videoSize916;

  @NonNull
  public final ImageView videoSizeBack;

  @NonNull
  public final EditRatioView videoSizeOriginal;

  /**
   * Private, so an instance can only come from bind, which supplies only non-null views.
   */
  private EditDialogProportionBinding(@NonNull LinearLayout rootView,
      @NonNull EditRatioView videoSize11, @NonNull EditRatioView videoSize169,
      @NonNull EditRatioView videoSize1851, @NonNull EditRatioView videoSize21,
      @NonNull EditRatioView videoSize2351, @NonNull EditRatioView videoSize34,
      @NonNull EditRatioView videoSize43, @NonNull EditRatioView videoSize916,
      @NonNull ImageView videoSizeBack, @NonNull EditRatioView videoSizeOriginal) {
    this.rootView = rootView;
    this.videoSize11 = videoSize11;
    this.videoSize169 = videoSize169;
    this.videoSize1851 = videoSize1851;
    this.videoSize21 = videoSize21;
    this.videoSize2351 = videoSize2351;
    this.videoSize34 = videoSize34;
    this.videoSize43 = videoSize43;
    this.videoSize916 = videoSize916;
    this.videoSizeBack = videoSizeBack;
    this.videoSizeOriginal = videoSizeOriginal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditDialogProportionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditDialogProportionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater only borrows layout parameters from the parent.
    // Attaching happens separately, so a null parent is allowed only while attachToParent is
    // false.
    View root = inflater.inflate(R.layout.edit_dialog_proportion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditDialogProportionBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in the same order as the fields and stop at the first gap. A tree
    // missing both video_size_3_4 and video_size_back reports only video_size_3_4, because the
    // search never reaches video_size_back.
    missingId: {
      id = R.id.video_size_1_1;
      EditRatioView videoSize11 = ViewBindings.findChildViewById(rootView, id);
      if (videoSize11 == null) {
        break missingId;
      }

      id = R.id.video_size_16_9;
      EditRatioView videoSize169 = ViewBindings.findChildViewById(rootView, id);
      if (videoSize169 == null) {
        break missingId;
      }

      id = R.id.video_size_1_85_1;
      EditRatioView videoSize1851 = ViewBindings.findChildViewById(rootView, id);
      if (videoSize1851 == null) {
        break missingId;
      }

      id = R.id.video_size_2_1;
      EditRatioView videoSize21 = ViewBindings.findChildViewById(rootView, id);
      if (videoSize21 == null) {
        break missingId;
      }

      id = R.id.video_size_2_35_1;
      EditRatioView videoSize2351 = ViewBindings.findChildViewById(rootView, id);
      if (videoSize2351 == null) {
        break missingId;
      }

      id = R.id.video_size_3_4;
      EditRatioView videoSize34 = ViewBindings.findChildViewById(rootView, id);
      if (videoSize34 == null) {
        break missingId;
      }

      id = R.id.video_size_4_3;
      EditRatioView videoSize43 = ViewBindings.findChildViewById(rootView, id);
      if (videoSize43 == null) {
        break missingId;
      }

      id = R.id.video_size_9_16;
      EditRatioView videoSize916 = ViewBindings.findChildViewById(rootView, id);
      if (videoSize916 == null) {
        break missingId;
      }

      id = R.id.video_size_back;
      // Unlike its siblings this field is typed ImageView, so the view under video_size_back must
      // be an ImageView or the assignment cast fails.
      ImageView videoSizeBack = ViewBindings.findChildViewById(rootView, id);
      if (videoSizeBack == null) {
        break missingId;
      }

      id = R.id.video_size_original;
      EditRatioView videoSizeOriginal = ViewBindings.findChildViewById(rootView, id);
      if (videoSizeOriginal == null) {
        break missingId;
      }

      // The root and all ten children are stored as given, and the root must be a LinearLayout for
      // the cast to pass.
      return new EditDialogProportionBinding((LinearLayout) rootView, videoSize11, videoSize169,
          videoSize1851, videoSize21, videoSize2351, videoSize34, videoSize43, videoSize916,
          videoSizeBack, videoSizeOriginal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
