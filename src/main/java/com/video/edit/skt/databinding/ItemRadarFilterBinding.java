/*
 * Binds the item_radar_filter layout: a LinearLayout root holding a GridView4ScrollView and a
 * title TextView. inflate always inflates without attaching, adds the root to the parent only when
 * asked, and then hands it to bind. bind finds both children by id and builds the binding, or
 * throws naming the first id it could not find.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;
import com.video.edit.skt.card.view.GridView4ScrollView;

public final class ItemRadarFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView4ScrollView gridView;

  @NonNull
  public final TextView textTitle;

  /**
   * Private so that instances exist only after bind has found both children.
   */
  private ItemRadarFilterBinding(@NonNull LinearLayout rootView,
      @NonNull GridView4ScrollView gridView, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadarFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadarFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root. A non-null parent only supplies
    // layout parameters, and attachToParent set to true needs one.
    View root = inflater.inflate(R.layout.item_radar_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadarFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // gridView is looked up first, so if both children are missing the error names
      // R.id.gridView. A child under that id that is not a GridView4ScrollView throws
      // ClassCastException instead.
      id = R.id.gridView;
      GridView4ScrollView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ItemRadarFilterBinding((LinearLayout) rootView, gridView, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
