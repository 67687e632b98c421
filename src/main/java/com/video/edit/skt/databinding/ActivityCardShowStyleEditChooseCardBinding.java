/*
 * Binds the activity_card_show_style_edit_choose_card layout, whose root is a CardView holding one
 * required ImageView. inflate creates the tree and calls bind, which throws a NullPointerException
 * naming the image id when that child is absent.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

public final class ActivityCardShowStyleEditChooseCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView image;

  /**
   * Not a separate child: bind assigns it the root itself, so rootLL and getRoot return the same
   * CardView.
   */
  @NonNull
  public final CardView rootLL;

  private ActivityCardShowStyleEditChooseCardBinding(@NonNull CardView rootView,
      @NonNull ImageView image, @NonNull CardView rootLL) {
    this.rootView = rootView;
    this.image = image;
    this.rootLL = rootLL;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardShowStyleEditChooseCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardShowStyleEditChooseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind receives the CardView root itself; attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_card_show_style_edit_choose_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardShowStyleEditChooseCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is used directly rather than searched for. If the tree's root is not a CardView,
      // this cast throws ClassCastException after the image lookup has already passed.
      CardView rootLL = (CardView) rootView;

      return new ActivityCardShowStyleEditChooseCardBinding((CardView) rootView, image, rootLL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
