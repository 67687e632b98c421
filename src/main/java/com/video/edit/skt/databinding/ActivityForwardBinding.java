/*
 * Binds the activity_forward layout, whose top view is a NestedScrollView rather than a
 * LinearLayout, to seven child views. Three of these are SuperTextView from the com.coorchice
 * library. inflate creates the view and passes it to bind. bind resolves copyTitle through thumb
 * in order and throws with the resource name of the first one missing. getRoot returns the
 * NestedScrollView type, so bind's cast requires that class at the top of the layout.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.video.edit.skt.R;

public final class ActivityForwardBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a NestedScrollView, and callers get that type from
   * getRoot without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * copyTitle, submit and submit2 are the library's SuperTextView, so the views under those ids
   * must be that class.
   */
  @NonNull
  public final SuperTextView copyTitle;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView inputLength;

  @NonNull
  public final SuperTextView submit;

  @NonNull
  public final SuperTextView submit2;

  @NonNull
  public final ImageView thumb;

  private ActivityForwardBinding(@NonNull NestedScrollView rootView,
      @NonNull SuperTextView copyTitle, @NonNull FrameLayout fl, @NonNull EditText input,
      @NonNull TextView inputLength, @NonNull SuperTextView submit,
      @NonNull SuperTextView submit2, @NonNull ImageView thumb) {
    this.rootView = rootView;
    this.copyTitle = copyTitle;
    this.fl = fl;
    this.input = input;
    this.inputLength = inputLength;
    this.submit = submit;
    this.submit2 = submit2;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the NestedScrollView;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_forward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForwardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // id tracks each lookup in turn, so a missing submit2 with submit present reports
    // "com.video.edit.skt:id/submit2".
    missingId: {
      id = R.id.copyTitle;
      SuperTextView copyTitle = ViewBindings.findChildViewById(rootView, id);
      if (copyTitle == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.inputLength;
      TextView inputLength = ViewBindings.findChildViewById(rootView, id);
      if (inputLength == null) {
        break missingId;
      }

      id = R.id.submit;
      SuperTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.submit2;
      SuperTextView submit2 = ViewBindings.findChildViewById(rootView, id);
      if (submit2 == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      // Reached only when all seven views exist; the NestedScrollView cast is the final check.
      return new ActivityForwardBinding((NestedScrollView) rootView, copyTitle, fl, input,
          inputLength, submit, submit2, thumb);
    }
    // Reached only by breaking out of the block above, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
