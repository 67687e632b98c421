/*
 * Binds the dialog_share layout to typed references: a plain View with id back and three
 * TextViews, t, wxFriend and wxGroup. Callers get an instance from inflate or bind. Either way,
 * bind checks that all four children exist before the constructor stores them together with the
 * LinearLayout root.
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

import com.video.edit.skt.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View back;

  @NonNull
  public final TextView t;

  @NonNull
  public final TextView wxFriend;

  @NonNull
  public final TextView wxGroup;

  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull View back, @NonNull TextView t,
      @NonNull TextView wxFriend, @NonNull TextView wxGroup) {
    this.rootView = rootView;
    this.back = back;
    this.t = t;
    this.wxFriend = wxFriend;
    this.wxGroup = wxGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and only added to parent afterwards when asked, so the
    // returned binding always wraps the layout root itself.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      // back is typed as View, so any widget with this id passes the lookup; only its absence
      // fails.
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.t;
      TextView t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = R.id.wxFriend;
      TextView wxFriend = ViewBindings.findChildViewById(rootView, id);
      if (wxFriend == null) {
        break missingId;
      }

      id = R.id.wxGroup;
      TextView wxGroup = ViewBindings.findChildViewById(rootView, id);
      if (wxGroup == null) {
        break missingId;
      }

      return new DialogShareBinding((LinearLayout) rootView, back, t, wxFriend, wxGroup);
    }
    // id still holds the id of the lookup that returned null, so the exception names exactly one
    // missing view. For example, it is R.id.wxGroup when the first three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
