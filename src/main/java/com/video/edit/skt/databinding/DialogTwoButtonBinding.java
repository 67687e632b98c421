/*
 * Binds the dialog_two_button layout, whose root is a ShadowLayout, to a close image, the content
 * and title text views, and two SuperTextViews, submit1 and submit2. Both inflate overloads end in
 * bind, which resolves the five children in a fixed order. It creates the instance only if none is
 * missing; otherwise it throws, naming the first absent id.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.lihang.ShadowLayout;
import com.video.edit.skt.R;

public final class DialogTwoButtonBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView content;

  @NonNull
  public final SuperTextView submit1;

  @NonNull
  public final SuperTextView submit2;

  @NonNull
  public final TextView title;

  private DialogTwoButtonBinding(@NonNull ShadowLayout rootView, @NonNull ImageView close,
      @NonNull TextView content, @NonNull SuperTextView submit1, @NonNull SuperTextView submit2,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.submit1 = submit1;
    this.submit2 = submit2;
    this.title = title;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone tree: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params and attachment stays false, so the return value is
    // the ShadowLayout root, which bind then wraps. A manual addView follows when requested.
    View root = inflater.inflate(R.layout.dialog_two_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each of the five checks breaks here on null. Because id is overwritten before every lookup,
    // its final value identifies the failing one.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ShadowLayout, even when all five
      // children were found.
      return new DialogTwoButtonBinding((ShadowLayout) rootView, close, content, submit1, submit2,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
