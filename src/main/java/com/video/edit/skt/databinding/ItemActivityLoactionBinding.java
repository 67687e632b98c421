/*
 * Binds item_activity_loaction, a ConstraintLayout row holding a check ImageView and title and
 * content TextViews, into typed fields. inflate creates the row and passes it to bind. bind
 * fetches the three children in order and either returns the binding or throws
 * NullPointerException naming the first id it did not find.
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

public final class ItemActivityLoactionBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final TextView itemActivityLoactionContent;

  @NonNull
  public final TextView itemActivityLoactionTitle;

  private ItemActivityLoactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkIv, @NonNull TextView itemActivityLoactionContent,
      @NonNull TextView itemActivityLoactionTitle) {
    this.rootView = rootView;
    this.checkIv = checkIv;
    this.itemActivityLoactionContent = itemActivityLoactionContent;
    this.itemActivityLoactionTitle = itemActivityLoactionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityLoactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityLoactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the parent supply layout params while
    // leaving the row unattached; true adds it right away through addView.
    View root = inflater.inflate(R.layout.item_activity_loaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityLoactionBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is checkIv, content, title. Because id is reassigned before each search, a
    // break leaves the failing id for the message after the block, for example
    // item_activity_loaction_content when only the content text is absent.
    missingId: {
      id = R.id.checkIv;
      ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
      if (checkIv == null) {
        break missingId;
      }

      id = R.id.item_activity_loaction_content;
      TextView itemActivityLoactionContent = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityLoactionContent == null) {
        break missingId;
      }

      id = R.id.item_activity_loaction_title;
      TextView itemActivityLoactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityLoactionTitle == null) {
        break missingId;
      }

      return new ItemActivityLoactionBinding((ConstraintLayout) rootView, checkIv,
          itemActivityLoactionContent, itemActivityLoactionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
