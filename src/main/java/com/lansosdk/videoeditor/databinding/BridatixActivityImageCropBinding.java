/*
 * Binds the eight required views of the bridatix_activity_image_crop layout to typed, non-null
 * fields, among them a ScaleFrameLayout and a ScaleCropResultView from other packages. Unlike the
 * activity bindings with a RelativeLayout root, this layout's root is a LinearLayout. inflate
 * produces the view tree and hands its root to bind. bind either finds every id and builds the
 * instance through the private constructor, or throws with the name of the first missing id. No
 * state beyond the view references is kept.
 */
package com.lansosdk.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritedex.base.widget.ScaleFrameLayout;
import com.lansosdk.self.tools.view.ScaleCropResultView;
import com.lansosdk.videoeditor.R;

public final class BridatixActivityImageCropBinding implements ViewBinding {
  /**
   * A LinearLayout root; bind's cast throws ClassCastException for any other root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnKoutu;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final ScaleFrameLayout coverLayout;

  @NonNull
  public final ScaleCropResultView cropResultView;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView tvDes;

  private BridatixActivityImageCropBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull Button btnKoutu, @NonNull Button btnOk,
      @NonNull ImageView coverImg, @NonNull ScaleFrameLayout coverLayout,
      @NonNull ScaleCropResultView cropResultView, @NonNull FrameLayout titleLayout,
      @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnKoutu = btnKoutu;
    this.btnOk = btnOk;
    this.coverImg = coverImg;
    this.coverLayout = coverLayout;
    this.cropResultView = cropResultView;
    this.titleLayout = titleLayout;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BridatixActivityImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater, which never attaches, so bind always
   * receives this layout's own root. addView runs only when attachToParent is true, so a null
   * parent is fine only with attachToParent false.
   */
  @NonNull
  public static BridatixActivityImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bridatix_activity_image_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BridatixActivityImageCropBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is set before each lookup and left unchanged on break, so it identifies the
    // failing view. For example, with btn_ok absent, btn_back and btn_koutu pass, the third check
    // breaks and the message names btn_ok. The order of these checks fixes which id is reported.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_koutu;
      Button btnKoutu = ViewBindings.findChildViewById(rootView, id);
      if (btnKoutu == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cover_img;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.cover_layout;
      ScaleFrameLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.crop_result_view;
      ScaleCropResultView cropResultView = ViewBindings.findChildViewById(rootView, id);
      if (cropResultView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      return new BridatixActivityImageCropBinding((LinearLayout) rootView, btnBack, btnKoutu, btnOk,
          coverImg, coverLayout, cropResultView, titleLayout, tvDes);
    }
    // Only a break lands here; getResourceName expands the int id to its package:type/entry name
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
