/*
 * Binds the edit_dialog_mosaic layout, exposing two image-and-label pairs, their two LinearLayout
 * containers and a CustomSeekBar. The inflate overloads create the tree and pass it to bind, which
 * resolves all seven children in the order the fields are declared before it constructs the
 * holder. Every field is non-null once construction succeeds, so callers can use them without
 * checks. A single absent child aborts the whole binding with an exception rather than leaving a
 * partial holder.
 */
package com.lansosdk.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansosdk.edit.widget.CustomSeekBar;
import com.lansosdk.videoeditor.R;

public final class EditDialogMosaicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMosaic;

  @NonNull
  public final ImageView imgWatermark;

  @NonNull
  public final LinearLayout llMosaic;

  @NonNull
  public final LinearLayout llWatermark;

  /**
   * The generic lookup casts the found view to CustomSeekBar when it is assigned, so the view
   * under seek_bar_mosaic must be that type or binding fails with a cast error rather than the
   * missing-view message.
   */
  @NonNull
  public final CustomSeekBar seekBarMosaic;

  @NonNull
  public final TextView tvMosaic;

  @NonNull
  public final TextView tvWatermark;

  private EditDialogMosaicBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMosaic,
      @NonNull ImageView imgWatermark, @NonNull LinearLayout llMosaic,
      @NonNull LinearLayout llWatermark, @NonNull CustomSeekBar seekBarMosaic,
      @NonNull TextView tvMosaic, @NonNull TextView tvWatermark) {
    this.rootView = rootView;
    this.imgMosaic = imgMosaic;
    this.imgWatermark = imgWatermark;
    this.llMosaic = llMosaic;
    this.llWatermark = llWatermark;
    this.seekBarMosaic = seekBarMosaic;
    this.tvMosaic = tvMosaic;
    this.tvWatermark = tvWatermark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditDialogMosaicBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so the root takes no layout parameters from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditDialogMosaicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_dialog_mosaic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditDialogMosaicBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups share one id variable, and whichever lookup returns null first ends the
    // block. getResourceName turns that id into its full resource name, so a missing
    // seek_bar_mosaic produces a message ending in id/seek_bar_mosaic.
    missingId: {
      id = R.id.img_mosaic;
      ImageView imgMosaic = ViewBindings.findChildViewById(rootView, id);
      if (imgMosaic == null) {
        break missingId;
      }

      id = R.id.img_watermark;
      ImageView imgWatermark = ViewBindings.findChildViewById(rootView, id);
      if (imgWatermark == null) {
        break missingId;
      }

      id = R.id.ll_mosaic;
      LinearLayout llMosaic = ViewBindings.findChildViewById(rootView, id);
      if (llMosaic == null) {
        break missingId;
      }

      id = R.id.ll_watermark;
      LinearLayout llWatermark = ViewBindings.findChildViewById(rootView, id);
      if (llWatermark == null) {
        break missingId;
      }

      id = R.id.seek_bar_mosaic;
      CustomSeekBar seekBarMosaic = ViewBindings.findChildViewById(rootView, id);
      if (seekBarMosaic == null) {
        break missingId;
      }

      id = R.id.tv_mosaic;
      TextView tvMosaic = ViewBindings.findChildViewById(rootView, id);
      if (tvMosaic == null) {
        break missingId;
      }

      id = R.id.tv_watermark;
      TextView tvWatermark = ViewBindings.findChildViewById(rootView, id);
      if (tvWatermark == null) {
        break missingId;
      }

      // Only reached after all seven lookups succeed, and it stores the references unchanged
      // alongside the root, which is cast to LinearLayout.
      return new EditDialogMosaicBinding((LinearLayout) rootView, imgMosaic, imgWatermark, llMosaic,
          llWatermark, seekBarMosaic, tvMosaic, tvWatermark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
