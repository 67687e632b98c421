/*
 * Binds fifteen required children of the activity_my_article_new layout under a RelativeLayout
 * root. Either inflate overload builds the layout and passes the root to bind. bind resolves each
 * child by id in field order and builds the binding only when every lookup succeeds, and otherwise
 * throws naming the first missing id. The fields are final, so the binding keeps the views found
 * when bind ran, and the layout must contain every one of these ids. The recyclerView lookup uses
 * an id from the com.bridatix.common module rather than the app's own resources.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

public final class ActivityMyArticleNewBinding implements ViewBinding {
  /**
   * Set from the view given to bind after a cast to RelativeLayout, so the layout's top element
   * must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChooseAll;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * Resolved with an id from com.bridatix.common's R class, not the app's.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * rlBottom, rlTip and rlTool are each required, so the layout must contain all three ids, even
   * if any of them starts out hidden.
   */
  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTip;

  @NonNull
  public final RelativeLayout rlTool;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvChooseAll;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View viewBar;

  /**
   * Private, so the only way to get an instance is bind, after all fifteen lookups have returned
   * non-null views.
   */
  private ActivityMyArticleNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivChooseAll, @NonNull ImageView ivTip, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlTip, @NonNull RelativeLayout rlTool, @NonNull TextView tvAdd,
      @NonNull TextView tvChooseAll, @NonNull TextView tvDelete, @NonNull TextView tvManage,
      @NonNull TextView tvSure, @NonNull TextView tvTip, @NonNull View viewBar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivChooseAll = ivChooseAll;
    this.ivTip = ivTip;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
    this.rlBottom = rlBottom;
    this.rlTip = rlTip;
    this.rlTool = rlTool;
    this.tvAdd = tvAdd;
    this.tvChooseAll = tvChooseAll;
    this.tvDelete = tvDelete;
    this.tvManage = tvManage;
    this.tvSure = tvSure;
    this.tvTip = tvTip;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was given to bind.
    return rootView;
  }

  @NonNull
  public static ActivityMyArticleNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyArticleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is always the layout's root. If the inflater
    // attached it, it would return parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_my_article_new, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyArticleNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Each failed lookup breaks out with id still set, so the first missing id in field order is
    // the one reported. For example, if ivBack and ivChooseAll are found but ivTip is not, the
    // message names ivTip and no later ids are checked.
    missingId: {
      id = R.id.ivBack;
      // findChildViewById looks only below rootView, so an id on the root itself would not match.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivChooseAll;
      ImageView ivChooseAll = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseAll == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      // The layout's RecyclerView must carry the id defined in com.bridatix.common, or the block
      // exits here.
      id = com.bridatix.common.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlTip;
      RelativeLayout rlTip = ViewBindings.findChildViewById(rootView, id);
      if (rlTip == null) {
        break missingId;
      }

      id = R.id.rlTool;
      RelativeLayout rlTool = ViewBindings.findChildViewById(rootView, id);
      if (rlTool == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvChooseAll;
      TextView tvChooseAll = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseAll == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvManage;
      TextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.viewBar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      // Reached only when all fifteen children were found. The cast still throws
      // ClassCastException if the root is not a RelativeLayout.
      return new ActivityMyArticleNewBinding((RelativeLayout) rootView, ivBack, ivChooseAll, ivTip,
          llEmpty, recyclerView, rlBottom, rlTip, rlTool, tvAdd, tvChooseAll, tvDelete, tvManage,
          tvSure, tvTip, viewBar);
    }
    // getResourceName returns the package:type/entry form, so the exception text names the exact
    // id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
