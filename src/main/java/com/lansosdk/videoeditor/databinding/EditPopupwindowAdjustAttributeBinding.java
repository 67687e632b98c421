/*
 * Binds the views of the edit_popupwindow_adjust_attribute layout to typed final fields, so
 * callers can reach them without repeated lookups. The inflate overloads build the view tree from
 * the layout resource and pass its root to bind. bind looks up each of the twelve required
 * children by id, in a fixed order, and builds the binding only when all of them are found. The
 * first absent id ends the lookups and is reported by resource name in a NullPointerException. A
 * built binding holds only these references and never reassigns them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansosdk.edit.widget.CustomSeekBar;
import com.lansosdk.edit.widget.EditNinePositionView;
import com.lansosdk.videoeditor.R;

public final class EditPopupwindowAdjustAttributeBinding implements ViewBinding {
  /**
   * This is the view that was passed to bind, exposed only through getRoot. bind casts it to
   * LinearLayout, so a layout whose top-level element is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adjustAttributeBaseRv;

  @NonNull
  public final TextView adjustAttributeBaseTv;

  @NonNull
  public final ImageView adjustAttributeDownDirection;

  @NonNull
  public final ImageView adjustAttributeLeftDirection;

  @NonNull
  public final RelativeLayout adjustAttributePositionRv;

  @NonNull
  public final TextView adjustAttributePositionTv;

  @NonNull
  public final ImageView adjustAttributeRightDirection;

  @NonNull
  public final LinearLayout adjustAttributeSettingLl;

  @NonNull
  public final CustomSeekBar adjustAttributeTransparentSeekbar;

  @NonNull
  public final ImageView adjustAttributeUpDirection;

  @NonNull
  public final RelativeLayout fourDirection;

  /**
   * The field is spelled to match the ninePositon_view id it is bound from, and callers must use
   * this spelling.
   */
  @NonNull
  public final EditNinePositionView ninePositonView;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null before any field is set.
   */
  private EditPopupwindowAdjustAttributeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adjustAttributeBaseRv, @NonNull TextView adjustAttributeBaseTv,
      @NonNull ImageView adjustAttributeDownDirection,
      @NonNull ImageView adjustAttributeLeftDirection,
      @NonNull RelativeLayout adjustAttributePositionRv,
      @NonNull TextView adjustAttributePositionTv,
      @NonNull ImageView adjustAttributeRightDirection,
      @NonNull LinearLayout adjustAttributeSettingLl,
      @NonNull CustomSeekBar adjustAttributeTransparentSeekbar,
      @NonNull ImageView adjustAttributeUpDirection, @NonNull RelativeLayout fourDirection,
      @NonNull EditNinePositionView ninePositonView) {
    this.rootView = rootView;
    this.adjustAttributeBaseRv = adjustAttributeBaseRv;
    this.adjustAttributeBaseTv = adjustAttributeBaseTv;
    this.adjustAttributeDownDirection = adjustAttributeDownDirection;
    this.adjustAttributeLeftDirection = adjustAttributeLeftDirection;
    this.adjustAttributePositionRv = adjustAttributePositionRv;
    this.adjustAttributePositionTv = adjustAttributePositionTv;
    this.adjustAttributeRightDirection = adjustAttributeRightDirection;
    this.adjustAttributeSettingLl = adjustAttributeSettingLl;
    this.adjustAttributeTransparentSeekbar = adjustAttributeTransparentSeekbar;
    this.adjustAttributeUpDirection = adjustAttributeUpDirection;
    this.fourDirection = fourDirection;
    this.ninePositonView = ninePositonView;
  }

  /**
   * Returns, on every call, the same LinearLayout that bind received, for the caller to attach or
   * display.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and the view is left unattached.
   */
  @NonNull
  public static EditPopupwindowAdjustAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPopupwindowAdjustAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is always false here and is done separately below, so that bind receives the
    // layout's own root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.edit_popupwindow_adjust_attribute, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, including one found inside a larger
   * hierarchy. Nothing is cached, so each call performs all twelve lookups beneath rootView and
   * returns a new binding.
   */
  @NonNull
  public static EditPopupwindowAdjustAttributeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // In this labeled block, every failed lookup breaks out to the code after it, and full success
    // returns from inside. Reaching the code below therefore means that id names a missing view.
    missingId: {
      // Lookups run in field order. If, say, adjust_attribute_base_tv and four_direction were both
      // missing, only adjust_attribute_base_tv would appear in the message.
      id = R.id.adjust_attribute_base_rv;
      RelativeLayout adjustAttributeBaseRv = ViewBindings.findChildViewById(rootView, id);
      if (adjustAttributeBaseRv == null) {
        break missingId;
      }

      id = R.id.adjust_attribute_base_tv;
      TextView adjustAttributeBaseTv = ViewBindings.findChildViewById(rootView, id);
      if (adjustAttributeBaseTv == null) {
        break missingId;
      }

      id = R.id.adjust_attribute_down_direction;
      ImageView adjustAttributeDownDirection = ViewBindings.findChildViewById(rootView, id);
      if (adjustAttributeDownDirection == null) {
        break missingId;
      }

      id = R.id.adjust_attribute_left_direction;
      ImageView adjustAttributeLeftDirection = ViewBindings.findChildViewById(rootView, id);
      if (adjustAttributeLeftDirection == null) {
        break missingId;
      }

      id = R.id.adjust_attribute_position_rv;
      RelativeLayout adjustAttributePositionRv = ViewBindings.findChildViewById(rootView, id);
      if (adjustAttributePositionRv == null) {
        break missingId;
      }

      id = R.id.adjust_attribute_position_tv;
      TextView adjustAttributePositionTv = ViewBindings.findChildViewById(rootView, id);
      if (adjustAttributePositionTv == null) {
        break missingId;
      }

      id = R.id.adjust_attribute_right_direction;
      ImageView adjustAttributeRightDirection = ViewBindings.findChildViewById(rootView, id);
      if (adjustAttributeRightDirection == null) {
        break missingId;
      }

      id = R.id.adjust_attribute_setting_ll;
      LinearLayout adjustAttributeSettingLl = ViewBindings.findChildViewById(rootView, id);
      if (adjustAttributeSettingLl == null) {
        break missingId;
      }

      id = R.id.adjust_attribute_transparent_seekbar;
      CustomSeekBar adjustAttributeTransparentSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (adjustAttributeTransparentSeekbar == null) {
        break missingId;
      }

      id = R.id.adjust_attribute_up_direction;
      ImageView adjustAttributeUpDirection = ViewBindings.findChildViewById(rootView, id);
      if (adjustAttributeUpDirection == null) {
        break missingId;
      }

      id = R.id.four_direction;
      RelativeLayout fourDirection = ViewBindings.findChildViewById(rootView, id);
      if (fourDirection == null) {
        break missingId;
      }

      id = R.id.ninePositon_view;
      EditNinePositionView ninePositonView = ViewBindings.findChildViewById(rootView, id);
      if (ninePositonView == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null views, which is what keeps the
      // constructor's @NonNull parameters true.
      return new EditPopupwindowAdjustAttributeBinding((LinearLayout) rootView,
          adjustAttributeBaseRv, adjustAttributeBaseTv, adjustAttributeDownDirection,
          adjustAttributeLeftDirection, adjustAttributePositionRv, adjustAttributePositionTv,
          adjustAttributeRightDirection, adjustAttributeSettingLl,
          adjustAttributeTransparentSeekbar, adjustAttributeUpDirection, fourDirection,
          ninePositonView);
    }
    // getResourceName turns the integer id into its package:type/entry form for the message. If
    // these resources do not know the id, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
