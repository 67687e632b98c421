/*
 * Binds the views of the hearder_my_album layout into final fields: a LinearLayout root holding an
 * image inside a CardView, label and more icons, two LinearLayouts, and name and count texts.
 * inflate builds the view tree and hands it to bind, and callers can also call bind on a tree they
 * already have. bind looks up all eight children and either returns a complete binding or throws,
 * so no public field is ever null.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

public final class HearderMyAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageImgLL;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llDecs;

  @NonNull
  public final LinearLayout llDefault;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  private HearderMyAlbumBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull CardView imageImgLL, @NonNull ImageView ivLabel, @NonNull ImageView ivMore,
      @NonNull LinearLayout llDecs, @NonNull LinearLayout llDefault, @NonNull TextView tvCount,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.image = image;
    this.imageImgLL = imageImgLL;
    this.ivLabel = ivLabel;
    this.ivMore = ivMore;
    this.llDecs = llDecs;
    this.llDefault = llDefault;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HearderMyAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not turned into layout params,
    // because LayoutInflater needs a parent for that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HearderMyAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself here; parent only supplies layout params and the
    // attach is done by addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.hearder_my_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HearderMyAlbumBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id holding
    // the first view that was not found. The lookups run in field order, which decides which name
    // is reported when several views are absent.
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

      id = R.id.llDefault;
      LinearLayout llDefault = ViewBindings.findChildViewById(rootView, id);
      if (llDefault == null) {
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

      // The root is cast to LinearLayout, so a tree with any other root type fails here with
      // ClassCastException.
      return new HearderMyAlbumBinding((LinearLayout) rootView, image, imageImgLL, ivLabel, ivMore,
          llDecs, llDefault, tvCount, tvName);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message ends in
    // something like id/tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
