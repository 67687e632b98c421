/*
 * Binds the views of the edit_popupwindow_crop layout to typed final fields. The inflate overloads
 * create the layout and pass its root to bind, which finds thirty children by id in a fixed order.
 * bind builds the binding only if every child is present; the first absent id aborts with a
 * NullPointerException that names it. Most fields come in three parallel sets of nine: an
 * ImageView, a LinearLayout and a TextView for each of the suffixes 1_1, 16_9, 185_1, 2_1, 235_1,
 * 3_4, 4_3, 9_16 and freedom. Three single fields follow: a CustomSeekBar, an EditCropView and an
 * LSOLayerCrop. The binding holds only these references and never changes them after construction.
 */
package com.lansosdk.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansosdk.edit.widget.CustomSeekBar;
import com.lansosdk.edit.widget.EditCropView;
import com.lansosdk.videoeditor.LSOLayerCrop;
import com.lansosdk.videoeditor.R;

public final class EditPopupwindowCropBinding implements ViewBinding {
  /**
   * This is the view handed to bind, kept private behind getRoot. bind casts it to LinearLayout,
   * so any other top-level element type fails with a ClassCastException before a binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the first of nine ImageView fields. Field names drop the underscores of their ids, so
   * crop_img_185_1 becomes cropImg1851 and crop_img_1_1 becomes cropImg11.
   */
  @NonNull
  public final ImageView cropImg11;

  @NonNull
  public final ImageView cropImg169;

  @NonNull
  public final ImageView cropImg1851;

  @NonNull
  public final ImageView cropImg21;

  @NonNull
  public final ImageView cropImg2351;

  @NonNull
  public final ImageView cropImg34;

  @NonNull
  public final ImageView cropImg43;

  @NonNull
  public final ImageView cropImg916;

  @NonNull
  public final ImageView cropImgFreedom;

  /**
   * This is the first of nine LinearLayout fields, using the same nine suffixes in the same order
   * as the ImageView set.
   */
  @NonNull
  public final LinearLayout cropLlBtn11;

  @NonNull
  public final LinearLayout cropLlBtn169;

  @NonNull
  public final LinearLayout cropLlBtn1851;

  @NonNull
  public final LinearLayout cropLlBtn21;

  @NonNull
  public final LinearLayout cropLlBtn2351;

  @NonNull
  public final LinearLayout cropLlBtn34;

  @NonNull
  public final LinearLayout cropLlBtn43;

  @NonNull
  public final LinearLayout cropLlBtn916;

  @NonNull
  public final LinearLayout cropLlBtnFreedom;

  /**
   * This is the first of nine TextView fields, again one per suffix. Together the three sets give
   * each suffix exactly one ImageView, one LinearLayout and one TextView.
   */
  @NonNull
  public final TextView cropTv11;

  @NonNull
  public final TextView cropTv169;

  @NonNull
  public final TextView cropTv1851;

  @NonNull
  public final TextView cropTv21;

  @NonNull
  public final TextView cropTv2351;

  @NonNull
  public final TextView cropTv34;

  @NonNull
  public final TextView cropTv43;

  @NonNull
  public final TextView cropTv916;

  @NonNull
  public final TextView cropTvFreedom;

  /**
   * This field and the two after it are the only ones outside the three suffix sets, and each is
   * looked up once.
   */
  @NonNull
  public final CustomSeekBar cropVideoSeekBar;

  @NonNull
  public final EditCropView cropView;

  /**
   * It is found by the same id lookup as the platform widgets, so LSOLayerCrop must be a View
   * subclass declared in the layout under lso_layer_crop.
   */
  @NonNull
  public final LSOLayerCrop lsoLayerCrop;

