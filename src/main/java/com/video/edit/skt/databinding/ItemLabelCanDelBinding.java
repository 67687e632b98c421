/*
 * Inflates or wraps the item_label_can_del layout and holds typed references to its CardView root,
 * the ImageView ivDel and the TextView textTitle. Both inflate overloads end in bind, which looks
 * up each required child by ID and either builds the holder or throws with the first missing ID.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

public final class ItemLabelCanDelBinding implements ViewBinding {
  private final CardView rootView;

  public final ImageView ivDel;

  public final TextView textTitle;

  private ItemLabelCanDelBinding(CardView rootView, ImageView ivDel, TextView textTitle) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.textTitle = textTitle;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ItemLabelCanDelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemLabelCanDelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached, so the returned view is the layout's own top view
    // rather than the parent, which is what bind needs; attaching happens separately below.
    View root = inflater.inflate(R.layout.item_label_can_del, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLabelCanDelBinding bind(View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one shared error path, and id keeps the
    // last ID tried, so the message names the missing view.
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root type fails here with a
      // ClassCastException.
      return new ItemLabelCanDelBinding((CardView) rootView, ivDel, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
