/*
 * Connects the item_my_album layout to code: a LinearLayout root with the ImageViews image,
 * ivLabel and ivMore, the CardView imageImgLL, the LinearLayout llDecs and the TextViews tvCount
 * and tvName. Both inflate variants end in bind, which checks all seven children before building
 * the holder.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

public final class ItemMyAlbumBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView image;

  /**
   * imageImgLL is typed as CardView, so the layout must declare that ID on a CardView or a
   * subclass of it.
   */
  public final CardView imageImgLL;

  public final ImageView ivLabel;

  public final ImageView ivMore;

  public final LinearLayout llDecs;

  public final TextView tvCount;

  public final TextView tvName;

  private ItemMyAlbumBinding(LinearLayout rootView, ImageView image, CardView imageImgLL,
      ImageView ivLabel, ImageView ivMore, LinearLayout llDecs, TextView tvCount, TextView tvName) {
    this.rootView = rootView;
    this.image = image;
    this.imageImgLL = imageImgLL;
    this.ivLabel = ivLabel;
    this.ivMore = ivMore;
    this.llDecs = llDecs;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMyAlbumBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMyAlbumBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMyAlbumBinding bind(View rootView) {
    int id;
    // Most fields share their layout IDs, but tvCount and tvName are looked up under tv_count and
    // tv_name, so a rename in the layout has to match those snake_case IDs.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageImgLL;
      CardView imageImgLL = ViewBindings.findChildViewById(rootView, id);
      if (imageImgLL == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.llDecs;
      LinearLayout llDecs = ViewBindings.findChildViewById(rootView, id);
      if (llDecs == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The argument order must match the constructor: image, imageImgLL, ivLabel, ivMore, llDecs,
      // tvCount, tvName. Swapping two views of the same type, such as ivLabel and ivMore, would
      // compile but bind the wrong widgets.
      return new ItemMyAlbumBinding((LinearLayout) rootView, image, imageImgLL, ivLabel, ivMore,
          llDecs, tvCount, tvName);
    }
    // id still holds the lookup that failed, for example tv_name if only the last lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
