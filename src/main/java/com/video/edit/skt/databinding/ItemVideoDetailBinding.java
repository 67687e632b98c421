/*
 * Binds the item_video_detail layout: a ConstraintLayout root with three LinearLayouts (btnCreate,
 * btnDownload, btnShare), a content TextView, a toolsLayout LinearLayout and a FrameLayout
 * videoViewGroup. inflate produces the view tree and bind resolves all six children by id, so
 * every field of an instance is non-null. Callers that use bind on an already inflated view must
 * pass the layout's root, because bind casts that root to ConstraintLayout.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

public final class ItemVideoDetailBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as ConstraintLayout instead
   * of plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnCreate;

  @NonNull
  public final LinearLayout btnDownload;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout toolsLayout;

  @NonNull
  public final FrameLayout videoViewGroup;

  private ItemVideoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnCreate, @NonNull LinearLayout btnDownload,
      @NonNull LinearLayout btnShare, @NonNull TextView content,
      @NonNull LinearLayout toolsLayout, @NonNull FrameLayout videoViewGroup) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.btnDownload = btnDownload;
    this.btnShare = btnShare;
    this.content = content;
    this.toolsLayout = toolsLayout;
    this.videoViewGroup = videoViewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are dropped until the caller places it
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups run in a fixed order, btnCreate first and videoViewGroup last, and each stores
    // its id before searching. A break therefore leaves id on the first absent view: with btnShare
    // missing, the message names btnShare's id, and content, toolsLayout and videoViewGroup are
    // never searched.
    missingId: {
      id = R.id.btnCreate;
      LinearLayout btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      LinearLayout btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnShare;
      LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.toolsLayout;
      LinearLayout toolsLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolsLayout == null) {
        break missingId;
      }

      id = R.id.videoViewGroup;
      FrameLayout videoViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (videoViewGroup == null) {
        break missingId;
      }

      return new ItemVideoDetailBinding((ConstraintLayout) rootView, btnCreate, btnDownload,
          btnShare, content, toolsLayout, videoViewGroup);
    }
    // This point is reached only after a break, so id is always a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
