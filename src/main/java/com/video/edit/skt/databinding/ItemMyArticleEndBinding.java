/*
 * Binds item_my_article_end, whose root LinearLayout is exposed both through getRoot and as llEnd,
 * and whose only looked-up child is the TextView tvEnd.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

public final class ItemMyArticleEndBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * llEnd is the same object as the root view, not a child, because bind assigns it from rootView.
   */
  public final LinearLayout llEnd;

  public final TextView tvEnd;

  private ItemMyArticleEndBinding(LinearLayout rootView, LinearLayout llEnd, TextView tvEnd) {
    this.rootView = rootView;
    this.llEnd = llEnd;
    this.tvEnd = tvEnd;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMyArticleEndBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMyArticleEndBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_article_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMyArticleEndBinding bind(View rootView) {
    // The root itself stands for llEnd, so it is taken by casting rootView; findChildViewById
    // searches only below the root and is not used for it.
    LinearLayout llEnd = (LinearLayout) rootView;

    int id;
    missingId: {
      // tvEnd is the only child that can be missing; without it the method throws instead of
      // returning.
      id = R.id.tvEnd;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      return new ItemMyArticleEndBinding((LinearLayout) rootView, llEnd, tvEnd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