  /**
   * The constructor is private, and bind is its only caller. bind passes the thirty child views in
   * field order after the root, each already checked for null.
   */
  private EditPopupwindowCropBinding(@NonNull LinearLayout rootView, @NonNull ImageView cropImg11,
      @NonNull ImageView cropImg169, @NonNull ImageView cropImg1851, @NonNull ImageView cropImg21,
      @NonNull ImageView cropImg2351, @NonNull ImageView cropImg34, @NonNull ImageView cropImg43,
      @NonNull ImageView cropImg916, @NonNull ImageView cropImgFreedom,
      @NonNull LinearLayout cropLlBtn11, @NonNull LinearLayout cropLlBtn169,
      @NonNull LinearLayout cropLlBtn1851, @NonNull LinearLayout cropLlBtn21,
      @NonNull LinearLayout cropLlBtn2351, @NonNull LinearLayout cropLlBtn34,
      @NonNull LinearLayout cropLlBtn43, @NonNull LinearLayout cropLlBtn916,
      @NonNull LinearLayout cropLlBtnFreedom, @NonNull TextView cropTv11,
      @NonNull TextView cropTv169, @NonNull TextView cropTv1851, @NonNull TextView cropTv21,
      @NonNull TextView cropTv2351, @NonNull TextView cropTv34, @NonNull TextView cropTv43,
      @NonNull TextView cropTv916, @NonNull TextView cropTvFreedom,
      @NonNull CustomSeekBar cropVideoSeekBar, @NonNull EditCropView cropView,
      @NonNull LSOLayerCrop lsoLayerCrop) {
    this.rootView = rootView;
    this.cropImg11 = cropImg11;
    this.cropImg169 = cropImg169;
    this.cropImg1851 = cropImg1851;
    this.cropImg21 = cropImg21;
    this.cropImg2351 = cropImg2351;
    this.cropImg34 = cropImg34;
    this.cropImg43 = cropImg43;
    this.cropImg916 = cropImg916;
    this.cropImgFreedom = cropImgFreedom;
    this.cropLlBtn11 = cropLlBtn11;
    this.cropLlBtn169 = cropLlBtn169;
    this.cropLlBtn1851 = cropLlBtn1851;
    this.cropLlBtn21 = cropLlBtn21;
    this.cropLlBtn2351 = cropLlBtn2351;
    this.cropLlBtn34 = cropLlBtn34;
    this.cropLlBtn43 = cropLlBtn43;
    this.cropLlBtn916 = cropLlBtn916;
    this.cropLlBtnFreedom = cropLlBtnFreedom;
    this.cropTv11 = cropTv11;
    this.cropTv169 = cropTv169;
    this.cropTv1851 = cropTv1851;
    this.cropTv21 = cropTv21;
    this.cropTv2351 = cropTv2351;
    this.cropTv34 = cropTv34;
    this.cropTv43 = cropTv43;
    this.cropTv916 = cropTv916;
    this.cropTvFreedom = cropTvFreedom;
    this.cropVideoSeekBar = cropVideoSeekBar;
    this.cropView = cropView;
    this.lsoLayerCrop = lsoLayerCrop;
  }

