/*
 * Gives typed access to the views of the edit_activity_video_operate layout, whose root is a
 * RelativeLayout. Callers either inflate the layout through one of the inflate methods or pass an
 * already inflated view to bind; both paths end in bind. bind looks up 31 required children by id
 * in a fixed order and throws on the first one that is absent. Only when every lookup succeeds
 * does the private constructor store the views in public final fields, so a returned binding never
 * holds a null view. The binding keeps no state beyond these references to views that stay in the
 * hierarchy.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansosdk.edit.widget.CustomHorizontalScrollView;
import com.lansosdk.edit.widget.EditArbitraryTextView;
import com.lansosdk.edit.widget.EditCropView;
import com.lansosdk.edit.widget.EditMosaicView2;
import com.lansosdk.edit.widget.EditThumbnailsView;
import com.lansosdk.edit.widget.EditTimeLineView;
import com.lansosdk.videoeditor.LSOEditPlayer;
import com.lansosdk.videoeditor.R;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot without knowing
 * the concrete layout type.
 */
public final class EditActivityVideoOperateBinding implements ViewBinding {
  /**
   * Holds the view that inflate created or that was passed to bind. The same object is also
   * exposed as eavoContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addKeyFrame;

  @NonNull
  public final EditArbitraryTextView arbitraryTextView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final EditCropView cutView;

  @NonNull
  public final ImageView deleteKeyFrame;

  /**
   * Not found by id: bind fills it with the root view itself, so it is always the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout eavoContainer;

  @NonNull
  public final CustomHorizontalScrollView horizontalScrollview;

  @NonNull
  public final ImageView ivAddVideo;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivSoundReturn;

  @NonNull
  public final RelativeLayout bridatixContainerRl;

  @NonNull
  public final RelativeLayout llB;

  @NonNull
  public final LinearLayout llMusic;

  @NonNull
  public final LinearLayout llNormal;

  @NonNull
  public final LinearLayout llSound;

  @NonNull
  public final ImageView middleLineImage;

  @NonNull
  public final EditMosaicView2 mosaicView;

  @NonNull
  public final LSOEditPlayer preview;

  @NonNull
  public final RelativeLayout rlClip;

  @NonNull
  public final RelativeLayout rlOperate;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final RecyclerView rvClip;

  @NonNull
  public final RecyclerView rvVideoOperate;

  @NonNull
  public final RelativeLayout theContainer;

  @NonNull
  public final EditThumbnailsView thumbnailsView;

  @NonNull
  public final EditTimeLineView timeLineView;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvTimeCurrent;

  @NonNull
  public final TextView tvTimeTotal;

  @NonNull
  public final ImageView vPlay;

  @NonNull
  public final TextView videoRotationTv;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null; it only stores them.
   */
  private EditActivityVideoOperateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addKeyFrame, @NonNull EditArbitraryTextView arbitraryTextView,
      @NonNull RelativeLayout container, @NonNull EditCropView cutView,
      @NonNull ImageView deleteKeyFrame, @NonNull RelativeLayout eavoContainer,
      @NonNull CustomHorizontalScrollView horizontalScrollview, @NonNull ImageView ivAddVideo,
      @NonNull ImageView ivFinish, @NonNull ImageView ivReturn, @NonNull ImageView ivSoundReturn,
      @NonNull RelativeLayout bridatixContainerRl, @NonNull RelativeLayout llB,
      @NonNull LinearLayout llMusic, @NonNull LinearLayout llNormal, @NonNull LinearLayout llSound,
      @NonNull ImageView middleLineImage, @NonNull EditMosaicView2 mosaicView,
      @NonNull LSOEditPlayer preview, @NonNull RelativeLayout rlClip,
      @NonNull RelativeLayout rlOperate, @NonNull RelativeLayout rlTime,
      @NonNull RecyclerView rvClip, @NonNull RecyclerView rvVideoOperate,
      @NonNull RelativeLayout theContainer, @NonNull EditThumbnailsView thumbnailsView,
      @NonNull EditTimeLineView timeLineView, @NonNull TextView tvExport,
      @NonNull TextView tvTimeCurrent, @NonNull TextView tvTimeTotal, @NonNull ImageView vPlay,
      @NonNull TextView videoRotationTv) {
    this.rootView = rootView;
    this.addKeyFrame = addKeyFrame;
    this.arbitraryTextView = arbitraryTextView;
    this.container = container;
    this.cutView = cutView;
    this.deleteKeyFrame = deleteKeyFrame;
    this.eavoContainer = eavoContainer;
    this.horizontalScrollview = horizontalScrollview;
    this.ivAddVideo = ivAddVideo;
    this.ivFinish = ivFinish;
    this.ivReturn = ivReturn;
    this.ivSoundReturn = ivSoundReturn;
    this.bridatixContainerRl = bridatixContainerRl;
    this.llB = llB;
    this.llMusic = llMusic;
    this.llNormal = llNormal;
    this.llSound = llSound;
    this.middleLineImage = middleLineImage;
    this.mosaicView = mosaicView;
    this.preview = preview;
    this.rlClip = rlClip;
    this.rlOperate = rlOperate;
    this.rlTime = rlTime;
    this.rvClip = rvClip;
    this.rvVideoOperate = rvVideoOperate;
    this.theContainer = theContainer;
    this.thumbnailsView = thumbnailsView;
    this.timeLineView = timeLineView;
    this.tvExport = tvExport;
    this.tvTimeCurrent = tvTimeCurrent;
    this.tvTimeTotal = tvTimeTotal;
    this.vPlay = vPlay;
    this.videoRotationTv = videoRotationTv;
  }

  /**
   * Returns the root view, which is the one to add to a window or parent; no lookup happens here.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static EditActivityVideoOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, adds it to parent only if asked, and then delegates every lookup to bind.
   */
  @NonNull
  public static EditActivityVideoOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params for the root, but attach is always
    // false. With attach true the inflater would return parent instead of the layout's own root,
    // and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.edit_activity_video_operate, parent, false);
    // The root is added as the last child of parent before bind runs, so a missing child view
    // throws after the root is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy holds these ids, for example one inflated elsewhere. The root
   * must be a RelativeLayout, or the casts to RelativeLayout throw ClassCastException.
   */
  @NonNull
  public static EditActivityVideoOperateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id first, so a break carries the failing id out of the block. Control
    // can only leave by a break or by the return at the end. For example, if cut_view is absent,
    // add_key_frame, arbitrary_textView and container are found, id is left as R.id.cut_view, and
    // none of the later lookups runs.
    missingId: {
      id = R.id.add_key_frame;
      // findChildViewById searches all descendants of rootView, so a view can sit at any depth.
      // The result is cast to the declared type at the assignment, so a view of the wrong type
      // throws ClassCastException instead of giving null.
      ImageView addKeyFrame = ViewBindings.findChildViewById(rootView, id);
      if (addKeyFrame == null) {
        break missingId;
      }

      id = R.id.arbitrary_textView;
      EditArbitraryTextView arbitraryTextView = ViewBindings.findChildViewById(rootView, id);
      if (arbitraryTextView == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cut_view;
      EditCropView cutView = ViewBindings.findChildViewById(rootView, id);
      if (cutView == null) {
        break missingId;
      }

      id = R.id.delete_key_frame;
      ImageView deleteKeyFrame = ViewBindings.findChildViewById(rootView, id);
      if (deleteKeyFrame == null) {
        break missingId;
      }

      // Taken straight from the root with no id check, so this entry can never be the one reported
      // as missing.
      RelativeLayout eavoContainer = (RelativeLayout) rootView;

      id = R.id.horizontal_scrollview;
      CustomHorizontalScrollView horizontalScrollview = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollview == null) {
        break missingId;
      }

      id = R.id.iv_add_video;
      ImageView ivAddVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivAddVideo == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.iv_sound_return;
      ImageView ivSoundReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundReturn == null) {
        break missingId;
      }

      id = R.id.bridatix_container_rl;
      RelativeLayout bridatixContainerRl = ViewBindings.findChildViewById(rootView, id);
      if (bridatixContainerRl == null) {
        break missingId;
      }

      id = R.id.ll_b;
      RelativeLayout llB = ViewBindings.findChildViewById(rootView, id);
      if (llB == null) {
        break missingId;
      }

      id = R.id.ll_music;
      LinearLayout llMusic = ViewBindings.findChildViewById(rootView, id);
      if (llMusic == null) {
        break missingId;
      }

      id = R.id.ll_normal;
      LinearLayout llNormal = ViewBindings.findChildViewById(rootView, id);
      if (llNormal == null) {
        break missingId;
      }

      id = R.id.ll_sound;
      LinearLayout llSound = ViewBindings.findChildViewById(rootView, id);
      if (llSound == null) {
        break missingId;
      }

      id = R.id.middle_line_image;
      ImageView middleLineImage = ViewBindings.findChildViewById(rootView, id);
      if (middleLineImage == null) {
        break missingId;
      }

      id = R.id.mosaic_view;
      EditMosaicView2 mosaicView = ViewBindings.findChildViewById(rootView, id);
      if (mosaicView == null) {
        break missingId;
      }

      id = R.id.preview;
      LSOEditPlayer preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.rl_clip;
      RelativeLayout rlClip = ViewBindings.findChildViewById(rootView, id);
      if (rlClip == null) {
        break missingId;
      }

      id = R.id.rl_operate;
      RelativeLayout rlOperate = ViewBindings.findChildViewById(rootView, id);
      if (rlOperate == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = ViewBindings.findChildViewById(rootView, id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.rv_clip;
      RecyclerView rvClip = ViewBindings.findChildViewById(rootView, id);
      if (rvClip == null) {
        break missingId;
      }

      id = R.id.rv_video_operate;
      RecyclerView rvVideoOperate = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoOperate == null) {
        break missingId;
      }

      id = R.id.the_container;
      RelativeLayout theContainer = ViewBindings.findChildViewById(rootView, id);
      if (theContainer == null) {
        break missingId;
      }

      id = R.id.thumbnails_view;
      EditThumbnailsView thumbnailsView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailsView == null) {
        break missingId;
      }

      id = R.id.time_line_view;
      EditTimeLineView timeLineView = ViewBindings.findChildViewById(rootView, id);
      if (timeLineView == null) {
        break missingId;
      }

      id = R.id.tv_export;
      TextView tvExport = ViewBindings.findChildViewById(rootView, id);
      if (tvExport == null) {
        break missingId;
      }

      id = R.id.tv_time_current;
      TextView tvTimeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCurrent == null) {
        break missingId;
      }

      id = R.id.tv_time_total;
      TextView tvTimeTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTotal == null) {
        break missingId;
      }

      id = R.id.v_play;
      ImageView vPlay = ViewBindings.findChildViewById(rootView, id);
      if (vPlay == null) {
        break missingId;
      }

      id = R.id.video_rotation_tv;
      TextView videoRotationTv = ViewBindings.findChildViewById(rootView, id);
      if (videoRotationTv == null) {
        break missingId;
      }

      // Reached only when all 31 lookups returned views. The root is cast again for the rootView
      // field, so rootView and eavoContainer refer to one object.
      return new EditActivityVideoOperateBinding((RelativeLayout) rootView, addKeyFrame,
          arbitraryTextView, container, cutView, deleteKeyFrame, eavoContainer,
          horizontalScrollview, ivAddVideo, ivFinish, ivReturn, ivSoundReturn, bridatixContainerRl,
          llB, llMusic, llNormal, llSound, middleLineImage, mosaicView, preview, rlClip, rlOperate,
          rlTime, rvClip, rvVideoOperate, theContainer, thumbnailsView, timeLineView, tvExport,
          tvTimeCurrent, tvTimeTotal, vPlay, videoRotationTv);
    }
    // Turns the numeric id left by the failed lookup into its full resource name for the message.
    // getResources().getResourceName throws Resources.NotFoundException if that id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and of both inflate methods need no
    // catch, and all three fail the same way.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
