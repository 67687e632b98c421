/*
 * Wraps item_poster_list, whose ConstraintLayout root holds the ImageViews del and thumb and the
 * TextView title. inflate creates the tree, adds it to a parent if asked, and then calls bind,
 * which finds the three children or throws.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

public final class ItemPosterListBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout so that getRoot returns that type; the cast in bind enforces it.
   */
  private final ConstraintLayout rootView;

  public final ImageView del;

  public final ImageView thumb;

  public final TextView title;

  private ItemPosterListBinding(ConstraintLayout rootView, ImageView del, ImageView thumb,
      TextView title) {
    this.rootView = rootView;
    this.del = del;
    this.thumb = thumb;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemPosterListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPosterListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_poster_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPosterListBinding bind(View rootView) {
    int id;
    // The order del, thumb, title decides which ID the error names when several are absent; the
    // first one missing is reported.
    missingId: {
      id = R.id.del;
      ImageView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemPosterListBinding((ConstraintLayout) rootView, del, thumb, title);
    }
    // Reached only through a break, so id names a child that was not found; the resource name
    // makes the message readable, for example one ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
