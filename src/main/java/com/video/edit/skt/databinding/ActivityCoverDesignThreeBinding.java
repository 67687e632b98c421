/*
 * Turns the activity_cover_design_three layout into typed view references under a ConstraintLayout
 * root. The views are btnSave, editPlayer, image1 to image3, relation1 to relation3, text1, text2
 * and tip1 to tip3. inflate builds the tree and hands the root to bind. bind checks the thirteen
 * views one by one in that order and either passes them all to the private constructor or throws
 * for the first one missing. Every field of a returned binding is therefore non-null.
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

import com.pritedex.base.widget.BackgroundTextView;
import com.lansosdk.videoeditor.LSOEditPlayer;
import com.video.edit.skt.R;

public final class ActivityCoverDesignThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundTextView btnSave;

  @NonNull
  public final LSOEditPlayer editPlayer;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final BackgroundTextView relation1;

  @NonNull
  public final BackgroundTextView relation2;

  @NonNull
  public final BackgroundTextView relation3;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final TextView tip3;

  /**
   * Private and only called by bind after all thirteen lookups have succeeded, so every argument
   * is known to be non-null.
   */
  private ActivityCoverDesignThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundTextView btnSave, @NonNull LSOEditPlayer editPlayer,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull BackgroundTextView relation1, @NonNull BackgroundTextView relation2,
      @NonNull BackgroundTextView relation3, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView tip1, @NonNull TextView tip2, @NonNull TextView tip3) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.editPlayer = editPlayer;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.relation1 = relation1;
    this.relation2 = relation2;
    this.relation3 = relation3;
    this.text1 = text1;
    this.text2 = text2;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.tip3 = tip3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoverDesignThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoverDesignThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attach set to false. The later addView
    // attaches the root, and only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_cover_design_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoverDesignThreeBinding bind(@NonNull View rootView) {
    int id;
    // Because id is overwritten before each lookup, its value at a break identifies exactly the
    // view that failed. Example: with btnSave, editPlayer and image1 present but image2 absent,
    // the block exits with id equal to R.id.image2, and image3 through tip3 are never searched
    // for.
    missingId: {
      id = R.id.btnSave;
      BackgroundTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.editPlayer;
      LSOEditPlayer editPlayer = ViewBindings.findChildViewById(rootView, id);
      if (editPlayer == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.relation1;
      BackgroundTextView relation1 = ViewBindings.findChildViewById(rootView, id);
      if (relation1 == null) {
        break missingId;
      }

      id = R.id.relation2;
      BackgroundTextView relation2 = ViewBindings.findChildViewById(rootView, id);
      if (relation2 == null) {
        break missingId;
      }

      id = R.id.relation3;
      BackgroundTextView relation3 = ViewBindings.findChildViewById(rootView, id);
      if (relation3 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tip1;
      TextView tip1 = ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.tip2;
      TextView tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      // tip3 is the final check; passing it means all thirteen views were found.
      id = R.id.tip3;
      TextView tip3 = ViewBindings.findChildViewById(rootView, id);
      if (tip3 == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other type throws
      // ClassCastException at this point instead of the missing-view error.
      return new ActivityCoverDesignThreeBinding((ConstraintLayout) rootView, btnSave, editPlayer,
          image1, image2, image3, relation1, relation2, relation3, text1, text2, tip1, tip2, tip3);
    }
    // Converts the id left from the failed step into its resource name, which is appended to the
    // fixed message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
