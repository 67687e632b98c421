/*
 * Gives typed access to the thirteen required views of the edit_popupwindow_pip layout, whose root
 * is a RelativeLayout. Callers either inflate the layout here or pass an existing root to bind.
 * bind looks up every child by id in a fixed order and fails on the first one absent. Only then
 * does it build an instance through the private constructor, whose final fields never change
 * afterwards. Among the views are a RecyclerView and an EditObservableHorizontalScrollView, which
 * this class only exposes; it sets up neither of them.
 */
package com.lansosdk.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansosdk.edit.widget.EditObservableHorizontalScrollView;
import com.lansosdk.videoeditor.R;

public final class EditPopupwindowPipBinding implements ViewBinding {
  /**
   * Private and handed out only through getRoot; bind fills it by casting the view it was given to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout pipAddVideoRl;

  @NonNull
  public final FrameLayout pipContainer;

  @NonNull
  public final ImageView pipIvAddVideo;

  @NonNull
  public final ImageView pipIvClose;

  @NonNull
  public final ImageView pipIvConfirm;

  @NonNull
  public final ImageView pipMiddleLineImage;

  @NonNull
  public final ImageView pipNoVideoIcon;

  @NonNull
  public final RelativeLayout pipRecyclerParent;

  @NonNull
  public final RecyclerView pipRvVideoPic;

  @NonNull
  public final EditObservableHorizontalScrollView pipScrollView;

  @NonNull
  public final TextView pipTvTimeTotal;

  @NonNull
  public final ImageView pipVPlay;

  @NonNull
  public final RelativeLayout pipVideoPicShow;

  private EditPopupwindowPipBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout pipAddVideoRl, @NonNull FrameLayout pipContainer,
      @NonNull ImageView pipIvAddVideo, @NonNull ImageView pipIvClose, @NonNull ImageView pipIvConfirm,
      @NonNull ImageView pipMiddleLineImage, @NonNull ImageView pipNoVideoIcon,
      @NonNull RelativeLayout pipRecyclerParent, @NonNull RecyclerView pipRvVideoPic,
      @NonNull EditObservableHorizontalScrollView pipScrollView, @NonNull TextView pipTvTimeTotal,
      @NonNull ImageView pipVPlay, @NonNull RelativeLayout pipVideoPicShow) {
    this.rootView = rootView;
    this.pipAddVideoRl = pipAddVideoRl;
    this.pipContainer = pipContainer;
    this.pipIvAddVideo = pipIvAddVideo;
    this.pipIvClose = pipIvClose;
    this.pipIvConfirm = pipIvConfirm;
    this.pipMiddleLineImage = pipMiddleLineImage;
    this.pipNoVideoIcon = pipNoVideoIcon;
    this.pipRecyclerParent = pipRecyclerParent;
    this.pipRvVideoPic = pipRvVideoPic;
    this.pipScrollView = pipScrollView;
    this.pipTvTimeTotal = pipTvTimeTotal;
    this.pipVPlay = pipVPlay;
    this.pipVideoPicShow = pipVideoPicShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPopupwindowPipBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout without a parent, so nothing is attached and the root's layout_ attributes
    // are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPopupwindowPipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, since with true it would return the
    // parent rather than the layout root, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.edit_popupwindow_pip, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPopupwindowPipBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // Checks run top to bottom, so with both pip_addVideo_Rl and pip_video_pic_show absent, only
      // pip_addVideo_Rl is reported, and the later views are never looked up.
      id = R.id.pip_addVideo_Rl;
      RelativeLayout pipAddVideoRl = ViewBindings.findChildViewById(rootView, id);
      if (pipAddVideoRl == null) {
        break missingId;
      }

      id = R.id.pip_container;
      FrameLayout pipContainer = ViewBindings.findChildViewById(rootView, id);
      if (pipContainer == null) {
        break missingId;
      }

      id = R.id.pip_iv_add_video;
      ImageView pipIvAddVideo = ViewBindings.findChildViewById(rootView, id);
      if (pipIvAddVideo == null) {
        break missingId;
      }

      id = R.id.pip_iv_close;
      ImageView pipIvClose = ViewBindings.findChildViewById(rootView, id);
      if (pipIvClose == null) {
        break missingId;
      }

      id = R.id.pip_iv_confirm;
      ImageView pipIvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (pipIvConfirm == null) {
        break missingId;
      }

      id = R.id.pip_middle_line_image;
      ImageView pipMiddleLineImage = ViewBindings.findChildViewById(rootView, id);
      if (pipMiddleLineImage == null) {
        break missingId;
      }

      id = R.id.pip_noVideo_icon;
      ImageView pipNoVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (pipNoVideoIcon == null) {
        break missingId;
      }

      id = R.id.pip_recycler_parent;
      RelativeLayout pipRecyclerParent = ViewBindings.findChildViewById(rootView, id);
      if (pipRecyclerParent == null) {
        break missingId;
      }

      id = R.id.pip_rv_video_pic;
      RecyclerView pipRvVideoPic = ViewBindings.findChildViewById(rootView, id);
      if (pipRvVideoPic == null) {
        break missingId;
      }

      id = R.id.pip_scroll_view;
      // The looked-up view is cast to the declared type on assignment, so a view carrying this id
      // but of another class throws ClassCastException here, not the missing-view error.
      EditObservableHorizontalScrollView pipScrollView = ViewBindings.findChildViewById(rootView, id);
      if (pipScrollView == null) {
        break missingId;
      }

      id = R.id.pip_tv_time_total;
      TextView pipTvTimeTotal = ViewBindings.findChildViewById(rootView, id);
      if (pipTvTimeTotal == null) {
        break missingId;
      }

      id = R.id.pip_v_play;
      ImageView pipVPlay = ViewBindings.findChildViewById(rootView, id);
      if (pipVPlay == null) {
        break missingId;
      }

      id = R.id.pip_video_pic_show;
      RelativeLayout pipVideoPicShow = ViewBindings.findChildViewById(rootView, id);
      if (pipVideoPicShow == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null. A root that is not a
      // RelativeLayout makes this cast throw ClassCastException.
      return new EditPopupwindowPipBinding((RelativeLayout) rootView, pipAddVideoRl, pipContainer,
          pipIvAddVideo, pipIvClose, pipIvConfirm, pipMiddleLineImage, pipNoVideoIcon,
          pipRecyclerParent, pipRvVideoPic, pipScrollView, pipTvTimeTotal, pipVPlay,
          pipVideoPicShow);
    }
    // id is left at the value of the failed lookup; getResourceName converts it to a
    // package:type/entry name so the exception shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
