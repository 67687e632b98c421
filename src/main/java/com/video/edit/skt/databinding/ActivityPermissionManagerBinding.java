/*
 * Binds the activity_permission_manager layout to six fields. Two ShadowLayout containers, dy and
 * ks, each sit beside a SelectorTextView status field and a TextView time field, so the names form
 * a Dy group and a Ks group. inflate creates the tree and defers to bind. bind looks the six
 * children up by id and builds the binding only when every one exists, otherwise throwing with the
 * name of the first missing id.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritedex.base.widget.SelectorTextView;
import com.lihang.ShadowLayout;
import com.video.edit.skt.R;

public final class ActivityPermissionManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowLayout dy;

  @NonNull
  public final ShadowLayout ks;

  @NonNull
  public final SelectorTextView statusDy;

  @NonNull
  public final SelectorTextView statusKs;

  @NonNull
  public final TextView timeDy;

  @NonNull
  public final TextView timeKs;

  private ActivityPermissionManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowLayout dy, @NonNull ShadowLayout ks, @NonNull SelectorTextView statusDy,
      @NonNull SelectorTextView statusKs, @NonNull TextView timeDy, @NonNull TextView timeKs) {
    this.rootView = rootView;
    this.dy = dy;
    this.ks = ks;
    this.statusDy = statusDy;
    this.statusKs = statusKs;
    this.timeDy = timeDy;
    this.timeKs = timeKs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root and not parent. Adding it to
    // parent afterwards requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_permission_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionManagerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    // Lookups run in declaration order, so when several views are missing the exception names only
    // the first; for example, statusDy is reported before timeKs.
    missingId: {
      id = R.id.dy;
      ShadowLayout dy = ViewBindings.findChildViewById(rootView, id);
      if (dy == null) {
        break missingId;
      }

      id = R.id.ks;
      ShadowLayout ks = ViewBindings.findChildViewById(rootView, id);
      if (ks == null) {
        break missingId;
      }

      id = R.id.statusDy;
      SelectorTextView statusDy = ViewBindings.findChildViewById(rootView, id);
      if (statusDy == null) {
        break missingId;
      }

      id = R.id.statusKs;
      SelectorTextView statusKs = ViewBindings.findChildViewById(rootView, id);
      if (statusKs == null) {
        break missingId;
      }

      id = R.id.timeDy;
      TextView timeDy = ViewBindings.findChildViewById(rootView, id);
      if (timeDy == null) {
        break missingId;
      }

      id = R.id.timeKs;
      TextView timeKs = ViewBindings.findChildViewById(rootView, id);
      if (timeKs == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of a different type throws ClassCastException
      // here.
      return new ActivityPermissionManagerBinding((LinearLayout) rootView, dy, ks, statusDy,
          statusKs, timeDy, timeKs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from the resource name rather than the raw integer id, so it reads like
    // the id written in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