  /**
   * Returns, on every call, the same LinearLayout that bind received. Views reached through the
   * fields all lie beneath it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and the result is left unattached.
   */
  @NonNull
  public static EditPopupwindowCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPopupwindowCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than the
    // parent. The parent still lets the inflater build matching layout parameters, and attaching,
    // when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.edit_popupwindow_crop, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout. Each call performs all thirty lookups
   * beneath rootView with no caching and returns a new binding.
   */
  @NonNull
  public static EditPopupwindowCropBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every failed lookup breaks out of this labeled block, and full success returns from within
    // it. Control reaching the code after the block therefore always means id holds the id of a
    // missing view.
    missingId: {
      // The lookup order is the ImageView set, then the LinearLayout set, then the TextView set,
      // then the three single views. If crop_ll_btn_4_3 and crop_view were both absent, the
      // message would name crop_ll_btn_4_3, because it is checked first.
      id = R.id.crop_img_1_1;
      ImageView cropImg11 = ViewBindings.findChildViewById(rootView, id);
      if (cropImg11 == null) {
        break missingId;
      }

      id = R.id.crop_img_16_9;
      ImageView cropImg169 = ViewBindings.findChildViewById(rootView, id);
      if (cropImg169 == null) {
        break missingId;
      }

      id = R.id.crop_img_185_1;
      ImageView cropImg1851 = ViewBindings.findChildViewById(rootView, id);
      if (cropImg1851 == null) {
        break missingId;
      }

      id = R.id.crop_img_2_1;
      ImageView cropImg21 = ViewBindings.findChildViewById(rootView, id);
      if (cropImg21 == null) {
        break missingId;
      }

      id = R.id.crop_img_235_1;
      ImageView cropImg2351 = ViewBindings.findChildViewById(rootView, id);
      if (cropImg2351 == null) {
        break missingId;
      }

      id = R.id.crop_img_3_4;
      ImageView cropImg34 = ViewBindings.findChildViewById(rootView, id);
      if (cropImg34 == null) {
        break missingId;
      }

      id = R.id.crop_img_4_3;
      ImageView cropImg43 = ViewBindings.findChildViewById(rootView, id);
      if (cropImg43 == null) {
        break missingId;
      }

      id = R.id.crop_img_9_16;
      ImageView cropImg916 = ViewBindings.findChildViewById(rootView, id);
      if (cropImg916 == null) {
        break missingId;
      }

      id = R.id.crop_img_freedom;
      ImageView cropImgFreedom = ViewBindings.findChildViewById(rootView, id);
      if (cropImgFreedom == null) {
        break missingId;
      }

      id = R.id.crop_ll_btn_1_1;
      LinearLayout cropLlBtn11 = ViewBindings.findChildViewById(rootView, id);
      if (cropLlBtn11 == null) {
        break missingId;
      }

      id = R.id.crop_ll_btn_16_9;
      LinearLayout cropLlBtn169 = ViewBindings.findChildViewById(rootView, id);
      if (cropLlBtn169 == null) {
        break missingId;
      }

      id = R.id.crop_ll_btn_185_1;
      LinearLayout cropLlBtn1851 = ViewBindings.findChildViewById(rootView, id);
      if (cropLlBtn1851 == null) {
        break missingId;
      }

      id = R.id.crop_ll_btn_2_1;
      LinearLayout cropLlBtn21 = ViewBindings.findChildViewById(rootView, id);
      if (cropLlBtn21 == null) {
        break missingId;
      }

      id = R.id.crop_ll_btn_235_1;
      LinearLayout cropLlBtn2351 = ViewBindings.findChildViewById(rootView, id);
      if (cropLlBtn2351 == null) {
        break missingId;
      }

      id = R.id.crop_ll_btn_3_4;
      LinearLayout cropLlBtn34 = ViewBindings.findChildViewById(rootView, id);
      if (cropLlBtn34 == null) {
        break missingId;
      }

      id = R.id.crop_ll_btn_4_3;
      LinearLayout cropLlBtn43 = ViewBindings.findChildViewById(rootView, id);
      if (cropLlBtn43 == null) {
        break missingId;
      }

      id = R.id.crop_ll_btn_9_16;
      LinearLayout cropLlBtn916 = ViewBindings.findChildViewById(rootView, id);
      if (cropLlBtn916 == null) {
        break missingId;
      }

      id = R.id.crop_ll_btn_freedom;
      LinearLayout cropLlBtnFreedom = ViewBindings.findChildViewById(rootView, id);
      if (cropLlBtnFreedom == null) {
        break missingId;
      }

      id = R.id.crop_tv_1_1;
      TextView cropTv11 = ViewBindings.findChildViewById(rootView, id);
      if (cropTv11 == null) {
        break missingId;
      }

      id = R.id.crop_tv_16_9;
      TextView cropTv169 = ViewBindings.findChildViewById(rootView, id);
      if (cropTv169 == null) {
        break missingId;
      }

      id = R.id.crop_tv_185_1;
      TextView cropTv1851 = ViewBindings.findChildViewById(rootView, id);
      if (cropTv1851 == null) {
        break missingId;
      }

      id = R.id.crop_tv_2_1;
      TextView cropTv21 = ViewBindings.findChildViewById(rootView, id);
      if (cropTv21 == null) {
        break missingId;
      }

      id = R.id.crop_tv_235_1;
      TextView cropTv2351 = ViewBindings.findChildViewById(rootView, id);
      if (cropTv2351 == null) {
        break missingId;
      }

      id = R.id.crop_tv_3_4;
      TextView cropTv34 = ViewBindings.findChildViewById(rootView, id);
      if (cropTv34 == null) {
        break missingId;
      }

      id = R.id.crop_tv_4_3;
      TextView cropTv43 = ViewBindings.findChildViewById(rootView, id);
      if (cropTv43 == null) {
        break missingId;
      }

      id = R.id.crop_tv_9_16;
      TextView cropTv916 = ViewBindings.findChildViewById(rootView, id);
      if (cropTv916 == null) {
        break missingId;
      }

      id = R.id.crop_tv_freedom;
      TextView cropTvFreedom = ViewBindings.findChildViewById(rootView, id);
      if (cropTvFreedom == null) {
        break missingId;
      }

      // The last three lookups are the single views. A layout holding all twenty-seven suffix
      // views but lacking crop_video_seek_bar fails here.
      id = R.id.crop_video_seek_bar;
      CustomSeekBar cropVideoSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (cropVideoSeekBar == null) {
        break missingId;
      }

      id = R.id.crop_view;
      EditCropView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.lso_layer_crop;
      LSOLayerCrop lsoLayerCrop = ViewBindings.findChildViewById(rootView, id);
      if (lsoLayerCrop == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded, so every argument is non-null.
      return new EditPopupwindowCropBinding((LinearLayout) rootView, cropImg11, cropImg169,
          cropImg1851, cropImg21, cropImg2351, cropImg34, cropImg43, cropImg916, cropImgFreedom,
          cropLlBtn11, cropLlBtn169, cropLlBtn1851, cropLlBtn21, cropLlBtn2351, cropLlBtn34,
          cropLlBtn43, cropLlBtn916, cropLlBtnFreedom, cropTv11, cropTv169, cropTv1851, cropTv21,
          cropTv2351, cropTv34, cropTv43, cropTv916, cropTvFreedom, cropVideoSeekBar, cropView,
          lsoLayerCrop);
    }
    // getResourceName resolves the integer id into package:type/entry form. It throws
    // Resources.NotFoundException if these resources lack the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name. When crop_view is missing, for
    // example, the message ends in id/crop_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
