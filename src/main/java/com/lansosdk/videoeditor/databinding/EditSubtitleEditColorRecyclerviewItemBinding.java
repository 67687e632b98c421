/*
 * Binds the edit_subtitle_edit_color_recyclerview_item layout, a RelativeLayout with one TextView,
 * so each item keeps a direct reference instead of searching for it. inflate leads to bind, which
 * throws with the id's name if the TextView is missing.
 */
package com.lansosdk.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansosdk.videoeditor.R;

public final class EditSubtitleEditColorRecyclerviewItemBinding implements ViewBinding {
  /**
   * Root of the item; unlike most layouts here it is a RelativeLayout, so getRoot returns that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textStyleColor;

  private EditSubtitleEditColorRecyclerviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textStyleColor) {
    this.rootView = rootView;
    this.textStyleColor = textStyleColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditSubtitleEditColorRecyclerviewItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditSubtitleEditColorRecyclerviewItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so bind receives the item's own root; passing a parent still gives
    // the root layout params sized for that parent.
    View root = inflater.inflate(R.layout.edit_subtitle_edit_color_recyclerview_item, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a RelativeLayout, or the cast on return throws ClassCastException.
   */
  @NonNull
  public static EditSubtitleEditColorRecyclerviewItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.text_style_color;
      TextView textStyleColor = ViewBindings.findChildViewById(rootView, id);
      if (textStyleColor == null) {
        break missingId;
      }

      // With a single lookup, reaching this line means text_style_color was found.
      return new EditSubtitleEditColorRecyclerviewItemBinding((RelativeLayout) rootView,
          textStyleColor);
    }
    // Only text_style_color can fail here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
