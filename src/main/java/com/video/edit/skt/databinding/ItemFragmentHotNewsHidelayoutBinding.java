/*
 * Binds the item_fragment_hot_news_hidelayout layout to typed fields. Either inflate overload
 * builds the view tree and passes it to bind, which finds the required children and returns a
 * holder whose fields are final. The MyFrameLayout root is exposed twice, through getRoot() and as
 * myFramelayout, while iv and tv are looked up among its children. If a required child is missing,
 * binding stops with a NullPointerException that names the absent id.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritedex.base.widget.MyFrameLayout;
import com.video.edit.skt.R;

public final class ItemFragmentHotNewsHidelayoutBinding implements ViewBinding {
  @NonNull
  private final MyFrameLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final MyFrameLayout myFramelayout;

  @NonNull
  public final TextView tv;

  private ItemFragmentHotNewsHidelayoutBinding(@NonNull MyFrameLayout rootView,
      @NonNull ImageView iv, @NonNull MyFrameLayout myFramelayout, @NonNull TextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.myFramelayout = myFramelayout;
    this.tv = tv;
  }

  @Override
  @NonNull
  public MyFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentHotNewsHidelayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentHotNewsHidelayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when the caller asks to attach, so the
    // parent only supplies layout parameters and the adding happens on the next line. When
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.item_fragment_hot_news_hidelayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentHotNewsHidelayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // The root itself is the myFramelayout view, so it is cast instead of searched for among the
      // children. The same object ends up in both rootView and myFramelayout.
      MyFrameLayout myFramelayout = (MyFrameLayout) rootView;

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ItemFragmentHotNewsHidelayoutBinding((MyFrameLayout) rootView, iv, myFramelayout,
          tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
