/*
 * Binds the views of the bridatix_activity_cut_area layout to typed, non-null fields, so callers
 * reach them without repeated lookups. Either inflate overload inflates the layout and hands its
 * root to bind. bind looks up all twelve ids in a fixed order and calls the private constructor
 * only if every one is found; otherwise it throws naming the first missing id. Seven of these ids
 * are the same ones BridatixIncludeControlBinding binds. The fields never change after
 * construction.
 */
package com.lansosdk.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritedex.base.widget.MyRecyclerView;
import com.lansosdk.videoeditor.R;

public final class BridatixActivityCutAreaBinding implements ViewBinding {
  /**
   * Layout root, exposed only through getRoot; bind casts the view it receives to RelativeLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avtBtnLeft;

  @NonNull
  public final TextView avtBtnNext;

  @NonNull
  public final FrameLayout avtLayoutBottom;

  @NonNull
  public final TextView avtLeftTime;

  @NonNull
  public final ImageView avtPlayState;

  @NonNull
  public final TextView avtRightTime;

  @NonNull
  public final LinearLayout avtSeekBarLayout;

  @NonNull
  public final TextView avtSelectTime;

  @NonNull
  public final MyRecyclerView avtThumbRv;

  @NonNull
  public final TextView avtTitle;

  @NonNull
  public final LinearLayout avtTitleLayout;

  @NonNull
  public final FrameLayout avtVideoViewGroup;

  /**
   * Reached only from bind after every lookup has succeeded, which is what lets each field be
   * final and non-null.
   */
  private BridatixActivityCutAreaBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView avtBtnLeft, @NonNull TextView avtBtnNext,
      @NonNull FrameLayout avtLayoutBottom, @NonNull TextView avtLeftTime,
      @NonNull ImageView avtPlayState, @NonNull TextView avtRightTime,
      @NonNull LinearLayout avtSeekBarLayout, @NonNull TextView avtSelectTime,
      @NonNull MyRecyclerView avtThumbRv, @NonNull TextView avtTitle,
      @NonNull LinearLayout avtTitleLayout, @NonNull FrameLayout avtVideoViewGroup) {
    this.rootView = rootView;
    this.avtBtnLeft = avtBtnLeft;
    this.avtBtnNext = avtBtnNext;
    this.avtLayoutBottom = avtLayoutBottom;
    this.avtLeftTime = avtLeftTime;
    this.avtPlayState = avtPlayState;
    this.avtRightTime = avtRightTime;
    this.avtSeekBarLayout = avtSeekBarLayout;
    this.avtSelectTime = avtSelectTime;
    this.avtThumbRv = avtThumbRv;
    this.avtTitle = avtTitle;
    this.avtTitleLayout = avtTitleLayout;
    this.avtVideoViewGroup = avtVideoViewGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BridatixActivityCutAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater so the root's layout params come from it, but with attach false
   * so the inflater returns the layout root rather than parent, which is what bind needs. With
   * attachToParent true, parent must be non-null, as addView is then called on it.
   */
  @NonNull
  public static BridatixActivityCutAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bridatix_activity_cut_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BridatixActivityCutAreaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the first view not
    // found. If avt_btn_left is found but avt_btn_next is not, the block exits at the second check
    // and the message names avt_btn_next. With several views missing, only the first in this order
    // is reported.
    missingId: {
      id = R.id.avt_btn_left;
      // findChildViewById searches only below rootView, never rootView itself, and gives null when
      // rootView is not a ViewGroup, which ends at the exception.
      ImageView avtBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (avtBtnLeft == null) {
        break missingId;
      }

      id = R.id.avt_btn_next;
      TextView avtBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (avtBtnNext == null) {
        break missingId;
      }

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

      id = R.id.avt_seekBarLayout;
      LinearLayout avtSeekBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avtSeekBarLayout == null) {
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

      id = R.id.avt_title;
      TextView avtTitle = ViewBindings.findChildViewById(rootView, id);
      if (avtTitle == null) {
        break missingId;
      }

      id = R.id.avt_title_layout;
      LinearLayout avtTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (avtTitleLayout == null) {
        break missingId;
      }

      id = R.id.avt_video_viewGroup;
      FrameLayout avtVideoViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (avtVideoViewGroup == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new BridatixActivityCutAreaBinding((RelativeLayout) rootView, avtBtnLeft, avtBtnNext,
          avtLayoutBottom, avtLeftTime, avtPlayState, avtRightTime, avtSeekBarLayout,
          avtSelectTime, avtThumbRv, avtTitle, avtTitleLayout, avtVideoViewGroup);
    }
    // Reached only by a break; getResourceName turns the stored id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
