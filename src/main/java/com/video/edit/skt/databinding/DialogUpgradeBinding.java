/*
 * Binds the dialog_upgrade layout, a LinearLayout root, to ten children. These are the btnLayout
 * and progressLayout containers, the title, version, content and progressTv text views, an image,
 * itemCancel and itemEnsure as BackgroundTextView, and a LineProgressView. inflate creates the
 * tree and passes it to bind, which can also wrap a tree that already exists. bind checks the
 * children one after another and builds the binding only once all ten are present; the first
 * absent one is reported in the exception. All references are final, so the binding always points
 * at the same widgets.
 */
package com.video.edit.skt.databinding;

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

import com.pritedex.base.widget.BackgroundTextView;
import com.pritedex.base.widget.LineProgressView;
import com.video.edit.skt.R;

public final class DialogUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView image;

  @NonNull
  public final BackgroundTextView itemCancel;

  @NonNull
  public final BackgroundTextView itemEnsure;

  @NonNull
  public final LineProgressView progress;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView version;

  private DialogUpgradeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnLayout,
      @NonNull TextView content, @NonNull ImageView image, @NonNull BackgroundTextView itemCancel,
      @NonNull BackgroundTextView itemEnsure, @NonNull LineProgressView progress,
      @NonNull LinearLayout progressLayout, @NonNull TextView progressTv, @NonNull TextView title,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.content = content;
    this.image = image;
    this.itemCancel = itemCancel;
    this.itemEnsure = itemEnsure;
    this.progress = progress;
    this.progressLayout = progressLayout;
    this.progressTv = progressTv;
    this.title = title;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, which keeps the return value as the layout
    // root. The flag is handled by the addView below.
    View root = inflater.inflate(R.layout.dialog_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // A break from any of the ten checks lands after this block with id still set, so the throw
    // below always reports the check that failed.
    missingId: {
      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.itemCancel;
      BackgroundTextView itemCancel = ViewBindings.findChildViewById(rootView, id);
      if (itemCancel == null) {
        break missingId;
      }

      id = R.id.itemEnsure;
      BackgroundTextView itemEnsure = ViewBindings.findChildViewById(rootView, id);
      if (itemEnsure == null) {
        break missingId;
      }

      // This id is read from the com.bridatix.common R class rather than this app's R.
      // findChildViewById compares only the integer, so the lookup succeeds as long as the
      // inflated layout has a view with that same id value.
      id = com.bridatix.common.R.id.progress;
      LineProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progressTv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      return new DialogUpgradeBinding((LinearLayout) rootView, btnLayout, content, image,
          itemCancel, itemEnsure, progress, progressLayout, progressTv, title, version);
    }
    // For example, if every view up to progressLayout is found but progressTv is missing, id is
    // R.id.progressTv and the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
