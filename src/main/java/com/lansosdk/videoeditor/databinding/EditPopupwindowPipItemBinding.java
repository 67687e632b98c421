/*
 * Binds the edit_popupwindow_pip_item layout, a LinearLayout root with two required children, into
 * typed final fields. inflate creates the layout and passes its root to bind. bind finds
 * pip_ll_video_pic and then pip_rl_video_pic, and throws naming the first one it cannot find.
 */
package com.lansosdk.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansosdk.videoeditor.R;

public final class EditPopupwindowPipItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pipLlVideoPic;

  @NonNull
  public final RelativeLayout pipRlVideoPic;

  private EditPopupwindowPipItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pipLlVideoPic, @NonNull RelativeLayout pipRlVideoPic) {
    this.rootView = rootView;
    this.pipLlVideoPic = pipLlVideoPic;
    this.pipRlVideoPic = pipRlVideoPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPopupwindowPipItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPopupwindowPipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False goes to the inflater so that it returns the layout root, not the parent. Attaching,
    // when asked, happens separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.edit_popupwindow_pip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPopupwindowPipItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // If both children are missing, the message names pip_ll_video_pic, since it is checked
      // first.
      id = R.id.pip_ll_video_pic;
      LinearLayout pipLlVideoPic = ViewBindings.findChildViewById(rootView, id);
      if (pipLlVideoPic == null) {
        break missingId;
      }

      id = R.id.pip_rl_video_pic;
      RelativeLayout pipRlVideoPic = ViewBindings.findChildViewById(rootView, id);
      if (pipRlVideoPic == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout, or it throws ClassCastException.
      return new EditPopupwindowPipItemBinding((LinearLayout) rootView, pipLlVideoPic,
          pipRlVideoPic);
    }
    // getResourceName maps the failed id back to its package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
