/*
 * Binds the edit_dialog_video_adjust layout: a RecyclerView, a CustomSeekBar and a TextView under
 * a LinearLayout root. Either inflate overload creates the tree and defers to bind, which resolves
 * the three children in order and builds an immutable holder. The class stores references only: it
 * sets no adapter on rvAdjust, no listener on tvReset and no range on seekBarFilter, so all of
 * that wiring happens outside it.
 */
package com.lansosdk.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansosdk.edit.widget.CustomSeekBar;
import com.lansosdk.videoeditor.R;

public final class EditDialogVideoAdjustBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAdjust;

  @NonNull
  public final CustomSeekBar seekBarFilter;

  @NonNull
  public final TextView tvReset;

  private EditDialogVideoAdjustBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAdjust, @NonNull CustomSeekBar seekBarFilter,
      @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.rvAdjust = rvAdjust;
    this.seekBarFilter = seekBarFilter;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditDialogVideoAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditDialogVideoAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without adoption, and addView runs only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.edit_dialog_video_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditDialogVideoAdjustBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go rv_adjust, seek_bar_filter, tv_reset. A break leaves id on the first missing one,
    // whose resource name then goes into the exception message.
    missingId: {
      id = R.id.rv_adjust;
      RecyclerView rvAdjust = ViewBindings.findChildViewById(rootView, id);
      if (rvAdjust == null) {
        break missingId;
      }

      id = R.id.seek_bar_filter;
      // The found view is cast to CustomSeekBar through the generic return type, so a different
      // widget under seek_bar_filter ends in a cast error.
      CustomSeekBar seekBarFilter = ViewBindings.findChildViewById(rootView, id);
      if (seekBarFilter == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root cast requires a LinearLayout at the
      // top of the tree.
      return new EditDialogVideoAdjustBinding((LinearLayout) rootView, rvAdjust, seekBarFilter,
          tvReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
