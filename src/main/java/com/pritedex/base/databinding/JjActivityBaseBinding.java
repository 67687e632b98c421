/*
 * Binds the jj_activity_base layout, whose root is a RelativeLayout. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up five LinearLayout children by id
 * in a fixed order and either returns a binding holding every view or throws naming the first id
 * it could not find. All fields are set once in the private constructor and never change
 * afterwards, so a binding always reflects the tree it was built from.
 */
package com.pritedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritedex.base.R;

public final class JjActivityBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout baseContentLayout;

  /**
   * Not a child lookup: bind assigns the root view itself here, so baseHidePan and getRoot return
   * the same object.
   */
  @NonNull
  public final RelativeLayout baseHidePan;

  @NonNull
  public final LinearLayout baseLoadingFail;

  @NonNull
  public final LinearLayout baseLoadingLine;

  @NonNull
  public final LinearLayout baseLoadingNoData;

  @NonNull
  public final LinearLayout baseTagLayout;

  private JjActivityBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout baseContentLayout, @NonNull RelativeLayout baseHidePan,
      @NonNull LinearLayout baseLoadingFail, @NonNull LinearLayout baseLoadingLine,
      @NonNull LinearLayout baseLoadingNoData, @NonNull LinearLayout baseTagLayout) {
    this.rootView = rootView;
    this.baseContentLayout = baseContentLayout;
    this.baseHidePan = baseHidePan;
    this.baseLoadingFail = baseLoadingFail;
    this.baseLoadingLine = baseLoadingLine;
    this.baseLoadingNoData = baseLoadingNoData;
    this.baseTagLayout = baseTagLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JjActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JjActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards keeps the parent's layout params
    // on the root; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.jj_activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JjActivityBaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out to the shared error path, with id still holding the id that
    // failed. Example: if base_loading_line is absent, the first two lookups succeed, id becomes
    // R.id.base_loading_line, and the thrown message names that resource.
    missingId: {
      id = R.id.base_content_layout;
      LinearLayout baseContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseContentLayout == null) {
        break missingId;
      }

      // This step needs no lookup and cannot break, but the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      RelativeLayout baseHidePan = (RelativeLayout) rootView;

      id = R.id.base_loading_fail;
      LinearLayout baseLoadingFail = ViewBindings.findChildViewById(rootView, id);
      if (baseLoadingFail == null) {
        break missingId;
      }

      id = R.id.base_loading_line;
      LinearLayout baseLoadingLine = ViewBindings.findChildViewById(rootView, id);
      if (baseLoadingLine == null) {
        break missingId;
      }

      id = R.id.base_loading_no_data;
      LinearLayout baseLoadingNoData = ViewBindings.findChildViewById(rootView, id);
      if (baseLoadingNoData == null) {
        break missingId;
      }

      id = R.id.base_tag_layout;
      LinearLayout baseTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseTagLayout == null) {
        break missingId;
      }

      return new JjActivityBaseBinding((RelativeLayout) rootView, baseContentLayout, baseHidePan,
          baseLoadingFail, baseLoadingLine, baseLoadingNoData, baseTagLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
