/*
 * Binds the dialog_my_choose layout to five typed fields: title and content texts, a cancel text,
 * a BackgroundTextView held as itemEnsure, and an image, topBg. inflate inflates the layout
 * without attaching it and then calls bind. bind requires every one of these ids under the
 * LinearLayout root and fails fast on the first one that is absent.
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
import com.video.edit.skt.R;

public final class DialogMyChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView itemCancel;

  @NonNull
  public final BackgroundTextView itemEnsure;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topBg;

  /**
   * Private so that each field is set once, from views that bind has already found.
   */
  private DialogMyChooseBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView itemCancel, @NonNull BackgroundTextView itemEnsure, @NonNull TextView title,
      @NonNull ImageView topBg) {
    this.rootView = rootView;
    this.content = content;
    this.itemCancel = itemCancel;
    this.itemEnsure = itemEnsure;
    this.title = title;
    this.topBg = topBg;
  }

  /**
   * The same LinearLayout reference that bind received, not a new view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, LayoutParams are built for that parent even though attaching is left to the
   * explicit addView below.
   */
  @NonNull
  public static DialogMyChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_my_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyChooseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If content and itemCancel exist but itemEnsure is missing, id is R.id.itemEnsure and title
    // and topBg are never looked up.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.itemCancel;
      TextView itemCancel = ViewBindings.findChildViewById(rootView, id);
      if (itemCancel == null) {
        break missingId;
      }

      // The lookup is typed as BackgroundTextView, so a view of another class under this id fails
      // the assignment with ClassCastException.
      id = R.id.itemEnsure;
      BackgroundTextView itemEnsure = ViewBindings.findChildViewById(rootView, id);
      if (itemEnsure == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topBg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      return new DialogMyChooseBinding((LinearLayout) rootView, content, itemCancel, itemEnsure,
          title, topBg);
    }
    // Only reached after a break from the block above, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
