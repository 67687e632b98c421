/*
 * Binds the edit_activity_selector layout, holding its finish button, next controls, tab strip,
 * three RecyclerViews and a tips text as non-null fields. Both inflate overloads create the view
 * tree and hand it to bind. bind looks up each view by id under the root and throws, naming the
 * first absent id, if any lookup fails. The root doubles as the easContainer field.
 */
package com.lansosdk.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lansosdk.videoeditor.R;

/**
 * Immutable after construction; instances come only from bind.
 */
public final class EditActivitySelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root LinearLayout itself, not a child found by id.
   */
  @NonNull
  public final LinearLayout easContainer;

  @NonNull
  public final ImageView selectorIvFinish;

  @NonNull
  public final LinearLayout selectorLlNext;

  /**
   * A Material Components TabLayout; the lookup is typed to it, so the view with this id must be a
   * TabLayout.
   */
  @NonNull
  public final TabLayout selectorResTab;

  @NonNull
  public final RecyclerView selectorRvMaterial;

  @NonNull
  public final RecyclerView selectorRvPic;

  @NonNull
  public final RecyclerView selectorRvVideo;

  @NonNull
  public final TextView selectorTvNext;

  @NonNull
  public final TextView selectorTvSelectedTips;

  /**
   * Each argument has already been null-checked by bind before this runs.
   */
  private EditActivitySelectorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout easContainer, @NonNull ImageView selectorIvFinish,
      @NonNull LinearLayout selectorLlNext, @NonNull TabLayout selectorResTab,
      @NonNull RecyclerView selectorRvMaterial, @NonNull RecyclerView selectorRvPic,
      @NonNull RecyclerView selectorRvVideo, @NonNull TextView selectorTvNext,
      @NonNull TextView selectorTvSelectedTips) {
    this.rootView = rootView;
    this.easContainer = easContainer;
    this.selectorIvFinish = selectorIvFinish;
    this.selectorLlNext = selectorLlNext;
    this.selectorResTab = selectorResTab;
    this.selectorRvMaterial = selectorRvMaterial;
    this.selectorRvPic = selectorRvPic;
    this.selectorRvVideo = selectorRvVideo;
    this.selectorTvNext = selectorTvNext;
    this.selectorTvSelectedTips = selectorTvSelectedTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditActivitySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the root's XML layout attributes get
    // no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditActivitySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflated root as the return value; attaching, when asked for,
    // happens below.
    View root = inflater.inflate(R.layout.edit_activity_selector, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditActivitySelectorBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so the id that failed is still known after breaking out of the
    // block.
    int id;
    missingId: {
      // Throws ClassCastException if the layout root is not a LinearLayout.
      LinearLayout easContainer = (LinearLayout) rootView;

      id = R.id.selector_iv_finish;
      ImageView selectorIvFinish = ViewBindings.findChildViewById(rootView, id);
      if (selectorIvFinish == null) {
        break missingId;
      }

      id = R.id.selector_ll_next;
      LinearLayout selectorLlNext = ViewBindings.findChildViewById(rootView, id);
      if (selectorLlNext == null) {
        break missingId;
      }

      id = R.id.selector_res_tab;
      TabLayout selectorResTab = ViewBindings.findChildViewById(rootView, id);
      if (selectorResTab == null) {
        break missingId;
      }

      id = R.id.selector_rv_material;
      RecyclerView selectorRvMaterial = ViewBindings.findChildViewById(rootView, id);
      if (selectorRvMaterial == null) {
        break missingId;
      }

      id = R.id.selector_rv_pic;
      RecyclerView selectorRvPic = ViewBindings.findChildViewById(rootView, id);
      if (selectorRvPic == null) {
        break missingId;
      }

      id = R.id.selector_rv_video;
      RecyclerView selectorRvVideo = ViewBindings.findChildViewById(rootView, id);
      if (selectorRvVideo == null) {
        break missingId;
      }

      id = R.id.selector_tv_next;
      TextView selectorTvNext = ViewBindings.findChildViewById(rootView, id);
      if (selectorTvNext == null) {
        break missingId;
      }

      id = R.id.selector_tv_selected_tips;
      TextView selectorTvSelectedTips = ViewBindings.findChildViewById(rootView, id);
      if (selectorTvSelectedTips == null) {
        break missingId;
      }

      // Reached only when all eight child lookups returned a view.
      return new EditActivitySelectorBinding((LinearLayout) rootView, easContainer,
          selectorIvFinish, selectorLlNext, selectorResTab, selectorRvMaterial, selectorRvPic,
          selectorRvVideo, selectorTvNext, selectorTvSelectedTips);
    }
    // The id is turned into its resource name so the exception message is readable; only the first
    // missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
