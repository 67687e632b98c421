/*
 * Binds the edit_popupwindow_subtitle layout, a LinearLayout root with two required children,
 * create_subtitle_ll and iv_subtitle_return, into final fields. inflate creates the layout and
 * passes its root to bind. bind looks up both children in that order and throws on the first one
 * it cannot find.
 */
package com.lansosdk.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansosdk.videoeditor.R;

public final class EditPopupwindowSubtitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout createSubtitleLl;

  @NonNull
  public final ImageView ivSubtitleReturn;

  private EditPopupwindowSubtitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout createSubtitleLl, @NonNull ImageView ivSubtitleReturn) {
    this.rootView = rootView;
    this.createSubtitleLl = createSubtitleLl;
    this.ivSubtitleReturn = ivSubtitleReturn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPopupwindowSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPopupwindowSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout root. addView below
    // then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.edit_popupwindow_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPopupwindowSubtitleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // Checked first, so if both children are absent, create_subtitle_ll is the id the error
      // reports.
      id = R.id.create_subtitle_ll;
      LinearLayout createSubtitleLl = ViewBindings.findChildViewById(rootView, id);
      if (createSubtitleLl == null) {
        break missingId;
      }

      id = R.id.iv_subtitle_return;
      ImageView ivSubtitleReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivSubtitleReturn == null) {
        break missingId;
      }

      // Runs only after both lookups succeed; a root other than a LinearLayout makes this cast
      // throw ClassCastException.
      return new EditPopupwindowSubtitleBinding((LinearLayout) rootView, createSubtitleLl,
          ivSubtitleReturn);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
