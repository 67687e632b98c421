/*
 * Gives typed access to the ten views of R.layout.popupwindow_cover under a LinearLayout root.
 * They include a TabLayout, an EditCustomHorizontalScrollView, an EditThumbnailsView, three
 * RelativeLayouts, three ImageViews and a TextView. The inflate overloads build the tree and hand
 * its root to bind, which looks the views up one by one and stops at the first absent id. A
 * binding is built only when all ten are found, so every public field is non-null and final for
 * the life of the instance.
 */
package com.lansosdk.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lansosdk.edit.widget.EditCustomHorizontalScrollView;
import com.lansosdk.edit.widget.EditThumbnailsView;
import com.lansosdk.videoeditor.R;

public final class PopupwindowCoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addCoverPopAlbumContainer;

  @NonNull
  public final ImageView addCoverPopAlbumImage;

  @NonNull
  public final RelativeLayout addCoverPopAlbumRl;

  @NonNull
  public final RelativeLayout addCoverPopHorizontalContainerRl;

  @NonNull
  public final EditCustomHorizontalScrollView addCoverPopHorizontalScrollView;

  @NonNull
  public final ImageView addCoverPopIvClose;

  @NonNull
  public final ImageView addCoverPopIvConfirm;

  @NonNull
  public final TabLayout addCoverPopTabLayout;

  @NonNull
  public final EditThumbnailsView addCoverPopThumbnailsView;

  @NonNull
  public final TextView addCoverPopTips;

  private PopupwindowCoverBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addCoverPopAlbumContainer, @NonNull ImageView addCoverPopAlbumImage,
      @NonNull RelativeLayout addCoverPopAlbumRl,
      @NonNull RelativeLayout addCoverPopHorizontalContainerRl,
      @NonNull EditCustomHorizontalScrollView addCoverPopHorizontalScrollView,
      @NonNull ImageView addCoverPopIvClose, @NonNull ImageView addCoverPopIvConfirm,
      @NonNull TabLayout addCoverPopTabLayout,
      @NonNull EditThumbnailsView addCoverPopThumbnailsView, @NonNull TextView addCoverPopTips) {
    this.rootView = rootView;
    this.addCoverPopAlbumContainer = addCoverPopAlbumContainer;
    this.addCoverPopAlbumImage = addCoverPopAlbumImage;
    this.addCoverPopAlbumRl = addCoverPopAlbumRl;
    this.addCoverPopHorizontalContainerRl = addCoverPopHorizontalContainerRl;
    this.addCoverPopHorizontalScrollView = addCoverPopHorizontalScrollView;
    this.addCoverPopIvClose = addCoverPopIvClose;
    this.addCoverPopIvConfirm = addCoverPopIvConfirm;
    this.addCoverPopTabLayout = addCoverPopTabLayout;
    this.addCoverPopThumbnailsView = addCoverPopThumbnailsView;
    this.addCoverPopTips = addCoverPopTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the root is created detached and without
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater size the root's layout params for
    // that parent while still returning the root itself.
    View root = inflater.inflate(R.layout.popupwindow_cover, parent, false);
    if (attachToParent) {
      // Attaching is done by hand; a null parent with attachToParent true fails on addView with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowCoverBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each of the ten lookups, so after any break it holds the id that was
    // not found. Lookups run in field order, so if several views are missing only the first in
    // that order is reported.
    missingId: {
      id = R.id.add_cover_pop_album_container;
      RelativeLayout addCoverPopAlbumContainer = ViewBindings.findChildViewById(rootView, id);
      if (addCoverPopAlbumContainer == null) {
        break missingId;
      }

      id = R.id.add_cover_pop_album_image;
      ImageView addCoverPopAlbumImage = ViewBindings.findChildViewById(rootView, id);
      if (addCoverPopAlbumImage == null) {
        break missingId;
      }

      id = R.id.add_cover_pop_album_rl;
      RelativeLayout addCoverPopAlbumRl = ViewBindings.findChildViewById(rootView, id);
      if (addCoverPopAlbumRl == null) {
        break missingId;
      }

      id = R.id.add_cover_pop_horizontal_container_rl;
      // Like every lookup here, this searches the root's descendants by id and returns null rather
      // than throwing when nothing matches.
      RelativeLayout addCoverPopHorizontalContainerRl = ViewBindings.findChildViewById(rootView, id);
      if (addCoverPopHorizontalContainerRl == null) {
        break missingId;
      }

      id = R.id.add_cover_pop_horizontal_scroll_view;
      EditCustomHorizontalScrollView addCoverPopHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (addCoverPopHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.add_cover_pop_iv_close;
      ImageView addCoverPopIvClose = ViewBindings.findChildViewById(rootView, id);
      if (addCoverPopIvClose == null) {
        break missingId;
      }

      id = R.id.add_cover_pop_iv_confirm;
      ImageView addCoverPopIvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (addCoverPopIvConfirm == null) {
        break missingId;
      }

      id = R.id.add_cover_pop_tab_layout;
      // The declared type TabLayout is inferred from the assignment, so a view with this id of a
      // different class would throw ClassCastException at this line rather than break.
      TabLayout addCoverPopTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCoverPopTabLayout == null) {
        break missingId;
      }

      id = R.id.add_cover_pop_thumbnails_view;
      EditThumbnailsView addCoverPopThumbnailsView = ViewBindings.findChildViewById(rootView, id);
      if (addCoverPopThumbnailsView == null) {
        break missingId;
      }

      id = R.id.add_cover_pop_tips;
      TextView addCoverPopTips = ViewBindings.findChildViewById(rootView, id);
      if (addCoverPopTips == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, which assigns each view to
      // its field.
      return new PopupwindowCoverBinding((LinearLayout) rootView, addCoverPopAlbumContainer,
          addCoverPopAlbumImage, addCoverPopAlbumRl, addCoverPopHorizontalContainerRl,
          addCoverPopHorizontalScrollView, addCoverPopIvClose, addCoverPopIvConfirm,
          addCoverPopTabLayout, addCoverPopThumbnailsView, addCoverPopTips);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
