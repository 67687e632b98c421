/*
 * Binds fragment_label2, a LinearLayout root holding a button, two RecyclerViews and a
 * SwipeRefreshLayout. Unlike FragmentInteractionBinding, the swipe layout here is a child found by
 * its swipeRefresh id, not the root. All four fields therefore come from lookups in bind, which
 * throws naming the first one missing.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

public final class FragmentLabel2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final RecyclerView mRecyclerViewData;

  @NonNull
  public final RecyclerView mRecyclerViewRecom;

  /**
   * Found by id under rootView, so it is a separate view from the LinearLayout root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentLabel2Binding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull RecyclerView mRecyclerViewData, @NonNull RecyclerView mRecyclerViewRecom,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.mRecyclerViewData = mRecyclerViewData;
    this.mRecyclerViewRecom = mRecyclerViewRecom;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLabel2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLabel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off during inflation so bind sees the layout root; attachToParent true then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_label2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLabel2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run btnSure, mRecyclerView_data, mRecyclerView_recom, then swipeRefresh. If only
    // mRecyclerView_recom is absent, the block exits with id set to it, and swipeRefresh is never
    // searched.
    missingId: {
      id = R.id.btnSure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.mRecyclerView_data;
      RecyclerView mRecyclerViewData = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerViewData == null) {
        break missingId;
      }

      id = R.id.mRecyclerView_recom;
      RecyclerView mRecyclerViewRecom = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerViewRecom == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all four children are found; another root type
      // throws ClassCastException.
      return new FragmentLabel2Binding((LinearLayout) rootView, btnSure, mRecyclerViewData,
          mRecyclerViewRecom, swipeRefresh);
    }
    // getResourceName turns the failing id into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
