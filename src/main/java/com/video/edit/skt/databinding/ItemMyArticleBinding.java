/*
 * Wraps the item_my_article layout, whose LinearLayout root holds the ImageViews ivImage and
 * ivSelect and the TextViews tvTime and tvTitle. inflate creates the tree and passes its root to
 * bind, which fills the holder only after all four lookups succeed.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

public final class ItemMyArticleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivImage;

  public final ImageView ivSelect;

  public final TextView tvTime;

  public final TextView tvTitle;

  private ItemMyArticleBinding(LinearLayout rootView, ImageView ivImage, ImageView ivSelect,
      TextView tvTime, TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivSelect = ivSelect;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMyArticleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMyArticleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches directly; passing parent with false lets the inflater give the root
    // the parent's kind of layout params while still returning the root itself.
    View root = inflater.inflate(R.layout.item_my_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMyArticleBinding bind(View rootView) {
    int id;
    // If ivImage is found but ivSelect is not, the break leaves id set to ivSelect, and the
    // exception below reports that name.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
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

      // The four children and the root are passed in the constructor's order; the root cast
      // requires a LinearLayout.
      return new ItemMyArticleBinding((LinearLayout) rootView, ivImage, ivSelect, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
