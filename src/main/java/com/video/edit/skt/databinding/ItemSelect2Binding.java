/*
 * Wraps the item_select2 layout, whose root is itself a SuperTextView, in a typed holder so
 * callers reach it as tv without any id lookup. Every instance comes from inflate or bind, and
 * both end in the private constructor.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.video.edit.skt.R;

public final class ItemSelect2Binding implements ViewBinding {
  @NonNull
  private final SuperTextView rootView;

  @NonNull
  public final SuperTextView tv;

  private ItemSelect2Binding(@NonNull SuperTextView rootView, @NonNull SuperTextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public SuperTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelect2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelect2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it, but the inflater never attaches;
    // the addView below does that only on request, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_select2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelect2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and tv are the same object; a root that is not a SuperTextView fails here with
    // ClassCastException.
    SuperTextView tv = (SuperTextView) rootView;

    return new ItemSelect2Binding((SuperTextView) rootView, tv);
  }
}
