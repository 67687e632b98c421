/*
 * Binds the image list popup layout, a RelativeLayout root holding a back button, an indicator
 * container with its text, a picture name label, a plain view and a HackyViewPager. Inflation
 * always ends in bind, which resolves the six children in declaration order and stops at the first
 * one not found, throwing with that id's resource name. The binding is immutable after
 * construction, so either all fields are set together or no binding is created.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lxj.xpopup.widget.HackyViewPager;
import com.video.edit.skt.R;

public final class PopImageListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlIndicator;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final TextView tvPicName;

  /**
   * This field is typed only as View, and its id comes from the com.pritedex.base resources rather
   * than this module's R.
   */
  @NonNull
  public final View view;

  @NonNull
  public final HackyViewPager viewPager;

  private PopImageListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlIndicator, @NonNull TextView tvIndicator,
      @NonNull TextView tvPicName, @NonNull View view, @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlIndicator = rlIndicator;
    this.tvIndicator = tvIndicator;
    this.tvPicName = tvPicName;
    this.view = view;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.pop_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopImageListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_indicator;
      RelativeLayout rlIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rlIndicator == null) {
        break missingId;
      }

      id = R.id.tv_indicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.tvPicName;
      TextView tvPicName = ViewBindings.findChildViewById(rootView, id);
      if (tvPicName == null) {
        break missingId;
      }

      // The id comes from the com.pritedex.base R class, so the view in this layout must carry that
      // shared id for the lookup to succeed.
      id = com.pritedex.base.R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewPager;
      HackyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new PopImageListBinding((RelativeLayout) rootView, ivBack, rlIndicator, tvIndicator,
          tvPicName, view, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
