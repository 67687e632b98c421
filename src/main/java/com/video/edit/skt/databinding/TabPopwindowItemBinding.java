/*
 * Binds the tab_popwindow_item layout, a LinearLayout root with two TextViews, tvText and yesIv.
 * Inflation always passes through bind, which looks up tv_text and then yesIv. It throws a
 * NullPointerException naming the first missing one, so a returned binding holds both views.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

public final class TabPopwindowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  /**
   * The view with id yesIv is typed as TextView here, so a different view type in the layout would
   * make the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final TextView yesIv;

  private TabPopwindowItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvText,
      @NonNull TextView yesIv) {
    this.rootView = rootView;
    this.tvText = tvText;
    this.yesIv = yesIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPopwindowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPopwindowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets parent's layout params without being attached. A true attachToParent then
    // calls addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_popwindow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPopwindowItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.yesIv;
      TextView yesIv = ViewBindings.findChildViewById(rootView, id);
      if (yesIv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new TabPopwindowItemBinding((LinearLayout) rootView, tvText, yesIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
