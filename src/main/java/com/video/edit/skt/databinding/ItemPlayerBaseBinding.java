/*
 * Binds item_player_base: a FrameLayout root holding container as a ScaleFrameLayout, the
 * ImageView ivCover, the TextView lmvIntro and the FrameLayout playerContainer. bind looks up all
 * four below the root and builds the holder only when each one is present. inflate does the same
 * after creating the tree from the layout.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritedex.base.widget.ScaleFrameLayout;
import com.video.edit.skt.R;

public final class ItemPlayerBaseBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ScaleFrameLayout container;

  public final ImageView ivCover;

  public final TextView lmvIntro;

  public final FrameLayout playerContainer;

  private ItemPlayerBaseBinding(FrameLayout rootView, ScaleFrameLayout container, ImageView ivCover,
      TextView lmvIntro, FrameLayout playerContainer) {
    this.rootView = rootView;
    this.container = container;
    this.ivCover = ivCover;
    this.lmvIntro = lmvIntro;
    this.playerContainer = playerContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemPlayerBaseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPlayerBaseBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_player_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPlayerBaseBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      ScaleFrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Field names drop the underscores of the layout IDs: ivCover comes from iv_cover and
      // lmvIntro from lmv_intro, while container and playerContainer match their IDs as written.
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.lmv_intro;
      TextView lmvIntro = ViewBindings.findChildViewById(rootView, id);
      if (lmvIntro == null) {
        break missingId;
      }

      id = R.id.playerContainer;
      // playerContainer is typed as a plain FrameLayout, so the layout may declare it as any
      // FrameLayout subclass and this lookup still succeeds.
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      // Reached only after all four views were found; the root cast requires a FrameLayout.
      return new ItemPlayerBaseBinding((FrameLayout) rootView, container, ivCover, lmvIntro,
          playerContainer);
    }
    // id holds whichever of the four lookups failed first, so the message names exactly one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
