/*
 * Wraps the view tree of the activity_card_operate layout in one object that holds a typed, final
 * reference to each of its thirty named child views, plus the RelativeLayout root. Callers can go
 * through inflate, which builds the tree from the layout resource and then hands it to bind. They
 * can also call bind directly on a tree they already have. bind resolves every id in a fixed order
 * and builds the object only when all of them are present, so an instance never holds a null view.
 * When an id cannot be found, bind throws a NullPointerException that names the first missing one.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridatix.common.view.MosaicView2;
import com.lansosdk.videoeditor.LSOEditPlayer;
import com.lansosdk.videoeditor.LSOLayerTouchView;
import com.video.edit.skt.R;

/**
 * Instances never change after they are built: every field is final and is set once by the private
 * constructor, and only bind calls that constructor.
 */
public final class ActivityCardOperateBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding contract hands back the layout's
   * top-level RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addKeyFrame;

  /**
   * Typed as plain View, so the lookup accepts whatever widget class carries this id, and callers
   * must cast it to use anything beyond View methods.
   */
  @NonNull
  public final View container;

  @NonNull
  public final ImageView deleteKeyFrame;

  /**
   * Declared as a view class from an imported library package, so the layout must put this id on
   * that class or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final LSOLayerTouchView idVideoCompLayerTouch;

  @NonNull
  public final RelativeLayout bridatixContainerRl;

  @NonNull
  public final RelativeLayout llB;

  @NonNull
  public final LinearLayout llNormal;

  @NonNull
  public final LinearLayout llSoundRecording;

  @NonNull
  public final MosaicView2 mosaicView;

  /**
   * Like container, this is typed only as View, so bind succeeds whatever widget class the layout
   * uses for this id.
   */
  @NonNull
  public final View popupLayoutVideoTextEditContainer;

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
  public final TextView tvTimeCurrent;

  @NonNull
  public final TextView tvTimeTotal;

  @NonNull
  public final ImageView vPlay;

  @NonNull
  public final RelativeLayout videoEditCenterHorizontal;

  @NonNull
  public final RelativeLayout videoEditCenterVertical;

  @NonNull
  public final ImageView videoEditIvFinish;

  @NonNull
  public final ImageView videoEditIvReturn;

  @NonNull
  public final ImageView videoEditIvSoundReturn;

  @NonNull
  public final LinearLayout videoEditLlMusic;

  @NonNull
  public final LinearLayout videoEditLlSound;

  @NonNull
  public final LinearLayout videoEditLlSoundEffects;

  @NonNull
  public final Button videoEditTvExport;

  @NonNull
  public final TextView videoRotationTv;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * each argument was found; the constructor itself checks nothing and only stores the references.
   */
  private ActivityCardOperateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addKeyFrame, @NonNull View container, @NonNull ImageView deleteKeyFrame,
      @NonNull LSOLayerTouchView idVideoCompLayerTouch, @NonNull RelativeLayout bridatixContainerRl,
      @NonNull RelativeLayout llB, @NonNull LinearLayout llNormal,
      @NonNull LinearLayout llSoundRecording, @NonNull MosaicView2 mosaicView,
      @NonNull View popupLayoutVideoTextEditContainer, @NonNull LSOEditPlayer preview,
      @NonNull RelativeLayout rlClip, @NonNull RelativeLayout rlOperate,
      @NonNull RelativeLayout rlTime, @NonNull RecyclerView rvClip,
      @NonNull RecyclerView rvVideoOperate, @NonNull RelativeLayout theContainer,
      @NonNull TextView tvTimeCurrent, @NonNull TextView tvTimeTotal, @NonNull ImageView vPlay,
      @NonNull RelativeLayout videoEditCenterHorizontal,
      @NonNull RelativeLayout videoEditCenterVertical, @NonNull ImageView videoEditIvFinish,
      @NonNull ImageView videoEditIvReturn, @NonNull ImageView videoEditIvSoundReturn,
      @NonNull LinearLayout videoEditLlMusic, @NonNull LinearLayout videoEditLlSound,
      @NonNull LinearLayout videoEditLlSoundEffects, @NonNull Button videoEditTvExport,
      @NonNull TextView videoRotationTv) {
    this.rootView = rootView;
    this.addKeyFrame = addKeyFrame;
    this.container = container;
    this.deleteKeyFrame = deleteKeyFrame;
    this.idVideoCompLayerTouch = idVideoCompLayerTouch;
    this.bridatixContainerRl = bridatixContainerRl;
    this.llB = llB;
    this.llNormal = llNormal;
    this.llSoundRecording = llSoundRecording;
    this.mosaicView = mosaicView;
    this.popupLayoutVideoTextEditContainer = popupLayoutVideoTextEditContainer;
    this.preview = preview;
    this.rlClip = rlClip;
    this.rlOperate = rlOperate;
    this.rlTime = rlTime;
    this.rvClip = rvClip;
    this.rvVideoOperate = rvVideoOperate;
    this.theContainer = theContainer;
    this.tvTimeCurrent = tvTimeCurrent;
    this.tvTimeTotal = tvTimeTotal;
    this.vPlay = vPlay;
    this.videoEditCenterHorizontal = videoEditCenterHorizontal;
    this.videoEditCenterVertical = videoEditCenterVertical;
    this.videoEditIvFinish = videoEditIvFinish;
    this.videoEditIvReturn = videoEditIvReturn;
    this.videoEditIvSoundReturn = videoEditIvSoundReturn;
    this.videoEditLlMusic = videoEditLlMusic;
    this.videoEditLlSound = videoEditLlSound;
    this.videoEditLlSoundEffects = videoEditLlSoundEffects;
    this.videoEditTvExport = videoEditTvExport;
    this.videoRotationTv = videoRotationTv;
  }

  /**
   * Returns the same object that was passed to bind, already narrowed to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent, so the inflated tree gets no layout params from a parent and is not
   * attached anywhere; the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityCardOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater so the inflater never attaches; a non-null parent is
    // still used to build layout params for the root. Attaching by hand below means bind runs on
    // the inflated root rather than on the parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_card_operate, parent, false);
    // With attachToParent true the parent must not be null, otherwise addView throws a
    // NullPointerException before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw if the layout resource lacks one of the required ids.
    return bind(root);
  }

  @NonNull
  public static ActivityCardOperateBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is set before each search, so it still names the
    // failing id when control breaks out of the labeled block.
    int id;
    // Each lookup breaks out of this block on null and so skips the constructor call; reaching the
    // return therefore means all thirty views were found. The order below decides which id is
    // reported when several are missing: if both add_key_frame and video_rotation_tv were absent,
    // only add_key_frame would be named.
    missingId: {
      id = R.id.add_key_frame;
      // findChildViewById searches below the root, and its generic result is cast to the declared
      // type on assignment, so a view that has this id but an incompatible class throws
      // ClassCastException instead of taking the break.
      ImageView addKeyFrame = ViewBindings.findChildViewById(rootView, id);
      if (addKeyFrame == null) {
        break missingId;
      }

      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.delete_key_frame;
      ImageView deleteKeyFrame = ViewBindings.findChildViewById(rootView, id);
      if (deleteKeyFrame == null) {
        break missingId;
      }

      id = R.id.id_video_comp_layer_touch;
      // If the view found under this id is not an LSOLayerTouchView or a subclass, the assignment
      // throws rather than breaking to the missing-view path.
      LSOLayerTouchView idVideoCompLayerTouch = ViewBindings.findChildViewById(rootView, id);
      if (idVideoCompLayerTouch == null) {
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

      id = R.id.ll_normal;
      LinearLayout llNormal = ViewBindings.findChildViewById(rootView, id);
      if (llNormal == null) {
        break missingId;
      }

      id = R.id.ll_sound_recording;
      LinearLayout llSoundRecording = ViewBindings.findChildViewById(rootView, id);
      if (llSoundRecording == null) {
        break missingId;
      }

      id = R.id.mosaic_view;
      MosaicView2 mosaicView = ViewBindings.findChildViewById(rootView, id);
      if (mosaicView == null) {
        break missingId;
      }

      id = R.id.popup_layout_video_text_edit_container;
      View popupLayoutVideoTextEditContainer = ViewBindings.findChildViewById(rootView, id);
      if (popupLayoutVideoTextEditContainer == null) {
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

      id = R.id.video_edit_center_horizontal;
      RelativeLayout videoEditCenterHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (videoEditCenterHorizontal == null) {
        break missingId;
      }

      id = R.id.video_edit_center_vertical;
      RelativeLayout videoEditCenterVertical = ViewBindings.findChildViewById(rootView, id);
      if (videoEditCenterVertical == null) {
        break missingId;
      }

      id = R.id.video_edit_iv_finish;
      ImageView videoEditIvFinish = ViewBindings.findChildViewById(rootView, id);
      if (videoEditIvFinish == null) {
        break missingId;
      }

      id = R.id.video_edit_iv_return;
      ImageView videoEditIvReturn = ViewBindings.findChildViewById(rootView, id);
      if (videoEditIvReturn == null) {
        break missingId;
      }

      id = R.id.video_edit_iv_sound_return;
      ImageView videoEditIvSoundReturn = ViewBindings.findChildViewById(rootView, id);
      if (videoEditIvSoundReturn == null) {
        break missingId;
      }

      id = R.id.video_edit_ll_music;
      LinearLayout videoEditLlMusic = ViewBindings.findChildViewById(rootView, id);
      if (videoEditLlMusic == null) {
        break missingId;
      }

      id = R.id.video_edit_ll_sound;
      LinearLayout videoEditLlSound = ViewBindings.findChildViewById(rootView, id);
      if (videoEditLlSound == null) {
        break missingId;
      }

      id = R.id.video_edit_ll_sound_effects;
      LinearLayout videoEditLlSoundEffects = ViewBindings.findChildViewById(rootView, id);
      if (videoEditLlSoundEffects == null) {
        break missingId;
      }

      id = R.id.video_edit_tv_export;
      Button videoEditTvExport = ViewBindings.findChildViewById(rootView, id);
      if (videoEditTvExport == null) {
        break missingId;
      }

      id = R.id.video_rotation_tv;
      TextView videoRotationTv = ViewBindings.findChildViewById(rootView, id);
      if (videoRotationTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to RelativeLayout here, so bind
      // throws ClassCastException when it is handed a tree whose root is another ViewGroup type.
      return new ActivityCardOperateBinding((RelativeLayout) rootView, addKeyFrame, container,
          deleteKeyFrame, idVideoCompLayerTouch, bridatixContainerRl, llB, llNormal,
          llSoundRecording, mosaicView, popupLayoutVideoTextEditContainer, preview, rlClip,
          rlOperate, rlTime, rvClip, rvVideoOperate, theContainer, tvTimeCurrent, tvTimeTotal,
          vPlay, videoEditCenterHorizontal, videoEditCenterVertical, videoEditIvFinish,
          videoEditIvReturn, videoEditIvSoundReturn, videoEditLlMusic, videoEditLlSound,
          videoEditLlSoundEffects, videoEditTvExport, videoRotationTv);
    }
    // Reached only through a break; getResourceName turns the numeric id back into its
    // package:type/name form, so the message names the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
