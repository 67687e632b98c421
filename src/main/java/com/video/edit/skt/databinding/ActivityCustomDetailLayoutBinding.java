/*
 * Wraps the custom detail screen's layout, whose root FrameLayout is also exposed as mainLayout.
 * inflate builds the view tree and hands it to bind. bind finds the back, reset and start
 * controls, the thumbnail, the title text and the ViewPagerIntercept by id, then calls the private
 * constructor. Any lookup that returns null stops bind with an exception naming that id, so an
 * instance exists only when every view was found.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritedex.base.widget.ViewPagerIntercept;
import com.video.edit.skt.R;

/**
 * A view binding class for the layout {@code R.layout.activity_custom_detail_layout}.
 *
 * <p>
 * It contains references to all views with IDs, making them directly accessible.
 */
public final class ActivityCustomDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnReset;

  @NonNull
  public final LinearLayout btnStart;

  @NonNull
  public final TextView btnStartTv;

  /**
   * Refers to the root itself, not to a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ViewPagerIntercept viewPager;

  /**
   * Reached only from bind, after every lookup returned a view.
   */
  private ActivityCustomDetailLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnReset, @NonNull LinearLayout btnStart,
      @NonNull TextView btnStartTv, @NonNull FrameLayout mainLayout, @NonNull ImageView thumb,
      @NonNull TextView titleTv, @NonNull ViewPagerIntercept viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnReset = btnReset;
    this.btnStart = btnStart;
    this.btnStartTv = btnStartTv;
    this.mainLayout = mainLayout;
    this.thumb = thumb;
    this.titleTv = titleTv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it supplies layout params during inflation. The view is added to
    // parent only when attachToParent is true, and that throws NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.activity_custom_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomDetailLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnReset;
      ImageView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnStart;
      LinearLayout btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btnStartTv;
      TextView btnStartTv = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTv == null) {
        break missingId;
      }

      // No lookup happens here: the root is taken as mainLayout and id is left unchanged, so this
      // step can never be the one reported as missing. A root that is not a FrameLayout fails the
      // cast with ClassCastException.
      FrameLayout mainLayout = (FrameLayout) rootView;

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Checked last, so if thumb and viewPager are both missing, the exception names thumb, which
      // comes first in this order.
      id = R.id.viewPager;
      ViewPagerIntercept viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityCustomDetailLayoutBinding((FrameLayout) rootView, btnBack, btnReset,
          btnStart, btnStartTv, mainLayout, thumb, titleTv, viewPager);
    }
    // id still holds the id of the lookup that returned null, and getResourceName turns it into
    // the readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
