/*
 * Maps the jj_activity_image_viewpager layout onto typed references. inflate builds the view tree
 * and hands its root to bind. bind looks up five required descendants by ID and throws as soon as
 * one is absent. An instance therefore only ever holds non-null views, and its root must be a
 * FrameLayout.
 */
package com.pritedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritedex.base.R;
import com.pritedex.base.widget.PhotoViewPager;

public final class JjActivityImageViewpagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final FrameLayout ivTitleLayout;

  @NonNull
  public final PhotoViewPager ivViewPager;

  private JjActivityImageViewpagerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivDelete, @NonNull TextView ivTitle,
      @NonNull FrameLayout ivTitleLayout, @NonNull PhotoViewPager ivViewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivTitle = ivTitle;
    this.ivTitleLayout = ivTitleLayout;
    this.ivViewPager = ivViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JjActivityImageViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JjActivityImageViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets the inflater build layout params from parent, yet
    // returns the layout's own root rather than parent, which is what bind needs. If
    // attachToParent is true and parent is null, addView is called on null and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.jj_activity_image_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JjActivityImageViewpagerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // absent view. For example, with iv_back present and iv_delete absent, the exception names
    // iv_delete and later IDs are never checked.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_title;
      TextView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.iv_title_layout;
      FrameLayout ivTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleLayout == null) {
        break missingId;
      }

      id = R.id.iv_ViewPager;
      PhotoViewPager ivViewPager = ViewBindings.findChildViewById(rootView, id);
      if (ivViewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new JjActivityImageViewpagerBinding((FrameLayout) rootView, ivBack, ivDelete, ivTitle,
          ivTitleLayout, ivViewPager);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
