/*
 * Wraps a layout whose only content is a MyRecyclerView used as the root, so the binding holds no
 * child fields and getRoot() returns the list view itself.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pritedex.base.widget.MyRecyclerView;
import com.video.edit.skt.R;

public final class LayoutMyRecyleviewBinding implements ViewBinding {
  @NonNull
  private final MyRecyclerView rootView;

  private LayoutMyRecyleviewBinding(@NonNull MyRecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MyRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyRecyleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyRecyleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from it. The
    // explicit addView below then attaches only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_my_recyleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyRecyleviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutMyRecyleviewBinding((MyRecyclerView) rootView);
  }
}
