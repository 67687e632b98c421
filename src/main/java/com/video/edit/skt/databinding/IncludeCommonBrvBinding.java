/*
 * Wraps the include_common_brv layout, whose root is a BaseRefreshView and is also its only bound
 * view, so brv and getRoot return the same object.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.video.edit.skt.R;
import com.video.edit.skt.ui.custom.BaseRefreshView;

import java.util.Objects;

public final class IncludeCommonBrvBinding implements ViewBinding {
  @NonNull
  private final BaseRefreshView rootView;

  @NonNull
  public final BaseRefreshView brv;

  private IncludeCommonBrvBinding(@NonNull BaseRefreshView rootView, @NonNull BaseRefreshView brv) {
    this.rootView = rootView;
    this.brv = brv;
  }

  @Override
  @NonNull
  public BaseRefreshView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCommonBrvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCommonBrvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; the attach below requires it to be non-null.
    View root = inflater.inflate(R.layout.include_common_brv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCommonBrvBinding bind(@NonNull View rootView) {
    // There are no child lookups, so there is no missing-view path. The only checks are this null
    // check, which throws NullPointerException with the message rootView, and the cast below.
    Objects.requireNonNull(rootView, "rootView");

    BaseRefreshView brv = (BaseRefreshView) rootView;

    return new IncludeCommonBrvBinding((BaseRefreshView) rootView, brv);
  }
}
