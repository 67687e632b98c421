/*
 * Binds the edit_dialog_export_choose_resolution layout: a LinearLayout root with three required
 * TextView children, btn_1088, btn_544 and btn_720. The inflate methods create the root and hand
 * it to bind. bind finds the three children in that order and throws on the first one absent, so
 * the stored fields are never null.
 */
package com.lansosdk.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansosdk.videoeditor.R;

public final class EditDialogExportChooseResolutionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btn1088;

  @NonNull
  public final TextView btn544;

  @NonNull
  public final TextView btn720;

  /**
   * Private; the parameters follow the same order as the lookups in bind.
   */
  private EditDialogExportChooseResolutionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btn1088, @NonNull TextView btn544, @NonNull TextView btn720) {
    this.rootView = rootView;
    this.btn1088 = btn1088;
    this.btn544 = btn544;
    this.btn720 = btn720;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditDialogExportChooseResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditDialogExportChooseResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so the layout's root, not parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.edit_dialog_export_choose_resolution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditDialogExportChooseResolutionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, with btn_544 absent, btn_1088 is found and id becomes R.id.btn_544. The break
    // then skips btn_720 and the return, and the exception names btn_544.
    missingId: {
      id = R.id.btn_1088;
      TextView btn1088 = ViewBindings.findChildViewById(rootView, id);
      if (btn1088 == null) {
        break missingId;
      }

      id = R.id.btn_544;
      TextView btn544 = ViewBindings.findChildViewById(rootView, id);
      if (btn544 == null) {
        break missingId;
      }

      id = R.id.btn_720;
      TextView btn720 = ViewBindings.findChildViewById(rootView, id);
      if (btn720 == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here, even
      // after all three lookups have passed.
      return new EditDialogExportChooseResolutionBinding((LinearLayout) rootView, btn1088, btn544,
          btn720);
    }
    // Reports the id left by the failed lookup by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
