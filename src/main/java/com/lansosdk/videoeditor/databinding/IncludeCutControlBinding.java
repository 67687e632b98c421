/*
 * Exposes the include_cut_control layout, a RelativeLayout holding a bottom FrameLayout, three
 * time TextViews, a play-state ImageView, a seek-bar LinearLayout and a MyRecyclerView. The
 * inflate overloads create the view tree and always finish in bind. bind looks up the seven
 * children in a fixed order and stops at the first one it cannot find. When all seven are found,
 * it returns an instance whose public final fields keep pointing at those views for as long as the
 * binding is held. Callers reach the root only through getRoot.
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

public final class IncludeCutControlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  private IncludeCutControlBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout avtLayoutBottom, @NonNull TextView avtLeftTime,
      @NonNull ImageView avtPlayState, @NonNull TextView avtRightTime,
      @NonNull LinearLayout avtSeekBarLayout, @NonNull TextView avtSelectTime,
      @NonNull MyRecyclerView avtThumbRv) {
    this.rootView = rootView;
    this.avtLayoutBottom = avtLayoutBottom;
    this.avtLeftTime = avtLeftTime;
    this.avtPlayState = avtPlayState;
    this.avtRightTime = avtRightTime;
    this.avtSeekBarLayout = avtSeekBarLayout;
    this.avtSelectTime = avtSelectTime;
    this.avtThumbRv = avtThumbRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCutControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached and without
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCutControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the parent only supplies LayoutParams here, and addView
    // below does the attaching. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.include_cut_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCutControlBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Example: if avt_layout_bottom is present but avt_left_time is absent, the second check
    // breaks out while id still holds R.id.avt_left_time. The remaining five lookups never run,
    // and the exception names avt_left_time.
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

      // All seven lookups must succeed before this cast runs; a root that is not a RelativeLayout
      // then fails with ClassCastException rather than the missing-view error.
      return new IncludeCutControlBinding((RelativeLayout) rootView, avtLayoutBottom, avtLeftTime,
          avtPlayState, avtRightTime, avtSeekBarLayout, avtSelectTime, avtThumbRv);
    }
    // getResourceName gives the full package:type/entry form of the failing id, and the message
    // reports that form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
