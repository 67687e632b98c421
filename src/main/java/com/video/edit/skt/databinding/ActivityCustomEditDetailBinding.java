/*
 * Wraps the custom edit detail screen's layout, a LinearLayout containing an AECompositionView
 * preview and twelve other required child views. inflate creates the view tree, and bind finds
 * each of the thirteen children by id in a fixed order. Only when all are present does bind call
 * the private constructor. The first id that cannot be found ends bind with a NullPointerException
 * carrying that id's resource name. getRoot returns the top LinearLayout.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritedex.base.widget.BackgroundTextView;
import com.lansosdk.videoeditor.oldVersion.AECompositionView;
import com.video.edit.skt.R;

/**
 * A view binding class for the layout {@code R.layout.activity_custom_edit_detail}.
 *
 * <p>
 * It contains references to all views with IDs, making them directly accessible.
 */
public final class ActivityCustomEditDetailBinding implements ViewBinding {
  /**
   * This is the view bind was given, cast to LinearLayout; a root of any other type makes bind
   * throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * findChildViewById's result is assigned to this type without a check, so a layout that declares
   * a different view type under aePreview fails with ClassCastException at that assignment in
   * bind.
   */
  @NonNull
  public final AECompositionView aePreview;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final TextView btnNext;

  /**
   * 播放按钮
   */
  @NonNull
  public final TextView btnPlay;

  @NonNull
  public final FrameLayout btnPlayLayout;

  /**
   * Although the name suggests a container, this id is bound as a TextView, as are songLayout and
   * textLayout.
   */
  @NonNull
  public final TextView imageLayout;

  @NonNull
  public final BackgroundTextView musicTips;

  @NonNull
  public final TextView songLayout;

  @NonNull
  public final TextView textLayout;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Called only from bind once all thirteen lookups have succeeded, so none of the public fields
   * is null.
   */
  private ActivityCustomEditDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AECompositionView aePreview, @NonNull LinearLayout bottomLayout,
      @NonNull ImageView btnLeft, @NonNull TextView btnNext, @NonNull TextView btnPlay,
      @NonNull FrameLayout btnPlayLayout, @NonNull TextView imageLayout,
      @NonNull BackgroundTextView musicTips, @NonNull TextView songLayout,
      @NonNull TextView textLayout, @NonNull ImageView thumb, @NonNull TextView title,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.aePreview = aePreview;
    this.bottomLayout = bottomLayout;
    this.btnLeft = btnLeft;
    this.btnNext = btnNext;
    this.btnPlay = btnPlay;
    this.btnPlayLayout = btnPlayLayout;
    this.imageLayout = imageLayout;
    this.musicTips = musicTips;
    this.songLayout = songLayout;
    this.textLayout = textLayout;
    this.thumb = thumb;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomEditDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomEditDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's own root instead of parent. The
    // view is added to parent only when requested.
    View root = inflater.inflate(R.layout.activity_custom_edit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomEditDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order from aePreview to titleLayout. id is reassigned before each one,
    // so it always names the current lookup when break leaves the block.
    missingId: {
      id = R.id.aePreview;
      AECompositionView aePreview = ViewBindings.findChildViewById(rootView, id);
      if (aePreview == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnLeft;
      ImageView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      TextView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnPlayLayout;
      FrameLayout btnPlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayLayout == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      TextView imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.musicTips;
      BackgroundTextView musicTips = ViewBindings.findChildViewById(rootView, id);
      if (musicTips == null) {
        break missingId;
      }

      id = R.id.songLayout;
      TextView songLayout = ViewBindings.findChildViewById(rootView, id);
      if (songLayout == null) {
        break missingId;
      }

      id = R.id.textLayout;
      TextView textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ActivityCustomEditDetailBinding((LinearLayout) rootView, aePreview, bottomLayout,
          btnLeft, btnNext, btnPlay, btnPlayLayout, imageLayout, musicTips, songLayout, textLayout,
          thumb, title, titleLayout);
    }
    // Example: with musicTips absent, the first seven lookups succeed, id equals R.id.musicTips,
    // and the message becomes "Missing required view with ID: " followed by that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
