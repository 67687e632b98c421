/*
 * Binds the activity_main layout: a LinearLayout root holding the top bar (llTop, with the search
 * entry and the subscribe button), the contentFrame the four tab fragments are added into, and the
 * tab bar, a RadioGroupLayout whose selection picks the visible fragment.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritedex.base.widget.RadioGroupLayout;
import com.video.edit.skt.R;

/**
 * The root and all five children are fixed once bind succeeds, so no field is null afterwards.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final ImageView subscribe;

  @NonNull
  public final RadioGroupLayout tab;

  /**
   * Private: only bind builds an instance, and only after finding every child.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull LinearLayout llTop, @NonNull LinearLayout search, @NonNull ImageView subscribe,
      @NonNull RadioGroupLayout tab) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.llTop = llTop;
    this.search = search;
    this.subscribe = subscribe;
    this.tab = tab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The LinearLayout passed to bind, which holds the whole screen.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, then added by hand if asked; a null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out here with id still naming that child, so the message below
    // names the first one missing in this order.
    missingId: {
      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // Id ll_top maps to field llTop; the other ids here match their field names exactly.
      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.search;
      LinearLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.subscribe;
      ImageView subscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscribe == null) {
        break missingId;
      }

      // Typed as the base library's RadioGroupLayout; a view of another type under this id fails
      // the assignment with ClassCastException.
      id = R.id.tab;
      RadioGroupLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top-level element must be one.
      return new ActivityMainBinding((LinearLayout) rootView, contentFrame, llTop, search,
          subscribe, tab);
    }
    // The package-qualified name, e.g. one ending in id/contentFrame, goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
