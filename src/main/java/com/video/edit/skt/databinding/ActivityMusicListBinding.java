/*
 * Binds four required children of the activity_music_list layout, with a LinearLayout as the root.
 * inflate builds the layout and passes the root to bind. bind looks up each child in field order
 * and either constructs the binding or throws naming the first missing id. The fields are final
 * and keep the views found at bind time.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

public final class ActivityMusicListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llShow;

  @NonNull
  public final RecyclerView rl;

  /**
   * Typed as the framework android.widget.Switch, so the element with this id must be that widget
   * or a subclass.
   */
  @NonNull
  public final Switch switch1;

  /**
   * Plain View, so any widget type with this id satisfies the lookup.
   */
  @NonNull
  public final View viewBar;

  private ActivityMusicListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llShow, @NonNull RecyclerView rl, @NonNull Switch switch1,
      @NonNull View viewBar) {
    this.rootView = rootView;
    this.llShow = llShow;
    this.rl = rl;
    this.switch1 = switch1;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches manually rather than through the inflater, so the value handed to bind is always
    // the inflated root and never parent.
    View root = inflater.inflate(R.layout.activity_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Lookups run in field order, and the first absent id ends the block. For example, with llShow
    // and rl present but switch1 absent, id holds R.id.switch1 and the message names it.
    missingId: {
      id = R.id.llShow;
      LinearLayout llShow = ViewBindings.findChildViewById(rootView, id);
      if (llShow == null) {
        break missingId;
      }

      id = R.id.rl;
      RecyclerView rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.switch1;
      Switch switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.viewBar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's top element has another
      // type.
      return new ActivityMusicListBinding((LinearLayout) rootView, llShow, rl, switch1, viewBar);
    }
    // Reached only after a break, so id is the id of a child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
