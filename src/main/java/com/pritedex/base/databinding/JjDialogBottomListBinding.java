/*
 * Binds jj_dialog_bottom_list: inflate creates a LinearLayout-rooted tree, and bind resolves a
 * TextView, a plain View, a LinearLayout and a ScrollView by ID in that order. Any ID not found
 * stops binding with a NullPointerException carrying its resource name. An instance therefore
 * always holds four non-null views plus the root.
 */
package com.pritedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritedex.base.R;

public final class JjDialogBottomListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dblBtnCancel;

  /**
   * Declared as plain View, so only View members are reachable without a cast.
   */
  @NonNull
  public final View dblCancelTopView;

  @NonNull
  public final LinearLayout dblList;

  @NonNull
  public final ScrollView dblScrollView;

  private JjDialogBottomListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dblBtnCancel, @NonNull View dblCancelTopView,
      @NonNull LinearLayout dblList, @NonNull ScrollView dblScrollView) {
    this.rootView = rootView;
    this.dblBtnCancel = dblBtnCancel;
    this.dblCancelTopView = dblCancelTopView;
    this.dblList = dblList;
    this.dblScrollView = dblScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JjDialogBottomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JjDialogBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root itself for bind. If attachToParent is true, parent must
    // not be null, since addView is then called on it.
    View root = inflater.inflate(R.layout.jj_dialog_bottom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JjDialogBottomListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched, so a break reports the first missing one. If only
    // dbl_list is absent, the message names dbl_list and dbl_scrollView is not searched.
    missingId: {
      id = R.id.dbl_btn_cancel;
      TextView dblBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dblBtnCancel == null) {
        break missingId;
      }

      id = R.id.dbl_cancel_top_view;
      View dblCancelTopView = ViewBindings.findChildViewById(rootView, id);
      if (dblCancelTopView == null) {
        break missingId;
      }

      id = R.id.dbl_list;
      LinearLayout dblList = ViewBindings.findChildViewById(rootView, id);
      if (dblList == null) {
        break missingId;
      }

      id = R.id.dbl_scrollView;
      ScrollView dblScrollView = ViewBindings.findChildViewById(rootView, id);
      if (dblScrollView == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a LinearLayout.
      return new JjDialogBottomListBinding((LinearLayout) rootView, dblBtnCancel, dblCancelTopView,
          dblList, dblScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
