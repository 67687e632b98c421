/*
 * Binds item_add_labels, a LinearLayout holding a GridView4ScrollView, two plain Views and a title
 * TextView. inflate builds the tree and delegates to bind. bind resolves the four children and
 * returns them together, or throws an exception naming the first id that is absent.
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

public final class ItemAddLabelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView4ScrollView gridLabels;

  /**
   * Typed as plain View, so any widget carrying the lineLeft id satisfies bind; the same holds for
   * lineRight.
   */
  @NonNull
  public final View lineLeft;

  @NonNull
  public final View lineRight;

  @NonNull
  public final TextView textTitle;

  private ItemAddLabelsBinding(@NonNull LinearLayout rootView,
      @NonNull GridView4ScrollView gridLabels, @NonNull View lineLeft, @NonNull View lineRight,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.gridLabels = gridLabels;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddLabelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; adding to it is done by addView and requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.item_add_labels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddLabelsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order grid, lineLeft, lineRight, title. id is updated before each one, so
    // a break reports the first missing view, for example lineRight when the grid and lineLeft are
    // found but lineRight is not.
    missingId: {
      id = R.id.gridLabels;
      GridView4ScrollView gridLabels = ViewBindings.findChildViewById(rootView, id);
      if (gridLabels == null) {
        break missingId;
      }

      id = R.id.lineLeft;
      View lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.lineRight;
      View lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root cast comes last, after every child has been found.
      return new ItemAddLabelsBinding((LinearLayout) rootView, gridLabels, lineLeft, lineRight,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
