/*
 * Wraps the views of the activity_vip_info layout in typed final fields so callers can reach them
 * without their own findViewById calls. Either inflate overload produces the layout and hands its
 * root to bind. bind resolves all five children before calling the private constructor, so an
 * instance exists only once every field has been found; otherwise bind throws and nothing is
 * built.
 */
package com.video.edit.skt.databinding;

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

import com.coorchice.library.SuperTextView;
import com.video.edit.skt.R;

public final class ActivityVipInfoBinding implements ViewBinding {
  /**
   * Holds the layout root, returned by getRoot. bind casts the passed view to LinearLayout only at
   * its return line, so a root of another type fails with ClassCastException after all children
   * are found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout login;

  @NonNull
  public final SuperTextView submit;

  @NonNull
  public final ImageView userHeader;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userVip;

  private ActivityVipInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout login,
      @NonNull SuperTextView submit, @NonNull ImageView userHeader, @NonNull TextView userName,
      @NonNull TextView userVip) {
    this.rootView = rootView;
    this.login = login;
    this.submit = submit;
    this.userHeader = userHeader;
    this.userName = userName;
    this.userVip = userVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached until
    // the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root rather than parent,
    // which is what bind needs. Attaching is done by hand below, which requires parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vip_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.login;
      LinearLayout login = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.submit;
      SuperTextView submit = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.userHeader;
      ImageView userHeader = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (userHeader == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userVip;
      TextView userVip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userVip == null) {
        break missingId;
      }

      return new ActivityVipInfoBinding((LinearLayout) rootView, login, submit, userHeader,
          userName, userVip);
    }
    // The lookup order sets which id is reported. If both submit and userName are missing, the
    // block breaks at submit, and getResourceName yields its full package:id/submit name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
