/*
 * Binds the item_music layout: a RelativeLayout root holding the images ivMusicBg, ivSelect and
 * ivState, the nested RelativeLayouts rl and rlDesc, and the TextViews tvMusicName and tvTime. The
 * inflate overloads create the view tree and hand its root to bind. bind can also be called on a
 * view that already exists, and it checks every child in the same way.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

public final class ItemMusicBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, so callers get the RelativeLayout type without
   * casting.
   */
  private final RelativeLayout rootView;

  public final ImageView ivMusicBg;

  public final ImageView ivSelect;

  public final ImageView ivState;

  public final RelativeLayout rl;

  public final RelativeLayout rlDesc;

  public final TextView tvMusicName;

  public final TextView tvTime;

  private ItemMusicBinding(RelativeLayout rootView, ImageView ivMusicBg, ImageView ivSelect,
      ImageView ivState, RelativeLayout rl, RelativeLayout rlDesc, TextView tvMusicName,
      TextView tvTime) {
    this.rootView = rootView;
    this.ivMusicBg = ivMusicBg;
    this.ivSelect = ivSelect;
    this.ivState = ivState;
    this.rl = rl;
    this.rlDesc = rlDesc;
    this.tvMusicName = tvMusicName;
    this.tvTime = tvTime;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemMusicBinding inflate(LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the layout_ params on the item's root tag
    // are not turned into LayoutParams until the view is added to a container.
    return inflate(inflater, null, false);
  }

  public static ItemMusicBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMusicBinding bind(View rootView) {
    int id;
    // Seven lookups run in declaration order, and id is overwritten before each one, so when the
    // block is left early it holds the ID of the first child that was not found.
    missingId: {
      id = R.id.ivMusicBg;
      ImageView ivMusicBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicBg == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rlDesc;
      RelativeLayout rlDesc = ViewBindings.findChildViewById(rootView, id);
      if (rlDesc == null) {
        break missingId;
      }

      id = R.id.tvMusicName;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemMusicBinding((RelativeLayout) rootView, ivMusicBg, ivSelect, ivState, rl,
          rlDesc, tvMusicName, tvTime);
    }
    // getResourceName turns the numeric ID into a readable resource name, such as the one for
    // tvTime, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
