/*
 * Binds the jj_dialog_progress layout, a LinearLayout holding a CircleProgressView and a TextView
 * for tips. inflate creates the tree and delegates to bind. bind finds the two children by id and
 * builds an instance that fixes both references. If either child is absent, bind throws a
 * NullPointerException naming that id instead of returning.
 */
package com.lansosdk.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritedex.base.widget.CircleProgressView;
import com.lansosdk.videoeditor.R;

public final class JjDialogProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleProgressView dpProgressRoundBar;

  @NonNull
  public final TextView dpProgressTips;

  private JjDialogProgressBinding(@NonNull LinearLayout rootView,
      @NonNull CircleProgressView dpProgressRoundBar, @NonNull TextView dpProgressTips) {
    this.rootView = rootView;
    this.dpProgressRoundBar = dpProgressRoundBar;
    this.dpProgressTips = dpProgressTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JjDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container-derived LayoutParams, since the parent is null and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JjDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams. Attaching is left to
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.jj_dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JjDialogProgressBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // The progress view is looked up first; if dp_progress_round_bar is absent, the exception
    // names it and dp_progress_tips is never searched.
    missingId: {
      id = R.id.dp_progress_round_bar;
      CircleProgressView dpProgressRoundBar = ViewBindings.findChildViewById(rootView, id);
      if (dpProgressRoundBar == null) {
        break missingId;
      }

      id = R.id.dp_progress_tips;
      TextView dpProgressTips = ViewBindings.findChildViewById(rootView, id);
      if (dpProgressTips == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new JjDialogProgressBinding((LinearLayout) rootView, dpProgressRoundBar,
          dpProgressTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
