/*
 * Binds fragment_hot_news_showlayout, a LinearLayout root with one required RecyclerView,
 * hotNewShowRv; FragmentHotNewsBinding calls bind on its toolbar_show include to build this.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

public final class FragmentHotNewsShowlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView hotNewShowRv;

  private FragmentHotNewsShowlayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView hotNewShowRv) {
    this.rootView = rootView;
    this.hotNewShowRv = hotNewShowRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotNewsShowlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotNewsShowlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so bind gets the layout root; attachToParent true with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_hot_news_showlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotNewsShowlayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup, a break can only mean hotNewShowRv is absent, so id is always
    // R.id.hotNewShowRv when the message is built.
    missingId: {
      id = R.id.hotNewShowRv;
      RecyclerView hotNewShowRv = ViewBindings.findChildViewById(rootView, id);
      if (hotNewShowRv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the child is found; a root of another type
      // throws ClassCastException here.
      return new FragmentHotNewsShowlayoutBinding((LinearLayout) rootView, hotNewShowRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
