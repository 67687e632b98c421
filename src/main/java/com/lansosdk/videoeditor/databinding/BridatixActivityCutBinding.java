/*
 * Binds the views of the bridatix_activity_cut layout to typed, non-null fields. The inflate
 * overloads inflate that layout and pass its root to bind, which resolves six ids in a fixed order
 * and builds the instance only when all are present; otherwise it throws with the first missing
 * id's name. It shares the avt_btn_left, avt_btn_next, avt_title and avt_title_layout ids with
 * BridatixActivityCutAreaBinding, but has mainFrameLayout and recyclerView in place of that class's
 * other views.
 */
package com.lansosdk.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritedex.base.widget.MyRecyclerView;
import com.lansosdk.videoeditor.R;

public final class BridatixActivityCutBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout at bind time because of the cast there; returned as is by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avtBtnLeft;

  @NonNull
  public final TextView avtBtnNext;

  @NonNull
  public final TextView avtTitle;

  @NonNull
  public final LinearLayout avtTitleLayout;

  @NonNull
  public final FrameLayout mainFrameLayout;

  @NonNull
  public final MyRecyclerView recyclerView;

  private BridatixActivityCutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView avtBtnLeft, @NonNull TextView avtBtnNext, @NonNull TextView avtTitle,
      @NonNull LinearLayout avtTitleLayout, @NonNull FrameLayout mainFrameLayout,
      @NonNull MyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.avtBtnLeft = avtBtnLeft;
    this.avtBtnNext = avtBtnNext;
    this.avtTitle = avtTitle;
    this.avtTitleLayout = avtTitleLayout;
    this.mainFrameLayout = mainFrameLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BridatixActivityCutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout params and never attaches, so it returns the layout
   * root. Attaching is done here when asked, and then parent must not be null.
   */
  @NonNull
  public static BridatixActivityCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bridatix_activity_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BridatixActivityCutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it names the view that failed. If
    // main_frameLayout is absent, the four earlier checks pass and the exception reports
    // main_frameLayout.
    missingId: {
      id = R.id.avt_btn_left;
      ImageView avtBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (avtBtnLeft == null) {
        break missingId;
      }

      id = R.id.avt_btn_next;
      TextView avtBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (avtBtnNext == null) {
        break missingId;
      }

      id = R.id.avt_title;
      TextView avtTitle = ViewBindings.findChildViewById(rootView, id);
      if (avtTitle == null) {
        break missingId;
      }

      id = R.id.avt_title_layout;
      LinearLayout avtTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (avtTitleLayout == null) {
        break missingId;
      }

      id = R.id.main_frameLayout;
      FrameLayout mainFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainFrameLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      MyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new BridatixActivityCutBinding((RelativeLayout) rootView, avtBtnLeft, avtBtnNext,
          avtTitle, avtTitleLayout, mainFrameLayout, recyclerView);
    }
    // Runs only when a lookup returned null; the message carries the full resource name of that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
