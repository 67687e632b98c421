/*
 * Binds the item_school_list layout, a ConstraintLayout holding a SplitLineView, two ImageViews
 * and two TextViews. Both inflate overloads inflate without attaching, optionally add the root to
 * the parent, and pass it to bind. bind finds the five children in a fixed order, building the
 * binding through the private constructor when all are present. Otherwise it throws with the name
 * of the first id it could not find.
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

import com.video.edit.skt.R;
import com.video.edit.skt.ui.custom.SplitLineView;

public final class ItemSchoolListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as SplitLineView, so a child under bottomLine of another class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final SplitLineView bottomLine;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView videoTag;

  /**
   * Private so that instances exist only once all five children are found. tvTime and tvTitle are
   * both TextViews, and thumb and videoTag are both ImageViews, so swapping either pair would
   * still compile.
   */
  private ItemSchoolListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SplitLineView bottomLine, @NonNull ImageView thumb, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull ImageView videoTag) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.thumb = thumb;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.videoTag = videoTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchoolListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchoolListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused so the layout root is returned. A parent, if any, only lends
    // layout parameters; attachToParent set to true requires it to be non-null.
    View root = inflater.inflate(R.layout.item_school_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchoolListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id tracks the last lookup, so a break leaves it on the missing child. Example: if bottomLine
    // and thumb resolve but tvTime does not, tvTitle and videoTag are never searched, and the
    // message names tvTime's resource.
    missingId: {
      id = R.id.bottomLine;
      SplitLineView bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoTag;
      ImageView videoTag = ViewBindings.findChildViewById(rootView, id);
      if (videoTag == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ItemSchoolListBinding((ConstraintLayout) rootView, bottomLine, thumb, tvTime,
          tvTitle, videoTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
