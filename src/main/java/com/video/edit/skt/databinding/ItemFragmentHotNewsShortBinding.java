/*
 * Binds the item_fragment_hot_news_short layout, which has a LinearLayout root and one required
 * TextView child. getRoot() returns the root, and myFramelayout holds the same view, so both
 * fields refer to one object. inflate creates the tree and hands it to bind, which throws a
 * NullPointerException naming the id if tv cannot be found.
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

public final class ItemFragmentHotNewsShortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout myFramelayout;

  @NonNull
  public final TextView tv;

  private ItemFragmentHotNewsShortBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout myFramelayout, @NonNull TextView tv) {
    this.rootView = rootView;
    this.myFramelayout = myFramelayout;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentHotNewsShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentHotNewsShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fragment_hot_news_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentHotNewsShortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup comes before this cast, so it cannot take the missing-id path; a root of another
      // class fails here with ClassCastException instead. The only check that can reach the
      // failure path is the tv search below, which is why id is assigned just before it.
      LinearLayout myFramelayout = (LinearLayout) rootView;

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ItemFragmentHotNewsShortBinding((LinearLayout) rootView, myFramelayout, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
