/*
 * Binds the fragment_hot_news_hidelayout layout, which FragmentHotNewsBinding also binds when it
 * finds its toolbar_hide include. The FrameLayout root is exposed both by getRoot and as hideLL.
 * bind requires two children under it, hotNewshideRv and layoutLL, checked in that order.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

public final class FragmentHotNewsHidelayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout hideLL;

  @NonNull
  public final RecyclerView hotNewshideRv;

  @NonNull
  public final LinearLayout layoutLL;

  private FragmentHotNewsHidelayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout hideLL, @NonNull RecyclerView hotNewshideRv,
      @NonNull LinearLayout layoutLL) {
    this.rootView = rootView;
    this.hideLL = hideLL;
    this.hotNewshideRv = hotNewshideRv;
    this.layoutLL = layoutLL;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotNewsHidelayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotNewsHidelayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off keeps bind working on the layout root; attaching afterwards
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_hot_news_hidelayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotNewsHidelayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves id on the first absent child; with hotNewshideRv present but layoutLL absent,
    // the block ends with id equal to R.id.layoutLL.
    missingId: {
      // hideLL is the root itself, cast rather than searched, so a root that is not a FrameLayout
      // throws ClassCastException before either child check runs.
      FrameLayout hideLL = (FrameLayout) rootView;

      id = R.id.hotNewshideRv;
      RecyclerView hotNewshideRv = ViewBindings.findChildViewById(rootView, id);
      if (hotNewshideRv == null) {
        break missingId;
      }

      id = R.id.layoutLL;
      LinearLayout layoutLL = ViewBindings.findChildViewById(rootView, id);
      if (layoutLL == null) {
        break missingId;
      }

      return new FragmentHotNewsHidelayoutBinding((FrameLayout) rootView, hideLL, hotNewshideRv,
          layoutLL);
    }
    // Converts that id to its resource name for the message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
