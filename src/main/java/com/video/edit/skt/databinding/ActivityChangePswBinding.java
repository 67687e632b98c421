/*
 * Turns the activity_change_psw layout into typed view references. inflate builds the view tree
 * and hands its root to bind. bind looks up edtPsw, edtPsw2 and submit under that root and stores
 * them, with the root cast to LinearLayout, in final fields. Callers then reach the views through
 * those fields and the root through getRoot.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritedex.base.widget.BackgroundTextView;
import com.video.edit.skt.R;

public final class ActivityChangePswBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtPsw;

  @NonNull
  public final EditText edtPsw2;

  @NonNull
  public final BackgroundTextView submit;

  private ActivityChangePswBinding(@NonNull LinearLayout rootView, @NonNull EditText edtPsw,
      @NonNull EditText edtPsw2, @NonNull BackgroundTextView submit) {
    this.rootView = rootView;
    this.edtPsw = edtPsw;
    this.edtPsw2 = edtPsw2;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root can take layout params from it; attach is
    // passed as false and done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_psw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePswBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and the block is left, id still
    // holds that view's id and the message below reports it. Lookups after the missing one never
    // run.
    missingId: {
      id = R.id.edt_psw;
      EditText edtPsw = ViewBindings.findChildViewById(rootView, id);
      if (edtPsw == null) {
        break missingId;
      }

      id = R.id.edt_psw2;
      EditText edtPsw2 = ViewBindings.findChildViewById(rootView, id);
      if (edtPsw2 == null) {
        break missingId;
      }

      id = R.id.submit;
      BackgroundTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new ActivityChangePswBinding((LinearLayout) rootView, edtPsw, edtPsw2, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
