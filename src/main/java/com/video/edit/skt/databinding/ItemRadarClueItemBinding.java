/*
 * Wraps a layout whose root is a single TextView, so the binding's one child field and its root
 * are the same object, and bind needs no child lookups.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.video.edit.skt.R;

public final class ItemRadarClueItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textN;

  private ItemRadarClueItemBinding(@NonNull TextView rootView, @NonNull TextView textN) {
    this.rootView = rootView;
    this.textN = textN;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadarClueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadarClueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_radar_clue_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadarClueItemBinding bind(@NonNull View rootView) {
    // With no child lookup there is no missing-id path, so a null root is reported directly by
    // this check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // textN is the root cast to TextView; a root of any other class throws ClassCastException
    // here.
    TextView textN = (TextView) rootView;

    return new ItemRadarClueItemBinding((TextView) rootView, textN);
  }
}
