/*
 * Binds the dialog_radar_tip layout, whose root must be a FrameLayout, to typed references for the
 * ll_tip container and the sureBt and tip text views. inflate creates the tree and delegates to
 * bind. bind alone is used when the tree already exists, and it fails fast if any of the three
 * children is absent.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

public final class DialogRadarTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final TextView sureBt;

  @NonNull
  public final TextView tip;

  private DialogRadarTipBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llTip,
      @NonNull TextView sureBt, @NonNull TextView tip) {
    this.rootView = rootView;
    this.llTip = llTip;
    this.sureBt = sureBt;
    this.tip = tip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRadarTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRadarTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_radar_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRadarTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_tip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.sureBt;
      TextView sureBt = ViewBindings.findChildViewById(rootView, id);
      if (sureBt == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // The three children are only looked up by id, so a tree with a different root type can pass
      // every lookup and still throw ClassCastException at this cast.
      return new DialogRadarTipBinding((FrameLayout) rootView, llTip, sureBt, tip);
    }
    // Reached only through a break. For example, with ll_tip present but sureBt missing, id is
    // R.id.sureBt and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
