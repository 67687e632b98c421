/*
 * Turns the activity_contraband layout into typed view references: check, input and submit1 to
 * submit4 under a LinearLayout root. inflate builds the tree and passes the root to bind. bind
 * finds each view by id in a fixed order and fails on the first one it cannot find. Only a fully
 * found set ever reaches the private constructor, so callers may use every field without null
 * checks.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.video.edit.skt.R;

public final class ActivityContrabandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView check;

  @NonNull
  public final EditText input;

  @NonNull
  public final SuperTextView submit1;

  @NonNull
  public final SuperTextView submit2;

  @NonNull
  public final SuperTextView submit3;

  @NonNull
  public final SuperTextView submit4;

  /**
   * Private, so instances come only from bind, after all six views have been found non-null.
   */
  private ActivityContrabandBinding(@NonNull LinearLayout rootView, @NonNull TextView check,
      @NonNull EditText input, @NonNull SuperTextView submit1, @NonNull SuperTextView submit2,
      @NonNull SuperTextView submit3, @NonNull SuperTextView submit4) {
    this.rootView = rootView;
    this.check = check;
    this.input = input;
    this.submit1 = submit1;
    this.submit2 = submit2;
    this.submit3 = submit3;
    this.submit4 = submit4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContrabandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContrabandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView separately means the root always
    // exists before any attaching, and bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_contraband, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContrabandBinding bind(@NonNull View rootView) {
    int id;
    // Example: if input is missing, id is R.id.input when the break happens, so the error names
    // input even if submit1 to submit4 are also absent. That is because the checks run from check
    // through submit4 and stop at the first null.
    missingId: {
      id = R.id.check;
      TextView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.submit1;
      SuperTextView submit1 = ViewBindings.findChildViewById(rootView, id);
      if (submit1 == null) {
        break missingId;
      }

      id = R.id.submit2;
      SuperTextView submit2 = ViewBindings.findChildViewById(rootView, id);
      if (submit2 == null) {
        break missingId;
      }

      id = R.id.submit3;
      SuperTextView submit3 = ViewBindings.findChildViewById(rootView, id);
      if (submit3 == null) {
        break missingId;
      }

      id = R.id.submit4;
      SuperTextView submit4 = ViewBindings.findChildViewById(rootView, id);
      if (submit4 == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new ActivityContrabandBinding((LinearLayout) rootView, check, input, submit1, submit2,
          submit3, submit4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
