/*
 * Turns the activity_cover_choose layout into typed view references under a ConstraintLayout root.
 * Among them are bottomLayout, btnAlbum, btnLayout, groupLayout, image, localLayout and
 * thumbListRv. inflate creates the tree from the layout resource and hands its root to bind. bind
 * resolves the seven views in a fixed order, and either builds the holder through the private
 * constructor or throws, naming the first view it could not find. There is no partial result: a
 * binding always has every field set.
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
import com.video.edit.skt.R;

public final class ActivityCoverChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final BackgroundTextView btnAlbum;

  @NonNull
  public final BackgroundConstraintLayout btnLayout;

  @NonNull
  public final RadioGroupLayout groupLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout localLayout;

  @NonNull
  public final RecyclerView thumbListRv;

  private ActivityCoverChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull BackgroundTextView btnAlbum,
      @NonNull BackgroundConstraintLayout btnLayout, @NonNull RadioGroupLayout groupLayout,
      @NonNull ImageView image, @NonNull FrameLayout localLayout,
      @NonNull RecyclerView thumbListRv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnAlbum = btnAlbum;
    this.btnLayout = btnLayout;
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

  @NonNull
  public static ActivityCoverChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoverChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false at the inflater, and the addView call below does the attaching. When
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_cover_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoverChooseBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before the lookup, so at the break id names the failing view. Example:
    // with bottomLayout, btnAlbum and btnLayout present but groupLayout absent, the block exits
    // with id equal to R.id.groupLayout, and image, localLayout and thumbListRv are never looked
    // up.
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

      // The root is cast to ConstraintLayout, so the layout's root element must be of that type or
      // this line throws ClassCastException.
      return new ActivityCoverChooseBinding((ConstraintLayout) rootView, bottomLayout, btnAlbum,
          btnLayout, groupLayout, image, localLayout, thumbListRv);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the message. The
    // failure surfaces as a NullPointerException rather than a custom exception type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
