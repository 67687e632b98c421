/*
 * Binds the include_title layout, a LinearLayout bar with a toolbar, back button, title, and
 * right-side image and text, into typed fields. inflate builds the tree and hands it to bind. bind
 * resolves six children and then takes the root itself as viewTitle, returning a complete binding
 * or throwing an exception with the name of the first missing id. Two of the ids come from other
 * modules' R classes, so the layout must use exactly those ids.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

public final class IncludeTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final TextView textRight;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarBack;

  @NonNull
  public final ImageView toolbarBackiv;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Same object as rootView: bind assigns the root to this field rather than finding a child.
   */
  @NonNull
  public final LinearLayout viewTitle;

  private IncludeTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageRight,
      @NonNull TextView textRight, @NonNull Toolbar toolbar, @NonNull FrameLayout toolbarBack,
      @NonNull ImageView toolbarBackiv, @NonNull TextView toolbarTitle,
      @NonNull LinearLayout viewTitle) {
    this.rootView = rootView;
    this.imageRight = imageRight;
    this.textRight = textRight;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarBackiv = toolbarBackiv;
    this.toolbarTitle = toolbarTitle;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here; parent only shapes layout params and must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageRight;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.textRight;
      TextView textRight = ViewBindings.findChildViewById(rootView, id);
      if (textRight == null) {
        break missingId;
      }

      // This id is taken from com.bridatix.common.R, not the app's R, so the Toolbar in the layout
      // must carry that module's toolbar id.
      id = com.bridatix.common.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      FrameLayout toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_backiv;
      ImageView toolbarBackiv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackiv == null) {
        break missingId;
      }

      // Like toolbar, the title id comes from com.luck.picture.lib.R, but the search still runs
      // over this layout's own tree.
      id = com.luck.picture.lib.R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a missing child is reported before
      // a wrong root type could raise ClassCastException.
      LinearLayout viewTitle = (LinearLayout) rootView;

      return new IncludeTitleBinding((LinearLayout) rootView, imageRight, textRight, toolbar,
          toolbarBack, toolbarBackiv, toolbarTitle, viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
