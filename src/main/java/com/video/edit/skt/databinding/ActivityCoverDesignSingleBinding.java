/*
 * Turns the activity_cover_design_single layout into typed view references under a
 * ConstraintLayout root. The views are those bound by ActivityCoverChooseBinding plus an
 * LSOEditPlayer named editPlayer. inflate builds the tree, bind looks up the eight children by id
 * in a fixed order, and the private constructor stores them in final fields. A missing child stops
 * bind with an exception naming it, so callers never see a half-built binding.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritedex.base.widget.BackgroundTextView;
import com.pritedex.base.widget.RadioGroupLayout;
import com.pritedex.base.widget.conner.BackgroundConstraintLayout;
import com.lansosdk.videoeditor.LSOEditPlayer;
import com.video.edit.skt.R;

public final class ActivityCoverDesignSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final BackgroundTextView btnAlbum;

  @NonNull
  public final BackgroundConstraintLayout btnLayout;

  @NonNull
  public final LSOEditPlayer editPlayer;

  @NonNull
  public final RadioGroupLayout groupLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout localLayout;

  @NonNull
  public final RecyclerView thumbListRv;

  private ActivityCoverDesignSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull BackgroundTextView btnAlbum,
      @NonNull BackgroundConstraintLayout btnLayout, @NonNull LSOEditPlayer editPlayer,
      @NonNull RadioGroupLayout groupLayout, @NonNull ImageView image,
      @NonNull FrameLayout localLayout, @NonNull RecyclerView thumbListRv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnAlbum = btnAlbum;
    this.btnLayout = btnLayout;
    this.editPlayer = editPlayer;
    this.groupLayout = groupLayout;
    this.image = image;
    this.localLayout = localLayout;
    this.thumbListRv = thumbListRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent to take layout params from, and nothing is
   * attached.
   */
  @NonNull
  public static ActivityCoverDesignSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoverDesignSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always passed as false here and handled by the addView call below, so bind always
    // receives the layout's root rather than the parent. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_cover_design_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoverDesignSingleBinding bind(@NonNull View rootView) {
    int id;
    // id changes before each lookup and is the only state carried out of the block. Example: if
    // editPlayer is missing, the block exits after btnLayout was found, with id equal to
    // R.id.editPlayer, and groupLayout, image, localLayout and thumbListRv are not looked up.
    missingId: {
      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnAlbum;
      BackgroundTextView btnAlbum = ViewBindings.findChildViewById(rootView, id);
      if (btnAlbum == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      BackgroundConstraintLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.editPlayer;
      LSOEditPlayer editPlayer = ViewBindings.findChildViewById(rootView, id);
      if (editPlayer == null) {
        break missingId;
      }

      id = R.id.groupLayout;
      RadioGroupLayout groupLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.localLayout;
      FrameLayout localLayout = ViewBindings.findChildViewById(rootView, id);
      if (localLayout == null) {
        break missingId;
      }

      id = R.id.thumbListRv;
      RecyclerView thumbListRv = ViewBindings.findChildViewById(rootView, id);
      if (thumbListRv == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ActivityCoverDesignSingleBinding((ConstraintLayout) rootView, bottomLayout,
          btnAlbum, btnLayout, editPlayer, groupLayout, image, localLayout, thumbListRv);
    }
    // The id left from the failed step becomes a resource name, so the NullPointerException
    // message reads as a view name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
