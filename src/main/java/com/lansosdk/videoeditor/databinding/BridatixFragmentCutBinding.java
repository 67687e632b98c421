/*
 * Binds the two required FrameLayouts of the bridatix_fragment_cut layout, avt_video_viewGroup and
 * controller, under a LinearLayout root. inflate builds the tree and passes its root to bind,
 * which resolves both ids in order and throws with the missing one's name if either is absent. The
 * avt_video_viewGroup id is also bound by BridatixActivityCutAreaBinding.
 */
package com.lansosdk.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansosdk.videoeditor.R;

public final class BridatixFragmentCutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout avtVideoViewGroup;

  @NonNull
  public final FrameLayout controller;

  private BridatixFragmentCutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout avtVideoViewGroup, @NonNull FrameLayout controller) {
    this.rootView = rootView;
    this.avtVideoViewGroup = avtVideoViewGroup;
    this.controller = controller;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BridatixFragmentCutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so bind gets the layout root; parent must be non-null when
   * attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static BridatixFragmentCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bridatix_fragment_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BridatixFragmentCutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup. If avt_video_viewGroup is found and controller is not,
    // the break leaves id at controller and the message names it.
    missingId: {
      id = R.id.avt_video_viewGroup;
      FrameLayout avtVideoViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (avtVideoViewGroup == null) {
        break missingId;
      }

      id = R.id.controller;
      FrameLayout controller = ViewBindings.findChildViewById(rootView, id);
      if (controller == null) {
        break missingId;
      }

      return new BridatixFragmentCutBinding((LinearLayout) rootView, avtVideoViewGroup, controller);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
