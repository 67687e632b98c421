/*
 * Binds the edit_dialog_video_beauty layout, whose single required child is the CustomSeekBar
 * seekBarVideoBeauty under a LinearLayout root. inflate creates the tree and passes it to bind,
 * which either returns a holder with both references set or throws naming the missing id. The
 * holder keeps the references only and configures nothing on the seek bar.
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

public final class EditDialogVideoBeautyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomSeekBar seekBarVideoBeauty;

  private EditDialogVideoBeautyBinding(@NonNull LinearLayout rootView,
      @NonNull CustomSeekBar seekBarVideoBeauty) {
    this.rootView = rootView;
    this.seekBarVideoBeauty = seekBarVideoBeauty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditDialogVideoBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditDialogVideoBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root afterwards keeps one path into bind,
    // whether or not the caller attaches.
    View root = inflater.inflate(R.layout.edit_dialog_video_beauty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditDialogVideoBeautyBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so any failure here always names seek_bar_video_beauty. A view of
    // another type under that id fails on the cast instead.
    missingId: {
      id = R.id.seek_bar_video_beauty;
      CustomSeekBar seekBarVideoBeauty = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVideoBeauty == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails before the holder exists.
      return new EditDialogVideoBeautyBinding((LinearLayout) rootView, seekBarVideoBeauty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
