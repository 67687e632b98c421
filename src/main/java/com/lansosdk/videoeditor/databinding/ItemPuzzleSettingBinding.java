/*
 * Binds the item_puzzle_setting layout, a RelativeLayout with two ImageViews and two FrameLayouts.
 * Either inflate overload creates the tree and hands it to bind. bind checks the four children in
 * declaration order and builds an instance that fixes the references for its lifetime. If any
 * lookup fails, no binding is created and a NullPointerException names the missing id.
 */
package com.lansosdk.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansosdk.videoeditor.R;

public final class ItemPuzzleSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idsSelectImg;

  @NonNull
  public final FrameLayout idsSelectPic;

  @NonNull
  public final ImageView idsSelectPlay;

  /**
   * Its id keeps the ips prefix, unlike the three ids fields, and bind looks it up as
   * R.id.ips_select_line.
   */
  @NonNull
  public final FrameLayout ipsSelectLine;

  private ItemPuzzleSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idsSelectImg, @NonNull FrameLayout idsSelectPic,
      @NonNull ImageView idsSelectPlay, @NonNull FrameLayout ipsSelectLine) {
    this.rootView = rootView;
    this.idsSelectImg = idsSelectImg;
    this.idsSelectPic = idsSelectPic;
    this.idsSelectPlay = idsSelectPlay;
    this.ipsSelectLine = ipsSelectLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPuzzleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add the returned root to a
    // container and supply LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPuzzleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps a single bind path whether or not
    // attachment is requested. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_puzzle_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPuzzleSettingBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Example: the layout has ids_select_img, ids_select_pic and ids_select_play but no
    // ips_select_line. The fourth check breaks with id set to R.id.ips_select_line, and bind
    // throws after three successful lookups.
    missingId: {
      id = R.id.ids_select_img;
      ImageView idsSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (idsSelectImg == null) {
        break missingId;
      }

      id = R.id.ids_select_pic;
      FrameLayout idsSelectPic = ViewBindings.findChildViewById(rootView, id);
      if (idsSelectPic == null) {
        break missingId;
      }

      id = R.id.ids_select_play;
      ImageView idsSelectPlay = ViewBindings.findChildViewById(rootView, id);
      if (idsSelectPlay == null) {
        break missingId;
      }

      id = R.id.ips_select_line;
      FrameLayout ipsSelectLine = ViewBindings.findChildViewById(rootView, id);
      if (ipsSelectLine == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, and only once all four
      // children have been found.
      return new ItemPuzzleSettingBinding((RelativeLayout) rootView, idsSelectImg, idsSelectPic,
          idsSelectPlay, ipsSelectLine);
    }
    // getResourceName returns the package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
