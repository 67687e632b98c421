/*
 * Binds the activity_myarticle layout. inflate creates the tree, may attach it to a parent, and
 * passes it to bind, which checks for the brv child before wrapping the root. The root is stored
 * twice, as rootView and as state, so both fields refer to the same LinearLayout object.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;
import com.video.edit.skt.ui.custom.BaseRefreshView;

public final class ActivityMyarticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseRefreshView brv;

  @NonNull
  public final LinearLayout state;

  private ActivityMyarticleBinding(@NonNull LinearLayout rootView, @NonNull BaseRefreshView brv,
      @NonNull LinearLayout state) {
    this.rootView = rootView;
    this.brv = brv;
    this.state = state;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyarticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyarticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent. Attaching
    // happens afterwards through addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_myarticle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyarticleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    missingId: {
      id = R.id.brv;
      BaseRefreshView brv = ViewBindings.findChildViewById(rootView, id);
      if (brv == null) {
        break missingId;
      }

      // The root layout itself is the "state" view.
      LinearLayout state = (LinearLayout) rootView;

      // Both this cast and the one for state throw ClassCastException if bind is handed a root
      // that is not a LinearLayout, even after brv was found.
      return new ActivityMyarticleBinding((LinearLayout) rootView, brv, state);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
