/*
 * Binds the activity_video_cut layout's root LinearLayout and its eight named children into final
 * typed fields. These include frame layouts, time labels, a play-state image, a
 * RangeSeekBarForVideo and a MyRecyclerView. bind resolves each child by its resource id and
 * builds the object only after all of them are found. Otherwise it throws, naming the first child
 * that is missing. The inflate overloads create the tree and then always go through bind, so every
 * construction path performs the same checks.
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

import com.pritedex.base.widget.MyRecyclerView;
import com.lansosdk.self.tools.view.RangeSeekBarForVideo;
import com.video.edit.skt.R;

public final class ActivityVideoCutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout avtLayoutBottom;

  @NonNull
  public final TextView avtLeftTime;

  @NonNull
  public final ImageView avtPlayState;

  @NonNull
  public final TextView avtRightTime;

  @NonNull
  public final RangeSeekBarForVideo avtSeekBar;

  @NonNull
  public final TextView avtSelectTime;

  @NonNull
  public final MyRecyclerView avtThumbRv;

  @NonNull
  public final FrameLayout avtVideoViewGroup;

  /**
   * Private, so only bind can supply the arguments, and it does so only after confirming that each
   * one is non-null.
   */
  private ActivityVideoCutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout avtLayoutBottom, @NonNull TextView avtLeftTime,
      @NonNull ImageView avtPlayState, @NonNull TextView avtRightTime,
      @NonNull RangeSeekBarForVideo avtSeekBar, @NonNull TextView avtSelectTime,
      @NonNull MyRecyclerView avtThumbRv, @NonNull FrameLayout avtVideoViewGroup) {
    this.rootView = rootView;
    this.avtLayoutBottom = avtLayoutBottom;
    this.avtLeftTime = avtLeftTime;
    this.avtPlayState = avtPlayState;
    this.avtRightTime = avtRightTime;
    this.avtSeekBar = avtSeekBar;
    this.avtSelectTime = avtSelectTime;
    this.avtThumbRv = avtThumbRv;
    this.avtVideoViewGroup = avtVideoViewGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is always detached here and
    // attached only by the addView call below, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Resource ids use snake_case while the fields use camelCase. For example, R.id.avt_left_time
    // is stored in avtLeftTime and R.id.avt_seekBar in avtSeekBar. Lookups stop at the first null,
    // and id is then left pointing at that entry for the error message.
    missingId: {
      id = R.id.avt_layout_bottom;
      FrameLayout avtLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (avtLayoutBottom == null) {
        break missingId;
      }

      id = R.id.avt_left_time;
      TextView avtLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (avtLeftTime == null) {
        break missingId;
      }

      id = R.id.avt_play_state;
      ImageView avtPlayState = ViewBindings.findChildViewById(rootView, id);
      if (avtPlayState == null) {
        break missingId;
      }

      id = R.id.avt_right_time;
      TextView avtRightTime = ViewBindings.findChildViewById(rootView, id);
      if (avtRightTime == null) {
        break missingId;
      }

      id = R.id.avt_seekBar;
      // The RangeSeekBarForVideo type is fixed by this variable, so the layout must declare that
      // class under this id for the cast to succeed.
      RangeSeekBarForVideo avtSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (avtSeekBar == null) {
        break missingId;
      }

      id = R.id.avt_select_time;
      TextView avtSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (avtSelectTime == null) {
        break missingId;
      }

      id = R.id.avt_thumb_rv;
      MyRecyclerView avtThumbRv = ViewBindings.findChildViewById(rootView, id);
      if (avtThumbRv == null) {
        break missingId;
      }

      id = R.id.avt_video_viewGroup;
      FrameLayout avtVideoViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (avtVideoViewGroup == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeeded; the root itself must be a LinearLayout for
      // the cast.
      return new ActivityVideoCutBinding((LinearLayout) rootView, avtLayoutBottom, avtLeftTime,
          avtPlayState, avtRightTime, avtSeekBar, avtSelectTime, avtThumbRv, avtVideoViewGroup);
    }
    // The readable resource name of the first missing id forms the message of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
