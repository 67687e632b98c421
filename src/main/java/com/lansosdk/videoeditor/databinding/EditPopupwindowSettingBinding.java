/*
 * Maps the edit_popupwindow_setting layout onto typed final fields: a LinearLayout root, one
 * ImageView and four LinearLayout children. Callers inflate it here, optionally adding it to a
 * parent, or bind a root they already hold. bind looks up each child in a fixed order and builds
 * the instance only if all five exist. Otherwise it throws, naming the first missing id.
 */
package com.lansosdk.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansosdk.videoeditor.R;

public final class EditPopupwindowSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSubmenuReturn;

  @NonNull
  public final LinearLayout settingPopAudioVolume;

  @NonNull
  public final LinearLayout settingPopDelete;

  @NonNull
  public final LinearLayout settingPopSetting;

  @NonNull
  public final LinearLayout settingPopVideoOverturn;

  private EditPopupwindowSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSubmenuReturn, @NonNull LinearLayout settingPopAudioVolume,
      @NonNull LinearLayout settingPopDelete, @NonNull LinearLayout settingPopSetting,
      @NonNull LinearLayout settingPopVideoOverturn) {
    this.rootView = rootView;
    this.ivSubmenuReturn = ivSubmenuReturn;
    this.settingPopAudioVolume = settingPopAudioVolume;
    this.settingPopDelete = settingPopDelete;
    this.settingPopSetting = settingPopSetting;
    this.settingPopVideoOverturn = settingPopVideoOverturn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPopupwindowSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent; the returned root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPopupwindowSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater, because with true it would return the parent,
    // and bind's LinearLayout cast and lookups would then act on the wrong view.
    View root = inflater.inflate(R.layout.edit_popupwindow_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, as addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPopupwindowSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // Order matters only for the error: with iv_submenu_return and setting_pop_delete both
      // absent, the exception names iv_submenu_return, and no later lookup runs.
      id = R.id.iv_submenu_return;
      ImageView ivSubmenuReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivSubmenuReturn == null) {
        break missingId;
      }

      id = R.id.setting_pop_audio_volume;
      LinearLayout settingPopAudioVolume = ViewBindings.findChildViewById(rootView, id);
      if (settingPopAudioVolume == null) {
        break missingId;
      }

      id = R.id.setting_pop_delete;
      LinearLayout settingPopDelete = ViewBindings.findChildViewById(rootView, id);
      if (settingPopDelete == null) {
        break missingId;
      }

      id = R.id.setting_pop_setting;
      LinearLayout settingPopSetting = ViewBindings.findChildViewById(rootView, id);
      if (settingPopSetting == null) {
        break missingId;
      }

      id = R.id.setting_pop_video_overturn;
      LinearLayout settingPopVideoOverturn = ViewBindings.findChildViewById(rootView, id);
      if (settingPopVideoOverturn == null) {
        break missingId;
      }

      // All five views were found by this point; the cast still throws ClassCastException if the
      // root is not a LinearLayout.
      return new EditPopupwindowSettingBinding((LinearLayout) rootView, ivSubmenuReturn,
          settingPopAudioVolume, settingPopDelete, settingPopSetting, settingPopVideoOverturn);
    }
    // id keeps the value of the failed lookup, and getResourceName renders it as
    // package:type/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
