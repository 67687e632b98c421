/*
 * Binds the edit_dialog_volume layout, exposing its one CustomSeekBar, seekBarVolume, under a
 * LinearLayout root. inflate creates the tree and calls bind, which checks for the seek bar and
 * builds the holder, or throws with that id's resource name. The holder only stores references and
 * sets no range, value or listener on the seek bar.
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

public final class EditDialogVolumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomSeekBar seekBarVolume;

  private EditDialogVolumeBinding(@NonNull LinearLayout rootView,
      @NonNull CustomSeekBar seekBarVolume) {
    this.rootView = rootView;
    this.seekBarVolume = seekBarVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditDialogVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditDialogVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout parameters while the decision to
    // add the root stays with attachToParent.
    View root = inflater.inflate(R.layout.edit_dialog_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditDialogVolumeBinding bind(@NonNull View rootView) {
    int id;
    // seek_bar_volume is the only required child, so a failed lookup always produces a message
    // naming it.
    missingId: {
      id = R.id.seek_bar_volume;
      CustomSeekBar seekBarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVolume == null) {
        break missingId;
      }

      // The root cast fails unless the top view given to bind is a LinearLayout.
      return new EditDialogVolumeBinding((LinearLayout) rootView, seekBarVolume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
