/*
 * Binds the jj_item_media_preview_video layout, a FrameLayout root with one FrameLayout child,
 * impv_video_container. inflate builds the tree, and bind fetches that child, throwing a
 * NullPointerException naming its id if it is absent.
 */
package com.pritedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritedex.base.R;

public final class JjItemMediaPreviewVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout impvVideoContainer;

  private JjItemMediaPreviewVideoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout impvVideoContainer) {
    this.rootView = rootView;
    this.impvVideoContainer = impvVideoContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JjItemMediaPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JjItemMediaPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root FrameLayout is returned; a true attachToParent then adds it
    // to parent, which must not be null.
    View root = inflater.inflate(R.layout.jj_item_media_preview_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JjItemMediaPreviewVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.impv_video_container;
      // The id may sit at any depth beneath the root, since the search covers descendants, but not
      // on the root itself.
      FrameLayout impvVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (impvVideoContainer == null) {
        break missingId;
      }

      // Both the root and the child are FrameLayouts; a root of another class throws
      // ClassCastException here.
      return new JjItemMediaPreviewVideoBinding((FrameLayout) rootView, impvVideoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
