/*
 * Binds the edit_dialog_video_no_transparent layout, exposing its one required CustomSeekBar,
 * seekBarNoTransparent, and its LinearLayout root. Both inflate overloads defer to bind, which
 * resolves the seek bar by id and builds the holder, or throws naming the absent id. Nothing here
 * reads or sets the seek bar's value; the class only hands out the reference.
 */
package com.lansosdk.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansosdk.edit.widget.CustomSeekBar;
import com.lansosdk.videoeditor.R;

public final class EditDialogVideoNoTransparentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomSeekBar seekBarNoTransparent;

  private EditDialogVideoNoTransparentBinding(@NonNull LinearLayout rootView,
      @NonNull CustomSeekBar seekBarNoTransparent) {
    this.rootView = rootView;
    this.seekBarNoTransparent = seekBarNoTransparent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditDialogVideoNoTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditDialogVideoNoTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters without receiving the view. Attaching is a separate step
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_dialog_video_no_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditDialogVideoNoTransparentBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, reaching the throw always means seek_bar_no_transparent was absent
    // below rootView.
    missingId: {
      id = R.id.seek_bar_no_transparent;
      CustomSeekBar seekBarNoTransparent = ViewBindings.findChildViewById(rootView, id);
      if (seekBarNoTransparent == null) {
        break missingId;
      }

      // Reached only once the seek bar is found. The cast on the root requires the top view to be
      // a LinearLayout.
      return new EditDialogVideoNoTransparentBinding((LinearLayout) rootView, seekBarNoTransparent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
