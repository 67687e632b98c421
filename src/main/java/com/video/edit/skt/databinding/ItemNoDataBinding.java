/*
 * Holds the LinearLayout root of item_no_data and its one required TextView, found under the ID
 * ind_NoDataText.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

public final class ItemNoDataBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView indNoDataText;

  private ItemNoDataBinding(LinearLayout rootView, TextView indNoDataText) {
    this.rootView = rootView;
    this.indNoDataText = indNoDataText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemNoDataBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemNoDataBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemNoDataBinding bind(View rootView) {
    // With only one child to find, no labelled block is needed: a null result throws right here
    // with the resource name of ind_NoDataText.
    int id = R.id.ind_NoDataText;
    TextView indNoDataText = ViewBindings.findChildViewById(rootView, id);
    if (indNoDataText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a LinearLayout, matching the type that getRoot
    // returns.
    return new ItemNoDataBinding((LinearLayout) rootView, indNoDataText);
  }
}
