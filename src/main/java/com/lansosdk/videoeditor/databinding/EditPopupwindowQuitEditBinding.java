/*
 * Wraps the edit_popupwindow_quit_edit layout: a LinearLayout root holding two required TextViews,
 * quit_cancel and quit_confirm. inflate builds the view tree and bind finds both children by id in
 * that order. bind throws a NullPointerException naming whichever is missing first.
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

public final class EditPopupwindowQuitEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView quitCancel;

  @NonNull
  public final TextView quitConfirm;

  private EditPopupwindowQuitEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView quitCancel, @NonNull TextView quitConfirm) {
    this.rootView = rootView;
    this.quitCancel = quitCancel;
    this.quitConfirm = quitConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPopupwindowQuitEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPopupwindowQuitEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root for bind. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.edit_popupwindow_quit_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPopupwindowQuitEditBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // Checked before quit_confirm, so when both are missing, quit_cancel is the id reported.
      id = R.id.quit_cancel;
      TextView quitCancel = ViewBindings.findChildViewById(rootView, id);
      if (quitCancel == null) {
        break missingId;
      }

      id = R.id.quit_confirm;
      TextView quitConfirm = ViewBindings.findChildViewById(rootView, id);
      if (quitConfirm == null) {
        break missingId;
      }

      // Built only once both views were found; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new EditPopupwindowQuitEditBinding((LinearLayout) rootView, quitCancel, quitConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name that getResourceName gave for the last id tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
